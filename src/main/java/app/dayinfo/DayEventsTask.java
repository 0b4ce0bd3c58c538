/*
 * Loads the calendar events of one day on a background thread, then fills that day's page view
 * with them on the main thread. doInBackground waits for the optional delay and queries the
 * visible events from the day's midnight to 23:59:59 while holding the CalendarEvent class lock.
 * It hands the list to onPostExecute, which reads the adapter, date, view, selection flag and
 * position from the DateCell. It then fills, in order, the date labels, an optional
 * alternate-calendar label, the moon icon, matching contact birthdays, the sticker, the event rows
 * with time, location and keyword-chosen icon, and the ad holder. Pages that are not selected are
 * made visible at the end and get a DayPageAdsCallback.
 */
package app.dayinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.ads.AdViewBinder;
import app.chronos.core.AppUtils;
import app.catalog.DrawableCatalog;
import app.catalog.EventIconResolver;
import app.chronos.screen.DateCell;
import app.chronos.screen.DayPageAdsCallback;
import app.chronos.screen.DayPageClickListener;
import app.multi.DispatchHolder;
import app.widget.theme.MoonPhases;
import app.widget.theme.WidgetSettings;

import com.selvetor.chronos.DateInfoActivity;
import com.selvetor.chronos.R;
import com.selvetor.utils.ad.FixedRatioFrameLayout;

import lib.core.main.DatePagerAdapter;
import lib.shared.ui.DateFormatter;

import placement.AdPlacementType;

import promo.ads.WideAdRatio;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Only the first Calendar passed to execute is read, and any further ones are ignored. The list
 * that doInBackground returns goes unchanged to onPostExecute, which writes straight into the view
 * held by cell.
 */
public final class DayEventsTask extends AsyncTask<Calendar, Void, List<CalendarEvent>> {
    /**
     * Milliseconds to sleep on the worker thread before the query. Zero or a negative value skips
     * the sleep.
     */
    public final long delayMs;
    /**
     * Used only for the event query in doInBackground. The UI work in onPostExecute takes its
     * contexts from the cell's adapter instead.
     */
    public final Context context;
    /**
     * Carries the adapter, date, page view, selection flag and pager position that onPostExecute
     * fills in.
     */
    public final DateCell cell;

    public DayEventsTask(long delayMs, Context context, DateCell cell) {
        this.delayMs = delayMs;
        this.context = context;
        this.cell = cell;
    }

