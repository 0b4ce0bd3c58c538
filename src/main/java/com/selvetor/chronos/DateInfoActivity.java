/*
 * Displays the details of a chosen date in a ViewPager whose pages DatePagerAdapter builds, with a
 * floating button for adding calendar events and a sticker picker. onCreate does all the setup,
 * but only when READ_CALENDAR is held. It starts the background event load, reads birthdays from
 * contacts, installs a peeking page transformer and registers eventObserver, so calendar changes
 * refresh the widgets and the visible page. Back presses close layers in a fixed order: an open
 * event fragment, then the sticker picker, then the animated exit that finishes the activity.
 * saveSticker keeps at most one sticker per day in a shared SparseArray and writes the whole map
 * to preferences.
 */
package com.selvetor.chronos;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.chronos.core.AppUtils;
import app.dayinfo.Birthday;
import app.dayinfo.ContactEvents;
import app.dayinfo.EventComparator;
import app.multi.DispatchHolder;
import app.chronos.screen.StickerPickerFragment;
import lib.core.common.loader.LoadManager;
import lib.core.common.loader.LoadRequest;
import lib.core.common.loader.LoadTask;
import lib.core.main.DatePagerAdapter;
import lib.core.main.EventFragmentRemover;
import lib.core.main.FabLayoutCallback;
import lib.core.main.FinishRunnable;
import lib.core.main.LoadCallback;
import lib.core.main.StickerFragmentRemover;
import lib.core.main.events.ViewEventFragment;
import lib.ui.kit.anim.ViewAnimator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lmchanh.utils.views.FloatingActionButton;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import shared.app.widget.WidgetUpdater;

/**
 * Shows the details of a date in a swipeable pager.
 */
