package lib.core.main;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lmchanh.utils.views.FloatingActionButton;
import com.selvetor.chronos.DateInfoActivity;
import com.selvetor.chronos.R;

import java.util.Calendar;

import app.ads.AdViewBinder;
import app.chronos.screen.DateCell;
import app.dayinfo.Birthday;
import app.dayinfo.CalendarEvent;
import app.dayinfo.ContactEvents;
import app.dayinfo.DayEventsTask;
import lib.core.common.loader.LoadRequest;
import lib.core.main.events.ViewEventFragment;

/**
 * The day pages around the shown date: each page is filled by a DayEventsTask. Clicks on a page
 * open an event's details or a birthday's contact; its empty space goes back.
 */
public final class DatePagerAdapter extends PagerAdapter
        implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLongClickListener {
    /** The page of the given date; the pages before it are the days before. */
    public static final int START_POSITION = 50000000;
    /** Pages beside the shown one wait this long, so the shown page fills first. */
    public static final long NEIGHBOUR_DELAY_MS = 300;

    public final DateInfoActivity activity;
    public final Context context;
    /** The start of today, like the widget's dates. */
    public final Calendar today = Calendar.getInstance();
    public boolean showAds = true;
    public boolean loadEnabled = showAds;
    public Calendar date;
    public ViewPager pager;
    public Drawable placeIcon;
    public boolean smartIcon;
    public ContactEvents birthdays;
    public AdViewBinder adBinder;
    public int currentItem = START_POSITION;

    public DatePagerAdapter(DateInfoActivity activity) {
        this.activity = activity;
        this.context = activity;
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
    }

    /** No request when the day has too many events to leave room for an ad. */
    public LoadRequest createLoadRequest(int numEvents) {
        int adSlots = getAdSlots(numEvents);
        return adSlots != 0 ? new LoadRequest(adSlots) : null;
    }

    /** The fewer events a day has, the taller its ad: 3 slots with none, none from 3 on. */
    public int getAdSlots(int numEvents) {
        return Math.max(0, 3 - numEvents);
    }

    public Calendar getNow() {
        return Calendar.getInstance();
    }

    public Calendar getDate(int position) {
        Calendar c = (Calendar) date.clone();
        c.add(Calendar.DAY_OF_MONTH, position - START_POSITION);
        return c;
    }

    public Calendar getCurrentDate() {
        return getDate(currentItem);
    }

    public View getCurrentView() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ((int) child.getTag() == currentItem) return child;
        }
        return null;
    }

    public void refreshView(View view, int position, boolean selected) {
        Calendar day = getDate(position);
        long delay = selected || position == pager.getCurrentItem() ? 0 : NEIGHBOUR_DELAY_MS;
        new DayEventsTask(delay, context, new DateCell(this, day, view, selected, position))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, day);
    }

    @Override
    public int getCount() {
        return 2 * START_POSITION;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_date_info_page, container, false);
        view.setTag(position);
        // Shown by DayEventsTask once filled.
        view.setVisibility(View.INVISIBLE);
        container.addView(view);
        refreshView(view, position, false);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Birthday) {
            Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, ((Birthday) tag).contactId);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, contact));
        } else if (tag instanceof CalendarEvent) {
            openEvent((CalendarEvent) tag);
        } else {
            activity.onBackPressed();
        }
    }

    /** Opens the event in the calendar app. */
    @Override
    public boolean onLongClick(View v) {
        CalendarEvent event = (CalendarEvent) v.getTag();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, eventUri(event)));
        return true;
    }

    public static Uri eventUri(CalendarEvent event) {
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.id);
    }

    /**
     * Shows the event's details over the pager; back (DateInfoActivity.onBackPressed) undoes each
     * step. The new-event button turns into the event's edit button.
     */
    public void openEvent(CalendarEvent event) {
        Uri uri = eventUri(event);
        Bundle args = new Bundle();
        args.putParcelable(ViewEventFragment.ARG_EVENT_URI, uri);
        ViewEventFragment fragment = new ViewEventFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.view_event_fragment_holder, fragment, null).commit();
        activity.getContentResolver().registerContentObserver(uri, false, activity.eventFragmentObserver);

        View page = getCurrentView();
        if (page != null) page.animate().translationY(-pager.getHeight() / 8f);
        pager.animate().alpha(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                pager.setVisibility(View.GONE);
            }
        });
        if (activity.hasEventEditor) {
            FloatingActionButton fab = activity.findViewById(R.id.fab_new_event);
            fab.setDrawable(activity.getResources().getDrawable(R.drawable.ic_action_edit));
            fab.setOnClickListener(fragment);
        }
    }
}