    /**
     * Sleeps for delayMs, then queries the events of the calendar day of calendars[0], so the
     * array must hold at least one Calendar. An interrupt during the sleep is printed and the
     * query still runs.
     */
    @Override
    public final List<CalendarEvent> doInBackground(Calendar[] calendars) {
        if (delayMs > 0L) {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Calendar calendar = calendars[0];
        ArrayList<CalendarEvent> events;
        // The date arithmetic and the query run under the lock on CalendarEvent.class, so two
        // instances of this task never query at the same time.
        synchronized (CalendarEvent.class) {
            // Query from the start of the day until 23:59:59
            Calendar dayStart = Calendar.getInstance();
            // Only year, month and day are copied from the input, and its time of day is dropped,
            // so any instant in the day gives the same window. Example: an input at 15:30 gives a
            // start at 00:00:00.000 of that day.
            dayStart.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // set with six fields leaves the millisecond field that getInstance filled in, so it
            // is cleared here. Without this the start could lie up to 999 ms after midnight.
            dayStart.set(Calendar.MILLISECOND, 0);
            long startMillis = dayStart.getTimeInMillis();
            // The window ends one second before the next midnight, at 23:59:59.000 on the same
            // day, also on a day of 23 or 25 hours.
            dayStart.add(Calendar.DATE, 1);
            // onPostExecute calls isEmpty and size on this result, so a null list would fail
            // there.
            events = CalendarEvent.queryVisibleEvents(context, startMillis, dayStart.getTimeInMillis() - DateUtils.SECOND_IN_MILLIS);
        }
        return events;
    }

    /**
     * Rebuilds each part of the cell's page view from the queried events. Later steps read earlier
     * results: both the empty-events layout and the ad decision depend on the birthday list and
     * the event list built or received here.
     */
    @Override
    public final void onPostExecute(List<CalendarEvent> events) {
        ArrayList<Birthday> birthdays;
        DatePagerAdapter adapter = cell.adapter;
        Calendar date = cell.date;
        View view = cell.view;
        boolean selected = cell.selected;
        int position = cell.position;
        // The birthday preference defaults to on. When it is off the list stays empty, which hides
        // the birthday holder and affects the empty-events layout choice below.
        if (AppUtils.getBoolean(adapter.context, "PREF_SHOW_BIRTHDAY", true)) {
            ContactEvents contactEvents = adapter.birthdays;
            int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
            int month = date.get(Calendar.MONTH);
            birthdays = new ArrayList<Birthday>();
            // Only month and day are compared, so a birthday matches the same date in every year.
            for (int i = 0; i < contactEvents.size(); i++) {
                Birthday birthday = contactEvents.get(i);
                // Calendar.MONTH is zero-based on both sides, so the comparison needs no shift.
                if (birthday.date.get(Calendar.MONTH) == month && birthday.date.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                    birthdays.add(birthday);
                }
            }
        } else {
            birthdays = new ArrayList<>();
        }

        // View filler
        view.findViewById(R.id.view_filler)
                .setOnClickListener(adapter);

        // Date label
        TextView textViewMonth = view.findViewById(R.id.text_solar_title);
        TextView textViewDay = view.findViewById(R.id.text_solar_subtitle);
        DateInfoActivity labelActivity = adapter.activity;
        // The month-day label uses the locale's best pattern for a month name and day, so its
        // order follows the locale, and it is then upper-cased with the same locale.
        textViewMonth.setText(DateFormatter.format(labelActivity,
                DateFormat.getBestDateTimePattern(labelActivity.getResources().getConfiguration().locale, "MMMM d"),
                date).toUpperCase(adapter.activity.getResources().getConfiguration().locale));
        // The subtitle starts as the weekday name and is replaced below when an alternate calendar
        // is set.
        textViewDay.setText(DateFormatter.format(adapter.activity, "EEEE", date));

        // Calendar type label
        WidgetSettings settings = new WidgetSettings(adapter.context);
        // A new WidgetSettings is loaded from preferences on every fill, so a change of calendar
        // type shows up on the next page fill.
        settings.loadPreferences(adapter.context);
        // The weekday subtitle is replaced by a date in the other calendar only for alternate
        // calendar types. Otherwise the weekday stays.
        if (settings.calendarType.isAlternate()) {
            String secondaryDate;
            CalendarType calType = settings.calendarType;
            Context context = adapter.context;

            // Without an ICU calendar the subtitle is set to an empty string, so the weekday
            // disappears rather than staying.
            if (calType.icuCalendar == null) {
                secondaryDate = "";
            } else {
                // The shared icuCalendar is moved to this page's instant before its day, month and
                // year are read, and it is left at that instant afterwards.
                calType.icuCalendar.setTime(date.getTime());
                // labelKind maps the calendar type to one of the label forms below. Any index
                // other than 1, 4, 5 or 6 falls through to the numeric day/month form.
                int calTypeIndex = AdPlacementType.labelKind(calType.type);
                if (calTypeIndex == 1) {
                    // The month-name order follows the locale's pattern, and a pattern that starts
                    // with the day puts the day first. Example: with pattern "d MMMM", day 5 and
                    // month index 0 give "5 " followed by the first entry of month_full.
                    if (!DateFormat.getBestDateTimePattern(context.getResources().getConfiguration().locale, "MMMM d").startsWith("d"))
                        secondaryDate = context.getResources().getStringArray(R.array.month_full)[CalendarType.monthOf(calType.icuCalendar)]
                                + " " + CalendarType.dayOf(calType.icuCalendar);
                    else
                        secondaryDate = CalendarType.dayOf(calType.icuCalendar) + " "
                                + context.getResources().getStringArray(R.array.month_full)[CalendarType.monthOf(calType.icuCalendar)];
                } else if (calTypeIndex == 4) {
                    // Day, short month name, a comma and the year, with names taken from
                    // MONTHS_SHORT.
                    secondaryDate = CalendarType.dayOf(calType.icuCalendar) + " "
                            + CalendarType.MONTHS_SHORT[CalendarType.monthOf(calType.icuCalendar)] + ", "
                            + CalendarType.yearOf(calType.icuCalendar);
                } else if (calTypeIndex == 5) {
                    // Same layout as the branch above, but with the full names from MONTHS.
                    secondaryDate = CalendarType.dayOf(calType.icuCalendar) + " "
                            + CalendarType.MONTHS[CalendarType.monthOf(calType.icuCalendar)] + ", "
                            + CalendarType.yearOf(calType.icuCalendar);
                } else if (calTypeIndex == 6) {
                    // monthOf() is a zero-based index into the month arrays, so 1 is added when it
                    // is shown as a number; a monthOf() of 0 prints as month 1.
                    secondaryDate = String.format("%d月%d日",
                            CalendarType.monthOf(calType.icuCalendar) + 1,
                            CalendarType.dayOf(calType.icuCalendar));
                } else {
                    // Numeric fallback as day/month. Example: dayOf 14 and monthOf 2 give "14/3".
                    secondaryDate = CalendarType.dayOf(calType.icuCalendar) + "/"
                            + (CalendarType.monthOf(calType.icuCalendar) + 1);
                }
            }
            textViewDay.setText(secondaryDate);
        }

        // Moon phase
        if (AppUtils.getBoolean(adapter.context, "PREF_POPUP_MOON_PHASE", false)) {
            // The moon preference defaults to off, and when it is off the icon's image and
            // background are not touched here.
            ImageView imageView = view.findViewById(R.id.img_indic);
            // The moon icon is tinted white.
            imageView.setColorFilter(Color.WHITE);
            // getMoonPhaseIndex turns the date's illumination into an index into MOON_PHASES,
            // which picks the drawable.
            double illumination = new DispatchHolder(date).getMoonIllumination();
            imageView.setImageResource(MoonPhases.MOON_PHASES[MoonPhases.getMoonPhaseIndex(illumination)]);
            imageView.setBackgroundResource(R.drawable.moon_phase_bg);
        }
        // The click listener is set whether or not the moon icon was filled in above.
        view.findViewById(R.id.img_indic)
                .setOnClickListener(new DayPageClickListener(adapter, 0));

        // Birthday events
        LinearLayout layoutHolder = view.findViewById(R.id.layout_birthday_holder);
        // Children from index 2 on are the birthday rows added below, and the first two children
        // stay. Removing the rows first keeps a refill from stacking duplicate birthdays.
        while (layoutHolder.getChildCount() > 2)
            layoutHolder.removeViewAt(2);

        if (birthdays.isEmpty()) {
            layoutHolder.setVisibility(View.GONE);
        } else {
            layoutHolder.setVisibility(View.VISIBLE);
            for (CalendarEvent event : birthdays) {
                Context activity = adapter.activity;
                // The cast always holds, because the list only ever receives Birthday objects from
                // contactEvents.
                Birthday bday = (Birthday) event;
                // Inflating with attachToRoot false gives the row the holder's layout params, and
                // the row is added only at the end of the loop body.
                View eventView = LayoutInflater.from(activity)
                        .inflate(R.layout.list_item_birthday,
                                layoutHolder,
                                false);
                TextView eventTitle = eventView.findViewById(R.id.text_event_label);
                eventTitle.setText(bday.getTitle(activity));

                // Year old label
                TextView yearOldLabel = eventView.findViewById(R.id.text_year_old);
                // The age compares the year of the page's date with the birth year. A zero or
                // negative result hides the label.
                int yearOld = date.get(Calendar.YEAR)
                        - bday.date.get(Calendar.YEAR);
                // Example: a page in the birth year gives 0 and hides the label, while a page one
                // year later gives 1.
                if (yearOld > 0) {
                    yearOldLabel.setVisibility(View.VISIBLE);
                    yearOldLabel.setText(activity.getString(R.string._year_old, yearOld));
                } else {
                    yearOldLabel.setVisibility(View.GONE);
                }

                // Contact photo
                ImageView imageView = eventView.findViewById(R.id.img_contact_photo);
                String photoUri = bday.photoUri;
                // A non-empty photo URI is loaded and cropped to a circle. An empty one uses the
                // ic_contact drawable, cropped the same way.
                if (!TextUtils.isEmpty(photoUri)) {
                    try {
                        // Any failure, from parsing the URI to decoding the image, lands in the
                        // Throwable handler. The newly inflated row then keeps its layout's
                        // default image.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
                                Uri.parse(photoUri));
                        Resources res = adapter.context.getResources();
                        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(res, bitmap);
                        circleDrawable.setCircular(true);
                        imageView.setImageDrawable(circleDrawable);
                    } catch (Throwable e) {
                        // A missing photo leaves the image view as it is
                    }
                } else {
                    Context context = adapter.context;
                    Resources res = context.getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_contact);
                    RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(res, bitmap);
                    circleDrawable.setCircular(true);
                    imageView.setImageDrawable(circleDrawable);
                }
                // The adapter's click handler receives this row, whose tag is the Birthday, to
                // tell which contact was tapped.
                eventView.setTag(bday);
                eventView.setOnClickListener(adapter);
                layoutHolder.addView(eventView);
            }
        }