public class DateInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only near the end of onCreate, after the permission check passes. If READ_CALENDAR
     * was missing it stays null, yet the observers, saveSticker, onClick and animateExit all
     * dereference it.
     */
    public DatePagerAdapter pagerAdapter;
    public ViewPager datePager;
    public View baseLayout;

    /**
     * Registered in onCreate for the Events URI and its descendants, and unregistered in
     * onDestroy. The Handler is built on the thread that constructs the activity, so onChange runs
     * there. It refreshes the widgets and then re-renders only the page currently shown.
     */
    public final ContentObserver eventObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            WidgetUpdater.updateAll(DateInfoActivity.this);
            DatePagerAdapter adapter = DateInfoActivity.this.pagerAdapter;
            View currentView = adapter.getCurrentView();
            if (currentView != null) {
                adapter.refreshView(currentView, adapter.currentItem, true);
            }
        }
    };

    /**
     * Makes the open ViewEventFragment reload its event by starting a new query with token 2 on
     * the fragment's own query handler. onBackPressed unregisters it when it closes that fragment.
     */
    public final ContentObserver eventFragmentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.view_event_fragment_holder);
            if (fragment instanceof ViewEventFragment) {
                ViewEventFragment eventFragment = (ViewEventFragment) fragment;
                eventFragment.queryHandler.startQuery(2, null, eventFragment.eventUri, ViewEventFragment.EVENT_PROJECTION, null, null, null);
            }
        }
    };
    /**
     * True when at least one activity can handle ACTION_EDIT for the event MIME type. It controls
     * whether the button is shown, whether the page transformer rotates it, and whether
     * animateExit shrinks it.
     */
    public boolean hasEventEditor = false;
    /**
     * Set by the first call to animateExit, so later back presses during the exit animation do not
     * start it again.
     */
    public boolean exitStarted = false;

    /**
     * When no activity can handle an intent, the launch does nothing instead of crashing with
     * ActivityNotFoundException.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No activity can handle the intent
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the views inflate
        // with the dark style.
        if (AppUtils.getBoolean(this, "PREF_SCHEDULE_POPUP_DARK", false))
            setTheme(R.style.AppTheme_DateDetail_Dark);

        // Turns off the default window transition. The exit is animated by hand in animateExit.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        boolean hasCalendarPermission = AppUtils.hasPermission(this, Manifest.permission.READ_CALENDAR);
        // Returns without a content view. onStart then asks for the permission, and
        // onRequestPermissionsResult finishes the activity whatever the user chose.
        if (!hasCalendarPermission) {
            return;
        }

        setContentView(R.layout.activity_date_detail);

        datePager = (ViewPager) findViewById(R.id.page_dates);
        // Keeps two pages on each side alive, so the neighbours that peek in at the edges are
        // already laid out when the transformer moves them.
        datePager.setOffscreenPageLimit(2);

        baseLayout = findViewById(R.id.layout_base);

        Intent intent = getIntent();

        // Falls back to the current time when the launching intent carries no "date" extra.
        long millis = intent.getLongExtra("date", System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);

        // Both counts default to Integer.MAX_VALUE when the extras are absent. numEvents is what
        // createLoadRequest receives.
        int numEvents = intent.getIntExtra("num_event", Integer.MAX_VALUE);
        int numBirthdays = intent.getIntExtra("num_birthday", Integer.MAX_VALUE);

        DatePagerAdapter adapter = new DatePagerAdapter(this);
        LoadRequest request = adapter.createLoadRequest(numEvents);
        // The &= clears loadEnabled when no request could be built, and leaves it false if it was
        // already false.
        adapter.loadEnabled &= request != null;
        if (adapter.loadEnabled) {
            new LoadTask(LoadManager.getInstance(), new LoadCallback(adapter), adapter.activity, request).start();
        }
        adapter.date = c;
        adapter.pager = datePager;
        adapter.placeIcon = adapter.context.getResources().getDrawable(R.drawable.ic_action_place);
        // SRC_IN keeps the icon's shape and replaces its colour with the theme's primary text
        // colour.
        adapter.placeIcon.setColorFilter(AppUtils.getAttrColor(adapter.activity, android.R.attr.textColorPrimary),
                PorterDuff.Mode.SRC_IN);
        adapter.smartIcon = AppUtils.getBoolean(adapter.activity, "PREF_SMART_ICON", true);

        // Birthdays from contacts
        Context context = adapter.activity;
        // Without READ_CONTACTS the list stays empty but not null, so the adapter always gets a
        // usable birthdays list.
        ContactEvents birthdays;
        if (!AppUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            birthdays = new ContactEvents();
        } else {
            birthdays = new ContactEvents();
            Uri uri = ContactsContract.Data.CONTENT_URI;
            // The column indices 0 to 3 read in the loop below follow this projection order.
            String[] projection = {"contact_id", "display_name", "data1", "photo_uri"};
            Cursor cursor = null;
            try {
                // Any failure of the query is swallowed. The cursor then stays null and no
                // birthdays are added.
                cursor = context.getContentResolver().query(uri, projection, Birthday.SELECTION,
                        Birthday.SELECTION_ARGS, null);
            } catch (Throwable ignored) {
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Rows whose date text Birthday.parseDate cannot turn into a Calendar (it
                    // returns null) are skipped.
                    Calendar birthDate = Birthday.parseDate(cursor.getString(2));
                    if (birthDate != null) {
                        Birthday birthday = new Birthday(cursor.getString(1), birthDate);
                        birthday.contactId = cursor.getInt(0);
                        birthday.photoUri = cursor.getString(3);
                        birthdays.add(birthday);
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is closed even when it held no rows, and close errors are ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
            // Sorted only in the branch where contacts were actually read.
            Collections.sort(birthdays, new EventComparator(context));
        }
        adapter.birthdays = birthdays;
        pagerAdapter = adapter;
        datePager.setAdapter(adapter);
        // The adapter is both the data source and the page-change listener.
        datePager.addOnPageChangeListener(pagerAdapter);
        // Each page within 1.5 positions of the centre shrinks as it leaves, down to a floor of
        // 0.85 scale, and slides inward so neighbours peek. For a 1000 by 1600 page at position
        // 0.5: sf is 0.5, the scale is 0.85 and nf is 0.15. That gives hw 120 and ww 75, so the
        // translation is -75 + 60 = -15 minus half of peekSize. At position 0 the scale is 1 and
        // the translation 0.
        datePager.setPageTransformer(true, new ViewPager.PageTransformer() {
            public final float peekSize = getResources().getDimension(
                    R.dimen.date_pager_peek_size);
            // Looked up once, when the transformer is created.
            public final View fabView = findViewById(R.id.fab_new_event);

            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                int pageHeight = page.getHeight();

                // Pages further than 1.5 from the centre keep whatever transform they last
                // received.
                if (position >= -1.5 && position <= 1.5) {
                    float scaleFactor = 0.85f;

                    float sf = 1 - Math.abs(position);
                    float nf = 1 - Math.max(scaleFactor, sf);
                    float hw = (nf * pageHeight / 2);
                    float ww = (nf * pageWidth / 2);
                    float finalTranslation = position < 0 ? ww - hw / 2 : -ww + hw / 2;
                    finalTranslation -= peekSize * position;

                    page.setScaleX(Math.max(scaleFactor, sf));
                    page.setScaleY(Math.max(scaleFactor, sf));
                    page.setTranslationX(finalTranslation);
                }

                // The button turns with the swipe, for example 45 degrees at position 0.5. It is
                // left alone when it is hidden for lack of an event editor.
                if (hasEventEditor)
                    fabView.setRotation(90 * position);
            }
        });
        // The pager opens on the adapter's START_POSITION, which holds the date passed in the
        // intent.
        datePager.setCurrentItem(DatePagerAdapter.START_POSITION);

        // The true flag also delivers changes for descendant URIs, such as single events.
        getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, eventObserver);

        Intent addEventIntent = new Intent(Intent.ACTION_EDIT);
        addEventIntent.setType("vnd.android.cursor.item/event");
        List<ResolveInfo> eventEditors = getPackageManager().queryIntentActivities(addEventIntent, 0);
        hasEventEditor = eventEditors.size() > 0;

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_new_event);
        fab.setColor(AppUtils.getAttrColor(this, R.attr.fabColor));
        fab.setOnClickListener(this);
        fab.setVisibility(hasEventEditor ? View.VISIBLE : View.GONE);

        // The last argument is passed to AppUtils.attachCallback as false.
        AppUtils.attachCallback(datePager, new FabLayoutCallback(this, fab), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only asks for the permission when it is missing, with request code 0. The result goes to
        // onRequestPermissionsResult.
        if (!AppUtils.hasPermission(this, Manifest.permission.READ_CALENDAR)) {
            // request permissions for Calendar
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CALENDAR}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whether the permission was granted or not. With the permission, a later launch
        // runs the full onCreate.
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops eventObserver so calendar changes no longer reach this destroyed activity.
        getContentResolver().unregisterContentObserver(eventObserver);
    }

    /**
     * Plays the exit sequence once and then finishes the activity. Each visible child of the date
     * container slides up, starting 125 ms after the previous one. The other pages fade over that
     * stagger, and the dim background fades over the stagger plus 100 ms. FinishRunnable runs 150
     * ms after the stagger. With three visible children the stagger is 375 ms, the background
     * takes 475 ms and finish runs at 525 ms.
     */
    public void animateExit() {
        boolean doExit = false;
        if (!exitStarted) {
            exitStarted = true;
            doExit = true;
        }
        // Any call after the first returns here without animating.
        if (!doExit) return;

        if (hasEventEditor) {
            View fabView = findViewById(R.id.fab_new_event);
            ViewAnimator animator = new ViewAnimator(fabView.animate());
            animator.prepareView(fabView);
            animator.propertyAnimator.scaleX(0.01f);
            animator.propertyAnimator.scaleY(0.01f);
            // Adds a further quarter turn to whatever rotation the transformer left on the button,
            // while it shrinks to almost nothing over 250 ms.
            animator.propertyAnimator.rotation(90 + (int) fabView.getRotation());
            animator.startDelay(0);
            animator.duration(250);
            animator.apply();
            animator.propertyAnimator.start();
        }

        findViewById(R.id.cover).setVisibility(View.VISIBLE);

        // Date view
        ViewGroup datePanel = (ViewGroup) pagerAdapter.getCurrentView();
        // When no page is current, the method returns before the delayed finish is posted.
        if (datePanel == null) return;

        datePanel = (ViewGroup) datePanel.findViewById(R.id.layout_date_info_container);
        int delay = 0;
        for (int i = 0; i < datePanel.getChildCount(); i++) {
            View childView = datePanel.getChildAt(i);
            if (childView.getVisibility() != View.VISIBLE)
                continue;
            ViewAnimator animator = new ViewAnimator(childView.animate());
            // Moves each child up by an eighth of the pager height, so an 800 px pager gives -100
            // px.
            animator.translateY(-datePager.getHeight() / 8);
            animator.startDelay(delay);
            animator.duration(250);
            animator.apply();
            // Children 3000 px tall or taller are only slid, not faded.
            if (childView.getHeight() < 3000) {
                animator.prepareView(childView);
                animator.propertyAnimator.alpha(0f);
            }
            animator.propertyAnimator.start();
            delay += 125;
        }

        // Pager
        View currentView = pagerAdapter.getCurrentView();
        for (int i = 0; i < datePager.getChildCount(); i++) {
            View childView = datePager.getChildAt(i);
            if (childView != currentView) {
                ViewAnimator animator = new ViewAnimator(childView.animate());
                animator.prepareView(childView);
                animator.propertyAnimator.alpha(0f);
                // Neighbouring pages fade over the whole stagger. If no child was visible, delay
                // is 0 and they fade at once.
                animator.duration(delay);
                animator.propertyAnimator.start();
            }
        }

        // Background
        Drawable[] layers = new Drawable[2];
        // The background switches from translucent black to transparent. Cross-fading lets the
        // first layer fade out instead of staying under the second.
        layers[0] = new ColorDrawable(0xcc000000);
        layers[1] = new ColorDrawable(Color.TRANSPARENT);
        final TransitionDrawable backgroundDrawable = new TransitionDrawable(layers);
        backgroundDrawable.setCrossFadeEnabled(true);
        baseLayout.setBackground(backgroundDrawable);
        backgroundDrawable.startTransition(delay + 100);

        if (findViewById(R.id.layout_ad_container).getVisibility() == View.VISIBLE)
            findViewById(R.id.layout_ad_container).animate()
                    .alpha(0f).setDuration(150);

        // The finish is posted 150 ms after the stagger, once the slide and fade animations have
        // had time to run.
        new Handler().postDelayed(new FinishRunnable(this), delay += 150);
    }

    /**
     * Called with the chosen sticker's URI and the day's time in millis. An empty or null URI
     * clears that day's sticker. After logging the pick, it closes the top layer and updates the
     * shared map. It then stores the map under PREF_STICKERS and refreshes the widgets and the
     * visible page.
     */
    public void saveSticker(String uri, long time) {
        Log.e("AppLog", "USAGE - PICK STICKER");
        // Analytics failures are swallowed so they cannot stop the sticker from being saved.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("content", "PICK STICKER");
            FirebaseAnalytics.getInstance(this).logEvent("USAGE", bundle);
        } catch (Throwable ignored) {
        }
        // The topmost layer is closed first. Normally that is the sticker picker; with nothing
        // open, this starts the animated exit.
        onBackPressed();

        // The key counts whole days since the epoch, e.g. a time of 172,800,000 ms gives 2.
        int key = (int) (time / DateUtils.DAY_IN_MILLIS);
        // Because put replaces any value under the same key, each day holds at most one sticker.
        // Dividing epoch millis by a day counts days from midnight UTC, not local time.
        if (!TextUtils.isEmpty(uri)) {
            ((SparseArray<String>) DispatchHolder.loadStickers(this).payload).put(key, uri);
        } else {
            ((SparseArray<String>) DispatchHolder.loadStickers(this).payload).remove(key);
        }
        SparseArray<String> stickers = (SparseArray<String>) DispatchHolder.loadStickers(this).payload;
        // Writes the pairs as key|uri joined by |, in the ascending key order SparseArray keeps.
        // For example, {2: a, 5: b} becomes 2|a|5|b.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stickers.size(); i++) {
            if (i > 0) {
                sb.append("|");
            }
            sb.append(stickers.keyAt(i));
            sb.append("|");
            sb.append(stickers.valueAt(i));
        }
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putString("PREF_STICKERS", sb.toString()).apply();

        // Refreshes the widgets and the current page, as eventObserver does, so the new sticker
        // shows at once.
        WidgetUpdater.updateAll(this);
        DatePagerAdapter adapter = this.pagerAdapter;
        View currentView = adapter.getCurrentView();
        if (currentView != null) {
            adapter.refreshView(currentView, adapter.currentItem, true);
        }
    }

    /**
     * Closes the innermost open layer. The event fragment goes first, then the sticker picker.
     * Only when neither is present does the animated exit run.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.view_event_fragment_holder);
        if (fragment instanceof ViewEventFragment) {
            final ViewEventFragment eventFragment = (ViewEventFragment) fragment;
            Runnable endAction = new EventFragmentRemover(this, fragment);
            View fragmentView = eventFragment.getView();
            // The fragment fades and drops 48 dp. EventFragmentRemover runs when that animation
            // ends.
            if (fragmentView != null)
                fragmentView.animate()
                        .alpha(0f)
                        .translationY(48 * Resources.getSystem().getDisplayMetrics().density)
                        .withEndAction(endAction);
            // Restores the pager that the event fragment had covered.
            datePager.setVisibility(View.VISIBLE);
            datePager.animate().alpha(1f);
            for (int i = 0; i < datePager.getChildCount(); i++) {
                View page = datePager.getChildAt(i);
                // Each pager child must carry an Integer tag with its position. Only the current
                // page is slid back to translationY 0.
                if ((int) page.getTag() == datePager.getCurrentItem())
                    page.animate().translationY(0);
            }
            if (hasEventEditor) {
                FloatingActionButton fab = (FloatingActionButton) this
                        .findViewById(R.id.fab_new_event);
                fab.setOnClickListener(this);
                // A full-size button gets its new-event icon back and spins from -45 to 0 degrees.
                // A shrunken one is scaled back to full size instead.
                if (fab.getScaleX() == 1f && fab.getScaleY() == 1f) {
                    fab.setDrawable(getResources().getDrawable(R.drawable.ic_action_new));
                    ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(fab, "rotation",
                            -45.0f, 0.0f).setDuration(200);
                    rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    rotateAnimation.start();
                } else {
                    fab.animate().scaleX(1f).scaleY(1f).setDuration(300);
                }
            }
            // The event fragment is closing, so its reload observer is no longer needed.
            getContentResolver().unregisterContentObserver(eventFragmentObserver);
            return;
        }
        fragment = getSupportFragmentManager().findFragmentById(R.id.view_sticker_fragment_holder);
        if (fragment instanceof StickerPickerFragment) {
            final StickerPickerFragment stickerPicker = (StickerPickerFragment) fragment;
            Runnable endAction = new StickerFragmentRemover(this, fragment);
            stickerPicker.getView().animate().alpha(0f)
                    .withEndAction(endAction);
            // The picker container drops 48 dp while the whole fragment view fades.
            // StickerFragmentRemover runs when the fade ends.
            stickerPicker.getView().findViewById(R.id.view_sticker_picker_container).animate()
                    .translationY(48 * stickerPicker.getActivity().getResources()
                            .getDisplayMetrics().density);
            return;
        }
        // Nothing is layered on top, so the activity leaves through its exit animation.
        animateExit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_new_event) {
            Calendar c = pagerAdapter.getCurrentDate();
            // The new event starts at 8:00 of the shown day and lasts one hour.
            c.set(Calendar.HOUR_OF_DAY, 8);
            c.set(Calendar.MINUTE, 0);
            long startMillis = c.getTimeInMillis();
            // These extras are the calendar provider's begin time, end time and all-day keys. So
            // the editor opens prefilled with a one-hour timed event.
            Intent intent = new Intent(Intent.ACTION_EDIT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra("beginTime", startMillis)
                    .putExtra("endTime", startMillis + DateUtils.HOUR_IN_MILLIS)
                    .putExtra("allDay", false);
            AppUtils.launchIntent(this, intent);
        } else if (v.getId() == R.id.img_add_sticker
                || v.getId() == R.id.txt_sticker) {
            // The picker receives the shown day's millis as extra_date. Using replace keeps at
            // most one picker in the holder.
            final Calendar c = pagerAdapter.getCurrentDate();
            Bundle args = new Bundle();
            args.putLong("extra_date", c.getTimeInMillis());
            Fragment fragment = new StickerPickerFragment();
            fragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.view_sticker_fragment_holder, fragment, null);
            transaction.commit();
            // Turns the ad container's background black while the picker is shown.
            findViewById(R.id.layout_ad_container)
                    .setBackgroundColor(Color.BLACK);
        }
    }
}