        // Stickers image
        ImageView stickerView = view.findViewById(R.id.img_add_sticker);
        // Taps on the sticker image go to the activity, not to the adapter.
        stickerView.setOnClickListener(adapter.activity);
        // Stickers are keyed by the page time in milliseconds divided by one day, truncated to an
        // int, so each day gets one integer key. Example: 1.5 days of milliseconds gives key 1. A
        // missing entry or an empty name shows the add_sticker image.
        String stickerName = (String) ((SparseArray) DispatchHolder.loadStickers(adapter.context).payload)
                .get((int) (date.getTimeInMillis() / DateUtils.DAY_IN_MILLIS));
        if (!TextUtils.isEmpty(stickerName)) {
            // The sticker name is looked up in DrawableCatalog.drawableNames to get its drawable
            // id.
            stickerView.setImageResource((Integer) DrawableCatalog.drawableNames.get(stickerName));
        } else {
            stickerView.setImageResource(R.drawable.add_sticker);
        }

        // Event holder
        LinearLayout eventHolder = view.findViewById(R.id.layout_event_holder);
        // All rows are cleared first, since both branches below add fresh ones.
        eventHolder.removeAllViews();
        if (events.isEmpty()) {
            DateInfoActivity activity = adapter.activity;
            // The lite empty layout is used when birthdays are shown. It is also used when ads are
            // on and the page date lies within 12 hours (43200000 ms) of the adapter's today.
            // Otherwise the full empty layout is used. Both sides of & are always evaluated.
            // Example: a page one day away with no birthdays gets the full layout.
            boolean liteLayout;
            if (!birthdays.isEmpty()) {
                liteLayout = true;
            } else if (!(adapter.showAds & Math.abs(date.getTimeInMillis() - adapter.today.getTimeInMillis()) < 43200000L)) {
                liteLayout = false;
            } else {
                liteLayout = true;
            }
            View emptyView = LayoutInflater.from(activity)
                    .inflate(!liteLayout ?
                                    R.layout.list_item_event_empty :
                                    R.layout.list_item_event_empty_lite,
                            eventHolder,
                            false);
            eventHolder.addView(emptyView);
        } else {
            for (CalendarEvent event : events) {
                DateInfoActivity activity = adapter.activity;
                View eventView = LayoutInflater.from(activity)
                        .inflate(R.layout.list_item_event,
                                eventHolder,
                                false);
                TextView textLabel = eventView.findViewById(R.id.text_event_label);
                textLabel.setText(event.getTitle(activity));

                // Event time
                TextView textTime = eventView.findViewById(R.id.text_event_time);
                // All-day events spanning more than one Julian day show a "start → end" date
                // range. Shorter all-day events show the all_day string.
                if (event.allDay) {
                    if (event.endJulianDay - event.startJulianDay > 1) {
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.setTimeInMillis(event.startMillis);
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTimeInMillis(event.endMillis);
                        // The end is moved back 1000 seconds, so an end at the midnight after the
                        // last day shows as that last day. Example: an end at 00:00 of the 12th
                        // becomes 23:43:20 of the 11th.
                        endCalendar.add(Calendar.SECOND, -1000);
                        String pattern = DateFormat.getBestDateTimePattern(adapter.activity.getResources().getConfiguration().locale, "MMMM d");
                        textTime.setText(DateFormatter.format(adapter.activity, pattern, startCalendar)
                                + " " + "→" + " " + DateFormatter.format(adapter.activity, pattern, endCalendar));
                    } else {
                        textTime.setText(R.string.all_day);
                    }
                } else {
                    // The day span is worked out before the flags, because spans over 1 day add
                    // FORMAT_SHOW_DATE to them.
                    int eventDaySpan = event.endJulianDay - event.startJulianDay;
                    int flags;
                    if (DateFormat.is24HourFormat(adapter.context)) {
                        // The two flag values differ only by FORMAT_24HOUR, which is chosen by the
                        // device's 24-hour setting.
                        flags = DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_SHOW_TIME;
                    } else {
                        flags = DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME;
                    }
                    // Example: an event from 22:00 to 01:00 the next day spans 1 Julian day and
                    // shows times only. A span of 2 or more also shows dates.
                    if (eventDaySpan > 1) {
                        flags |= DateUtils.FORMAT_SHOW_DATE;
                    }
                    // formatDateRange joins start and end in the locale's range form, and
                    // FORMAT_ABBREV_ALL shortens any names it prints.
                    textTime.setText(DateUtils.formatDateRange(adapter.context, event.startMillis, event.endMillis, flags));
                }

                // Event location
                TextView locationText = eventView.findViewById(R.id.text_event_location);
                // Rows without a location hide the location line. Otherwise the line shows the
                // adapter's placeIcon at its start.
                if (TextUtils.isEmpty(event.location)) {
                    locationText.setVisibility(View.GONE);
                } else {
                    locationText.setCompoundDrawablesRelativeWithIntrinsicBounds(adapter.placeIcon, null, null, null);
                    locationText.setVisibility(View.VISIBLE);
                    locationText.setText(event.location);
                }

                // Event icon, picked by keywords in the title and location
                ImageView iconView = eventView.findViewById(R.id.view_event_icon);
                ImageView colorView = eventView.findViewById(R.id.view_event_color);
                int iconResId;
                // With smartIcon off, every row takes the dot path below.
                if (adapter.smartIcon) {
                    String title = event.getTitle(activity);
                    String location = event.location;
                    // The lock covers the lazy one-time read of the static useSpaceInLanguage and
                    // the keyword matching that uses it.
                    synchronized (EventIconResolver.class) {
                        if (EventIconResolver.useSpaceInLanguage == null) {
                            EventIconResolver.useSpaceInLanguage = activity.getResources().getBoolean(R.bool.use_space_in_language);
                        }
                        // Title and location are lower-cased and joined with a space, so a keyword
                        // can match in either one. Example: title "Lunch" and location "Cafe" give
                        // "lunch cafe". An empty title with an empty location gives no icon.
                        String lowerTitle = TextUtils.isEmpty(title) ? "" : title.toLowerCase();
                        String text = lowerTitle + (TextUtils.isEmpty(location) ? "" : " " + location.toLowerCase());
                        if (text.isEmpty()) {
                            iconResId = -1;
                        } else {
                            boolean useSpace = EventIconResolver.useSpaceInLanguage;
                            // Categories are tried in this order and the first match wins, so a
                            // text that matches both flight and party keywords gets the airplane
                            // icon. Local keyword arrays use the resource's space setting, while
                            // the _en arrays are always matched with true.
                            if (EventIconResolver.containsKeyword(activity, text, R.array.flight, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.flight_en, true)) {
                                iconResId = R.drawable.ic_event_airplane;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.party, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.party_en, true)) {
                                iconResId = R.drawable.ic_event_bar;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.biking, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.biking_en, true)) {
                                iconResId = R.drawable.ic_event_bike;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.running, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.running_en, true)) {
                                iconResId = R.drawable.ic_event_jog;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.swimming, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.swimming_en, true)) {
                                iconResId = R.drawable.ic_event_swim;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.coffee, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.coffee_en, true)) {
                                iconResId = R.drawable.ic_event_cafe;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.bank, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.bank_en, true)) {
                                iconResId = R.drawable.ic_event_bank;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.calling, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.calling_en, true)) {
                                iconResId = R.drawable.ic_event_call;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.staying, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.staying_en, true)) {
                                iconResId = R.drawable.ic_event_hotel;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.cinema, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.cinema_en, true)) {
                                iconResId = R.drawable.ic_event_movie;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.eating, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.eating_en, true)) {
                                iconResId = R.drawable.ic_event_restaurant;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.shopping, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.shopping_en, true)) {
                                iconResId = R.drawable.ic_event_shop;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.travelling, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.travelling_en, true)) {
                                iconResId = R.drawable.ic_event_travel;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.football, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.football_en, true)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.football_club_en, true)) {
                                iconResId = R.drawable.ic_event_football;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.gym, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.gym_en, true)) {
                                iconResId = R.drawable.ic_event_gym;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.studying, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.studying_en, true)) {
                                iconResId = R.drawable.ic_event_school;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.study, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.study_en, true)) {
                                iconResId = R.drawable.ic_event_study;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.working, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.working_en, true)) {
                                iconResId = R.drawable.ic_event_work;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.health, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.health_en, true)) {
                                iconResId = R.drawable.ic_hospital;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.teambuilding, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.teambuilding_en, true)) {
                                iconResId = R.drawable.ic_event_landcsape;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.beach, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.beach_en, true)) {
                                iconResId = R.drawable.ic_event_vacation;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.birthday, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.birthday_en, true)) {
                                iconResId = R.drawable.ic_event_birthday;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.person, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.person_en, true)) {
                                iconResId = R.drawable.ic_event_person;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.love, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.love_en, true)) {
                                iconResId = R.drawable.ic_event_love;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.pet, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.pet_en, true)) {
                                iconResId = R.drawable.ic_event_pet;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.flower, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.flower_en, true)) {
                                iconResId = R.drawable.ic_event_flower;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.laundry, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.laundry_en, true)) {
                                iconResId = R.drawable.ic_event_laundry;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.money, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.money_en, true)) {
                                iconResId = R.drawable.ic_event_money;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.champion, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.champion_en, true)) {
                                iconResId = R.drawable.ic_event_cup;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.pizza, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.pizza_en, true)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.game, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.game_en, true)) {
                                // Reached by either a pizza keyword or a game keyword, and both
                                // share this icon.
                                iconResId = R.drawable.ic_event_pizza;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.google_en, true)) {
                                // The google and apple checks use only English arrays and have no
                                // local variants.
                                iconResId = R.drawable.ic_event_google;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.apple_en, true)) {
                                iconResId = R.drawable.ic_event_apple;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.xmas, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.xmas_en, true)) {
                                iconResId = R.drawable.ic_event_christmas;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.yoga, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.yoga_en, true)) {
                                iconResId = R.drawable.ic_event_yoga;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.coding, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.coding_en, true)) {
                                iconResId = R.drawable.ic_event_coding;
                            } else if (EventIconResolver.containsKeyword(activity, text, R.array.music, useSpace)
                                    || EventIconResolver.containsKeyword(activity, text, R.array.music_en, true)) {
                                iconResId = R.drawable.ic_event_music;
                            } else {
                                // No category matched, so the row falls back to the dot.
                                iconResId = -1;
                            }
                        }
                    }
                } else {
                    iconResId = -1;
                }
                // -1 means no icon: the dot is tinted with the event's color and the color circle
                // is hidden. Otherwise the icon is tinted white and drawn over the circle tinted
                // with event.color.
                if (iconResId != -1) {
                    iconView.setImageResource(iconResId);
                    iconView.setColorFilter(Color.WHITE);
                    colorView.setColorFilter(event.color);
                    colorView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setImageResource(R.drawable.dot);
                    iconView.setColorFilter(event.color);
                    colorView.setVisibility(View.GONE);
                }

                // Set the onClick listener
                eventView.setTag(event);
                // The tag carries the event for the click and long-click handlers in the adapter.
                eventView.setOnClickListener(adapter);
                // Long clicks go to the adapter as well, which reads the event from the same tag.
                eventView.setOnLongClickListener(adapter);
                eventHolder.addView(eventView);
            }
        }

        // Ads
        if (!selected) {
            // Ads are considered only for unselected pages, and a selected page leaves its ad
            // holder untouched. An ad shows only when ads are on, getAdSlots gives a non-zero
            // count for this many events, and the date lies within 12 hours of today.
            boolean showAd;
            if (!(adapter.showAds & adapter.getAdSlots(events.size()) != 0)) {
                showAd = false;
            } else if (!(Math.abs(date.getTimeInMillis() - adapter.today.getTimeInMillis()) < 43200000L)) {
                showAd = false;
            } else {
                showAd = true;
            }
            LinearLayout holder = view.findViewById(R.id.layout_ads_holder);
            if (showAd) {
                // Show ads in the ad holder
                holder.setVisibility(View.VISIBLE);
                DateInfoActivity activity = adapter.activity;
                // The slot count is read again to set the placeholder's ratio.
                int adSlots = adapter.getAdSlots(events.size());
                AdViewBinder adBinder = adapter.adBinder;
                // A ready binder serves one page only: it is cleared after populate, so the next
                // page that shows an ad takes the placeholder branch.
                if (adBinder != null) {
                    adBinder.populate(adapter.activity, holder);
                    adapter.adBinder = null;
                } else {
                    // Inflate the ad placeholder in place of an earlier fill's
                    holder.setVisibility(View.VISIBLE);
                    // The holder is emptied before inflating, because inflate with a root attaches
                    // the placeholder directly and would otherwise add a second copy.
                    holder.removeAllViews();
                    LayoutInflater.from(activity)
                            .inflate(R.layout.view_native_ads_placeholder, holder);

                    // Set the ad ratio
                    WideAdRatio adRatio = new WideAdRatio(13);
                    FixedRatioFrameLayout mediaContainer = holder.findViewById(R.id.view_media_container);
                    // The media container's ratio comes from WideAdRatio for the current slot
                    // count.
                    mediaContainer.setRatio(adRatio.getRatio(adSlots));
                }
            } else {
                holder.setVisibility(View.GONE);
            }
        }

        // Show the views
        if (!selected) {
            // Unselected pages become visible only here, after all their content is filled.
            view.setVisibility(View.VISIBLE);
            // isCurrentPage compares this page's position with the pager's current item and is
            // handed to the callback attached to the view.
            boolean isCurrentPage = position == adapter.pager.getCurrentItem();
            AppUtils.attachCallback(view, new DayPageAdsCallback(adapter, view, isCurrentPage), false);
        }
    }
}
