/*
 * Builds the RemoteViews of a month-grid calendar widget, one row per week, for a real widget id
 * or for a build with no widget. buildViews works in a fixed order. It first derives a
 * WidgetSettings from the widget size options and saved preferences, then fixes a start date and
 * moves it back to a week start. Next it groups calendar events, and optionally contact birthdays,
 * into per-day lists for the drawn span, then counts the weeks and binds each day cell. One
 * WidgetSettings object and one date Calendar are shared by every step. The cell loop rewrites
 * today, selected and showEvents on that object before each cell and moves date forward one day
 * per cell. Subclasses must supply buildBaseView and bindDay, and may restyle through the bind,
 * create and on hooks.
 */
package app.widget.theme;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import com.selvetor.chronos.widget.MonthWidgetProvider;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.catalog.DrawableCatalog;
import app.chronos.core.AppUtils;
import app.dayinfo.Birthday;
import app.dayinfo.CalendarEvent;
import app.dayinfo.CalendarType;
import app.dayinfo.ContactEvents;
import app.dayinfo.ContactLoadTask;
import app.dayinfo.EventComparator;
import app.dayinfo.EventMap;
import app.dayinfo.LunarFormatter;
import app.multi.DispatchHolder;
import placement.AdPlacementType;
import promo.ads.ThemePackage;

public abstract class MonthWidgetBuilder extends ThemeRegistry {

    /**
     * Image view ids for up to five dot slots. Both dot loops bind their k-th shown event into
     * slot k, which is why each loop stops at five.
     */
    public static final int[] eventImageIds = new int[]{
            R.id.img_event_0,
            R.id.img_event_1,
            R.id.img_event_2,
            R.id.img_event_3,
            R.id.img_event_4,
    };

    /**
     * Captured once when the builder is created. buildViews compares each week against it to set
     * settings.selected.
     */
    public final Calendar calendar;

    /**
     * Clears the superclass field preview, which buildViews tests before building, and captures
     * the builder's creation time in calendar.
     */
    public MonthWidgetBuilder() {
        preview = false;
        calendar = Calendar.getInstance();
    }

    /**
     * Builds the widget for widgetId, where -1 means a build with no widget options. Settings are
     * derived first because every later step reads them. The start date is then fixed and shifted,
     * events are grouped per day for the span, and finally each week row is appended to
     * layout_weeks. The returned BuiltWidget carries the views and the settings they were built
     * with.
     */
    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        WidgetSettings settings;
        Calendar date;
        int i;

        // With no widget id there are no size options to read, so the range is fixed at six weeks
        // and flag 8 is set. Later, flag 8 selects queryEvents, drops all click intents and skips
        // onBuilt.
        if (widgetId == -1) {
            settings = new WidgetSettings(context);
            settings.dateRange = 6;
            settings.addFlags(8);
        } else {
            settings = new WidgetSettings(context);
            // The options give sizes in dp and may be null. In that case no size flags are set and
            // only the range logic below runs.
            BaseBundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
            if (options != null) {
                Resources resources = context.getResources();
                int minHeight = options.getInt("appWidgetMinHeight");
                int minWidth = options.getInt("appWidgetMinWidth");
                int maxHeight = options.getInt("appWidgetMaxHeight");
                options.getInt("appWidgetMaxWidth");
                // Bundle.getInt returns 0 for an absent key, so the size flags are set only when
                // both minimum dimensions were reported as positive.
                if (minHeight > 0 && minWidth > 0) {
                    settings.minHeight = minHeight;
                    settings.maxHeight = maxHeight;
                    // The height thresholds come from integer resources. A height at or below the
                    // one-row limit gets flag 2, a height above it but at or below the mini-view
                    // limit gets flag 1, and a taller widget gets neither, so flags 1 and 2 never
                    // both come from here.
                    if (minHeight > 0 && minHeight <= resources.getInteger(R.integer.max_height_mini_view_dp)) {
                        if (minHeight <= resources.getInteger(R.integer.max_height_mini_view_1_row_dp)) {
                            settings.addFlags(2);
                        } else {
                            settings.addFlags(1);
                        }
                    }
                    // Flag 4 marks a widget no wider than widget_desired_width_dp.
                    if (minWidth > 0 && minWidth <= resources.getInteger(R.integer.widget_desired_width_dp)) {
                        settings.addFlags(4);
                    }
                }
            }
            // A theme with a fixed month range always shows six weeks. Otherwise the saved
            // PREF_DATE_RANGE is used, and 0 counts as unset.
            if (!isMonthRangeFixed()) {
                int range = AppUtils.getInt(context, "PREF_DATE_RANGE", 0);
                if (range == 0) {
                    // no saved range: pick one that fits the widget size
                    if (settings.hasFlag(2)) {
                        // Flag 2 gives one week, flag 1 two weeks, and any other size the six-week
                        // month grid.
                        range = 1;
                    } else if (settings.hasFlag(1)) {
                        range = 2;
                    } else {
                        range = 6;
                    }
                }
                // A saved range may be negative. Later steps treat it as |range| weeks counted
                // from the start date itself, with no shift to a week start.
                settings.dateRange = range;
            } else {
                settings.dateRange = 6;
            }
        }

        // Preferences load before the checks below, which read the secondary-info modes and flags
        // from settings.
        settings.loadPreferences(context);
        // showWeekNumbers comes from the overridable isWeekNumberShown, so a subclass can hide
        // week numbers even when FLAG_SHOW_WEEK_NUMBER is set.
        settings.showWeekNumbers = isWeekNumberShown(settings);

        // On a theme without a light background, any labeled, custom or lunar secondary mode is
        // replaced by secondaryInfo 1. That is the value hasDots tests further down.
        if (!isLightBackground() && (settings.isSecondaryLabeled() || settings.isSecondaryCustom() || settings.isSecondaryLunar())) {
            settings.secondaryInfo = 1;
        }

        if (preview) {
            // Clears FLAG_HIDE_HEADER and FLAG_HIDE_HEADER_YEAR and resets opacity. A bgOpacity of
            // 10 makes scaleValue and applyAlpha multiply by exactly 1.
            settings.flags &= ~(WidgetSettings.FLAG_HIDE_HEADER | WidgetSettings.FLAG_HIDE_HEADER_YEAR);
            settings.bgOpacity = 10;
        }

        // The subclass builds the base layout only after all settings changes, so it sees the
        // final flags and opacity.
        RemoteViews views = buildBaseView(context, settings);

        // Short ranges, FLAG_HIDE_HEADER and builds with flag 8 start from today's midnight. The
        // full-month ranges 0 and 6 start from the month the user navigated to.
        if (settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER) || settings.hasFlag(8) || (settings.dateRange != 0 && settings.dateRange != 6)) {
            // Midnight on the current day. Later shifts move from here by whole calendar days.
            date = Calendar.getInstance();
            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
        } else {
            date = WidgetSettings.getUserMonthCalendar(context);
        }

        // The displayed month (0 to 11). Later steps use it to decide which cells count as in-month
        // and how many weeks to draw.
        settings.displayedMonth = date.get(Calendar.MONTH);

        // Ranges -2, -1, 1 and 2 are partial views without paging, so both month buttons are
        // hidden and the date stays at today. Every other range first snaps to the first of the
        // month and is then moved back to the week start below.
        if (settings.dateRange == -2 || settings.dateRange == -1 || settings.dateRange == 1 || settings.dateRange == 2) {
            views.setViewVisibility(R.id.btn_prev_month, View.GONE);
            views.setViewVisibility(R.id.btn_next_month, View.GONE);
        } else {
            date.set(Calendar.DAY_OF_MONTH, 1);
            views.setViewVisibility(R.id.btn_prev_month, View.VISIBLE);
            views.setViewVisibility(R.id.btn_next_month, View.VISIBLE);
            // Flag 8 builds show the buttons but attach no broadcast. Both intents use request
            // code 0. They stay separate PendingIntents because their actions differ, and
            // Intent.filterEquals compares actions.
            if (!settings.hasFlag(8)) {
                views.setOnClickPendingIntent(R.id.btn_prev_month,
                        PendingIntent.getBroadcast(context, 0,
                                new Intent(context, MonthWidgetProvider.class)
                                        .setAction("ACTION_PREV_MONTH"),
                                PendingIntent.FLAG_IMMUTABLE));

                views.setOnClickPendingIntent(R.id.btn_next_month,
                        PendingIntent.getBroadcast(context, 0,
                                new Intent(context, MonthWidgetProvider.class)
                                        .setAction("ACTION_NEXT_MONTH"),
                                PendingIntent.FLAG_IMMUTABLE));
            }
        }

        // A saved first day of week wins. -1 means unset and falls back to the default locale's
        // first day.
        int firstDayOfWeek = AppUtils.getInt(context, "PREF_FIRST_DAY_OF_WEEK", -1);
        if (firstDayOfWeek == -1) {
            firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        }

        date.setFirstDayOfWeek(firstDayOfWeek);
        // A negative dateRange keeps the start date as it is. Otherwise it moves back to the week
        // start. For example, with Monday first and the date a Wednesday, 2 - 4 = -2, so it moves
        // back 2 days. With a Sunday, 2 - 1 = 1, which becomes -6, so it moves back to the
        // previous Monday.
        if (settings.dateRange >= 0) {
            // put the start date to 1st day of week
            int startDayOffset;
            // If the offset is 0, the date already is the week start and stays put. If it is
            // positive, the week start lies later in the week, so 7 is subtracted to move back
            // instead of forward.
            if ((startDayOffset = date.getFirstDayOfWeek() - date.get(Calendar.DAY_OF_WEEK)) > 0) {
                startDayOffset -= 7;
            }
            date.add(Calendar.DATE, startDayOffset);
        }
        // The title bar is hidden for the one-row height (flag 2) or when FLAG_HIDE_HEADER is set.
        views.setViewVisibility(R.id.layout_title_bar,
                (settings.hasFlag(2) || settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER)) ? View.GONE : View.VISIBLE);

        // In expanded layouts each first-row cell shows its own weekday name (see the weekOfMonth
        // == 0 branch below), so the shared header row is hidden.
        if (isExpandedLayout(settings)) {
            views.setViewVisibility(R.id.layout_date_header, View.GONE);
        } else {
            views.setViewVisibility(R.id.layout_date_header, View.VISIBLE);
            views.setViewVisibility(R.id.text_weeknumber_placeholder, isWeekNumberShown(settings) ? View.VISIBLE : View.GONE);

            // shift day of week by first date of week
            int dayOfWeekStart = date.get(Calendar.DAY_OF_WEEK);
            // For non-negative ranges, date now falls on the first column's weekday, so the header
            // is a rotation of the Calendar constants 1 (SUNDAY) to 7 (SATURDAY). For a negative
            // range the header starts from the unshifted date's weekday. Example: a Monday start
            // gives 2, 3, 4, 5, 6, 7, 1, so the last column reads Sunday.
            int[] shiftedIndices;
            switch (dayOfWeekStart) {
                default:
                case Calendar.SUNDAY:
                    shiftedIndices = new int[]{1, 2, 3, 4, 5, 6, 7};
                    break;
                case Calendar.MONDAY:
                    shiftedIndices = new int[]{2, 3, 4, 5, 6, 7, 1};
                    break;
                case Calendar.TUESDAY:
                    shiftedIndices = new int[]{3, 4, 5, 6, 7, 1, 2};
                    break;
                case Calendar.WEDNESDAY:
                    shiftedIndices = new int[]{4, 5, 6, 7, 1, 2, 3};
                    break;
                case Calendar.THURSDAY:
                    shiftedIndices = new int[]{5, 6, 7, 1, 2, 3, 4};
                    break;
                case Calendar.FRIDAY:
                    shiftedIndices = new int[]{6, 7, 1, 2, 3, 4, 5};
                    break;
                case Calendar.SATURDAY:
                    shiftedIndices = new int[]{7, 1, 2, 3, 4, 5, 6};
                    break;
            }

            // The short weekday array is indexed by the Calendar weekday constants, which is why
            // shiftedIndices holds 1 to 7 rather than 0 to 6.
            final String[] dayOfWeekNames = getShortWeekdayNames(context);
            // Each header cell's text is set first, then it passes through onDayHeaderStyle so a
            // subclass can restyle it.
            for (i = 0; i < shiftedIndices.length; i++) {
                views.setTextViewText(dayOfWeekTextIds[i], dayOfWeekNames[shiftedIndices[i]]);
                onDayHeaderStyle(dayOfWeekTextIds[i], views, settings);
            }
        }

        // events.events maps a month number (0 to 11) to a SparseArray from day of month to that
        // day's sorted event list. The cell loop reads it back with the same two keys.
        final EventMap events = new EventMap();
        // hasDots decides two things: whether events are queried at all, and later whether a cell
        // draws dots instead of titles.
        boolean hasDots = settings.secondaryInfo == 1;

        // Events are queried only for the dot, labeled and lunar modes. In any other mode events
        // stays empty and every cell falls back to EventMap.EMPTY_EVENTS.
        if (hasDots || settings.isSecondaryLabeled() || settings.isSecondaryLunar()) {
            // rangeStart is the first drawn day, already moved back to the week start when the
            // range is non-negative.
            final long rangeStart = date.getTimeInMillis();
            // Covers |dateRange| whole weeks minus one second. For range 6 that is 42 days ending
            // at 23:59:59, so the following midnight is excluded.
            final long rangeEnd = rangeStart + Math.abs(settings.dateRange) * DateUtils.WEEK_IN_MILLIS - DateUtils.SECOND_IN_MILLIS;

            // FLAG_SHOW_BIRTHDAY also merges contact birthdays into the day lists.
            if (settings.hasFlag(WidgetSettings.FLAG_SHOW_BIRTHDAY)) {
                // Flag 8 builds query every event and load contacts synchronously. Normal builds
                // use queryVisibleEvents and only whatever contacts are already cached.
                final boolean isDemo = settings.hasFlag(8);
                final List<CalendarEvent> monthEvents = isDemo ?
                        CalendarEvent.queryEvents(context, rangeStart, rangeEnd) :
                        CalendarEvent.queryVisibleEvents(context, rangeStart, rangeEnd);

                final List<Birthday> birthdays;
                if (isDemo) {
                    birthdays = ContactEvents.loadContacts(context);
                } else {
                    // start loading the contacts in the background once
                    if (ContactEvents.cached == null
                            && AppUtils.hasPermission(context, "android.permission.READ_CONTACTS")
                            && !ContactEvents.loading) {
                        // loading is raised before the task starts, so a rebuild during the load
                        // does not start a second task. While cached is still null, this build
                        // places no birthdays.
                        ContactEvents.loading = true;
                        new ContactLoadTask(context).execute(new Void[0]);
                    }
                    final ContactEvents cached = ContactEvents.cached;
                    birthdays = cached == null ? new ContactEvents() : new ContactEvents(cached);
                }

                // This local cursor shadows the field calendar inside the block. The field, which
                // stays the creation time, is what the week rows test later for settings.selected.
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(rangeStart);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // now.gmtoff is the current UTC offset. The same offset converts every midnight in
                // the range to a Julian day.
                final Time now = new Time();
                now.setToNow();

                // One iteration per day. Range 6 gives 42 days, and each day is stored with a
                // list, even an empty one.
                while (calendar.getTimeInMillis() < rangeEnd) {
                    final long startTime = calendar.getTimeInMillis();
                    // Each day is the half-open window from midnight to 23:59:59, also on a day of
                    // 23 or 25 hours. An event is listed on every day it overlaps.
                    final Calendar nextDay = (Calendar) calendar.clone();
                    nextDay.add(Calendar.DATE, 1);
                    final long endTime = nextDay.getTimeInMillis() - DateUtils.SECOND_IN_MILLIS;
                    // The Julian day of this midnight is compared with the events' own
                    // startJulianDay and endJulianDay fields.
                    final int startJulianDay = Time.getJulianDay(startTime, now.gmtoff);

                    final int calendarMonth = calendar.get(Calendar.MONTH);
                    final int calendarDay = calendar.get(Calendar.DATE);

                    // Each month's day table is created the first time a day of that month is
                    // reached.
                    SparseArray<List<CalendarEvent>> monthMap =
                            (SparseArray<List<CalendarEvent>>) events.events.get(calendarMonth);
                    if (monthMap == null) {
                        monthMap = new SparseArray<List<CalendarEvent>>();
                        events.events.put(calendarMonth, monthMap);
                    }

                    final List<CalendarEvent> dayEvents = new ArrayList<CalendarEvent>();

                    // The list is walked backwards so that remove(i) only shifts entries already
                    // visited.
                    for (i = monthEvents.size() - 1; i >= 0; i--) {
                        final CalendarEvent event = monthEvents.get(i);
                        // An event overlaps the day when it ends after midnight and starts before
                        // 23:59:59. Example: an event from 22:00 to 01:00 matches both days.
                        if (startTime < event.endMillis && event.startMillis < endTime) {
                            if (!(event instanceof Birthday) && !event.allDay && (
                                    event.startJulianDay == startJulianDay - 1 && event.endJulianDay == startJulianDay)) {
                                // skip an event from the previous day that ends early in the morning
                                final Calendar end = Calendar.getInstance();
                                end.setTimeInMillis(event.endMillis);
                                // Only a timed, non-birthday event that began yesterday and ends
                                // today before 06:00 is skipped. One ending at 06:00 or later is
                                // still listed on both days.
                                if (end.get(Calendar.HOUR_OF_DAY) < 6) {
                                    continue;
                                }
                            }
                            // The event is listed on this day whether or not it is removed. An
                            // event lying wholly inside the day cannot overlap a later day, so it
                            // leaves the search list and later days scan fewer events. Multi-day
                            // events stay in the list.
                            dayEvents.add(event);
                            if (event.startMillis >= startTime && endTime >= event.endMillis) {
                                monthEvents.remove(i);
                            }
                        }
                    }

                    // Birthdays match on month and day only, so the year is ignored. Each is
                    // removed once placed, so it appears on at most one day of the range.
                    for (i = birthdays.size() - 1; i >= 0; i--) {
                        final Birthday event = birthdays.get(i);

                        if (event.date.get(Calendar.MONTH) == calendarMonth &&
                                event.date.get(Calendar.DATE) == calendarDay) {
                            dayEvents.add(event);
                            birthdays.remove(i);
                        }
                    }

                    // Every day list is sorted once here with EventComparator. The cell code may
                    // reorder it again with sortForDisplay.
                    Collections.sort(dayEvents, new EventComparator(context));
                    monthMap.put(calendarDay, dayEvents);
                    dayEvents.size();
                    // The cursor moves by a calendar day, not by DAY_IN_MILLIS, so it stays on
                    // midnight across daylight-saving changes.
                    calendar.add(Calendar.DATE, 1);
                }
            } else {
                // Without birthdays the same grouping runs. The difference is that each day ends
                // at 23:59:59 on a reused Calendar instead of the next midnight minus one second.
                final List<CalendarEvent> monthEvents;
                if (settings.hasFlag(8)) {
                    monthEvents = CalendarEvent.queryEvents(context, rangeStart, rangeEnd);
                } else {
                    monthEvents = CalendarEvent.queryVisibleEvents(context, rangeStart, rangeEnd);
                }

                // Another local cursor that shadows the field calendar, as in the birthday branch.
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(rangeStart);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // end is reused for every day. Each iteration resets it to the cursor's midnight
                // before setting the clock fields, so its milliseconds stay 0.
                final Calendar end = Calendar.getInstance();
                final Time now = new Time();
                now.setToNow();

                while (calendar.getTimeInMillis() < rangeEnd) {
                    final int currentJulianDay = Time.getJulianDay(calendar.getTimeInMillis(), now.gmtoff);
                    final int calendarMonth = calendar.get(Calendar.MONTH);
                    final int calendarDay = calendar.get(Calendar.DATE);

                    SparseArray<List<CalendarEvent>> monthMap =
                            (SparseArray<List<CalendarEvent>>) events.events.get(calendarMonth);
                    if (monthMap == null) {
                        monthMap = new SparseArray<List<CalendarEvent>>();
                        events.events.put(calendarMonth, monthMap);
                    }

                    final List<CalendarEvent> dayEvents = new ArrayList<CalendarEvent>();
                    end.setTimeInMillis(calendar.getTimeInMillis());
                    end.set(Calendar.HOUR_OF_DAY, 23);
                    end.set(Calendar.MINUTE, 59);
                    end.set(Calendar.SECOND, 59);

                    for (i = monthEvents.size() - 1; i >= 0; i--) {
                        final CalendarEvent event = monthEvents.get(i);
                        if (calendar.getTimeInMillis() < event.endMillis && event.startMillis < end.getTimeInMillis()) {
                            // Same early-morning rule as above. No Birthday check is needed
                            // because this branch never adds birthdays.
                            if (!event.allDay && event.startJulianDay == currentJulianDay - 1
                                    && event.endJulianDay == currentJulianDay) {
                                // skip an event from the previous day that ends early in the morning
                                final Calendar eventEnd = Calendar.getInstance();
                                eventEnd.setTimeInMillis(event.endMillis);
                                if (eventEnd.get(Calendar.HOUR_OF_DAY) < 6) {
                                    continue;
                                }
                            }
                            dayEvents.add(event);
                            // As above, an event fully inside the day is dropped from later scans.
                            if (event.startMillis >= calendar.getTimeInMillis() && end.getTimeInMillis() >= event.endMillis) {
                                monthEvents.remove(i);
                            }
                        }
                    }

                    Collections.sort(dayEvents, new EventComparator(context));
                    monthMap.put(calendarDay, dayEvents);
                    dayEvents.size();

                    calendar.add(Calendar.DATE, 1);
                }
            }
        }

        // weekStart is a separate copy used only for counting, so date still holds the first drawn
        // day when the row loop starts.
        final Calendar weekStart = Calendar.getInstance();
        weekStart.setTimeInMillis(date.getTimeInMillis());

        // Counts the weeks to draw. At least getWeekCount weeks are drawn, more while a week still
        // starts in the displayed month, and never more than |dateRange|. For example, range 6
        // with a 5-week minimum adds a sixth week only when that week starts in the month.
        for (i = 0; i < Math.abs(settings.dateRange) && (i < getWeekCount(settings) || weekStart.get(Calendar.MONTH) == settings.displayedMonth); i++, weekStart.add(Calendar.DATE, 7)) {
        }
        // i now holds the number of rows to draw, as computed by the empty loop above.
        settings.weeksShown = i;

        // The container is emptied first because every row below is appended with addView.
        views.removeAllViews(R.id.layout_weeks);

        // event views
        for (i = 0; i < settings.weeksShown; i++) {
            // weekOfMonth is the row index. Row 0 gets showEvents, the per-cell weekday names in
            // expanded layouts and the full lunar label in its first column.
            final int weekOfMonth = i;

            // date moves forward a day per cell in the loop below. Each row therefore takes its
            // own midnight snapshot at the start of its week.
            final Calendar rangeCal = Calendar.getInstance();

            rangeCal.setTimeInMillis(date.getTimeInMillis());
            rangeCal.set(Calendar.HOUR_OF_DAY, 0);
            rangeCal.set(Calendar.MINUTE, 0);
            rangeCal.set(Calendar.SECOND, 0);
            rangeCal.set(Calendar.MILLISECOND, 0);

            // The row-level selected flag is true when the creation time lies strictly inside this
            // week, which ends one second before the next week's start. Only createWeeksLayout
            // sees it, because the cell loop then overwrites selected with the in-month test.
            final long startOfWeek = rangeCal.getTimeInMillis();
            // check current date is in between
            settings.selected = startOfWeek < calendar.getTimeInMillis() && calendar.getTimeInMillis() < startOfWeek + DateUtils.WEEK_IN_MILLIS - DateUtils.SECOND_IN_MILLIS;

            // The row layout depends on the secondary mode and can be overridden.
            RemoteViews row = createWeeksLayout(context, settings);

            // The week number is read from the Thursday of the row's week. Example: a row starting
            // on Monday (2) steps to 3, 4, 5, so weekOffset is 3 and the Thursday is three days
            // later.
            if (isWeekNumberShown(settings)) {
                final long rowStart = date.getTimeInMillis();
                int dow = date.get(Calendar.DAY_OF_WEEK);
                int weekOffset = 0;
                while (dow != Calendar.THURSDAY) {
                    weekOffset++;
                    if (dow >= 7) dow = 0;
                    else dow++;
                }
                final long thursday = rowStart + weekOffset * DateUtils.DAY_IN_MILLIS;
                final Time time = new Time();
                time.set(thursday); // target thursday in this row's week
                row.setViewVisibility(R.id.text_weeknumber, View.VISIBLE);
                row.setTextViewText(R.id.text_weeknumber, String.valueOf(time.getWeekNumber()));
                onWeekNumberBound(settings, row);
            } else {
                row.setViewVisibility(R.id.text_weeknumber, View.GONE);
            }
            // date advances one calendar day per cell. After seven cells it sits on the next row's
            // first day, which the next row's snapshot relies on.
            for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++, date.add(Calendar.DATE, 1)) {

                // A cell is marked as today only when day, month and year all match
                // settings.calendar.
                settings.today = settings.calendar.get(Calendar.DATE) == date.get(Calendar.DATE)
                        && settings.calendar.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                        && settings.calendar.get(Calendar.YEAR) == date.get(Calendar.YEAR);
                // selected now means the cell lies in the displayed month. Cells spilling into the
                // months before and after get false.
                settings.selected = settings.displayedMonth == date.get(Calendar.MONTH);
                // Only cells in the first row enter bindDay with showEvents set.
                settings.showEvents = weekOfMonth == 0;

                // The cell wraps the shared settings whose today, selected and showEvents were
                // just set for this day, and bindDay is called with it before any text is written.
                final DayCellViews cellView = new DayCellViews(dayOfWeek, row, settings);

                bindDay(cellView);

                // Stickers are keyed by date's millis divided by DAY_IN_MILLIS, which is whole
                // days since the epoch in UTC. In a zone ahead of UTC, local midnight still falls
                // on the previous UTC day, so the key is that day's number.
                final String sticker = (String) ((SparseArray) DispatchHolder.loadStickers(context).payload)
                        .get((int) (date.getTimeInMillis() / DateUtils.DAY_IN_MILLIS));

                if (!TextUtils.isEmpty(sticker)) {
                    // The sticker name must be a key of DrawableCatalog.drawableNames. A missing
                    // key gives null, and the unboxing cast then throws a NullPointerException.
                    final int drawableId = (Integer) DrawableCatalog.drawableNames.get(sticker);

                    int layoutId;
                    // The sticker layout follows the secondary mode, checked lunar first, then
                    // labeled, else the small variant.
                    if (settings.isSecondaryLunar()) {
                        layoutId = R.layout.view_sticker_img_left;
                    } else if (settings.isSecondaryLabeled()) {
                        layoutId = R.layout.view_sticker_img;
                    } else {
                        layoutId = R.layout.view_sticker_img_small;
                    }

                    final RemoteViews eventRow = new RemoteViews(context.getPackageName(), layoutId);
                    eventRow.setImageViewResource(R.id.img_sticker, drawableId);

                    // The sticker goes into the cell's date container, layoutDateIds[dayOfWeek].
                    row.addView(DayCellViews.layoutDateIds[dayOfWeek], eventRow);
                }

                // The list built earlier is looked up by month and day. A day that was never
                // filled, for example when no events were queried, gets EventMap.EMPTY_EVENTS.
                final int calendarMonth = date.get(Calendar.MONTH);
                final int calendarDay = date.get(Calendar.DATE);
                SparseArray<List<CalendarEvent>> monthMap =
                        (SparseArray<List<CalendarEvent>>) events.events.get(calendarMonth);
                List<CalendarEvent> dayEvents;
                if (monthMap == null || (dayEvents = monthMap.get(calendarDay)) == null) {
                    dayEvents = EventMap.EMPTY_EVENTS;
                }

                // Flag 8 builds get no day click. For other builds, birthdays and other events are
                // counted separately and passed as extras.
                if (!settings.hasFlag(8)) {
                    int numNormalEvents = 0;
                    int numBirthdays = 0;
                    for (CalendarEvent event : dayEvents) {
                        if (event instanceof Birthday) {
                            numBirthdays++;
                        } else {
                            numNormalEvents++;
                        }
                    }
                    final Intent openDayIntent = new Intent().setAction("com.selvetor.chronos.VIEW_DATE_INFO")
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .putExtra("date", date.getTimeInMillis())
                            .putExtra("num_event", numNormalEvents)
                            .putExtra("num_birthday", numBirthdays);

                    // The request code is the day's millis cast to int, which differs between the
                    // days of one build. Together with FLAG_UPDATE_CURRENT, a rebuild refreshes
                    // the extras of a day's existing intent.
                    final PendingIntent openDayClickIntent = PendingIntent.getActivity(context,
                            (int) date.getTimeInMillis(), openDayIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    row.setOnClickPendingIntent(DayCellViews.layoutDateIds[dayOfWeek], openDayClickIntent);
                }

                // A hidden cell keeps its sticker and click intent but skips the date text and all
                // secondary content.
                if (cellView.hidden) {
                    continue;
                }

                // Every branch below writes the day of month as plain digits.
                final WidgetSettings cellSettings = cellView.settings;
                if (!cellSettings.today) {
                    row.setTextViewText(DayCellViews.textSolarDateIds[dayOfWeek], String.valueOf(date.get(Calendar.DATE)));
                } else {
                    if (cellSettings.isSecondaryLabeled() || cellSettings.isSecondaryLunar() || cellSettings.isSecondaryCustom()) {
                        row.setTextViewText(DayCellViews.textSolarDateIds[dayOfWeek], String.valueOf(date.get(Calendar.DATE)));
                    } else {
                        row.setTextViewText(DayCellViews.textSolarDateIds[dayOfWeek], String.valueOf(date.get(Calendar.DATE)));
                    }
                }

                // Expanded layouts hide the shared header, so first-row cells show their own
                // weekday. short_name_of_week is indexed by the Calendar weekday constant and
                // cached in a static on first use.
                if (weekOfMonth == 0 && isExpandedLayout(settings)) {
                    if (DayCellViews.dayNames == null) {
                        DayCellViews.dayNames = context.getResources().getStringArray(R.array.short_name_of_week);
                    }
                    row.setViewVisibility(DayCellViews.textDayOfWeekIds[dayOfWeek], View.VISIBLE);
                    row.setTextViewText(DayCellViews.textDayOfWeekIds[dayOfWeek], DayCellViews.dayNames[date.get(Calendar.DAY_OF_WEEK)]);
                }

                // Custom mode draws, for in-month cells only, a moon view built from the
                // illumination of that date. It replaces anything already in the events container
                // and draws no events.
                if (settings.isSecondaryCustom()) {
                    if (settings.selected) {
                        final DispatchHolder moon = new DispatchHolder(date);
                        final double moonAge = moon.getMoonIllumination();

                        final RemoteViews moonView = createMoonView(context, settings, moonAge);
                        cellView.showEvents();

                        cellView.views.removeAllViews(DayCellViews.layoutEventsIds[cellView.index]);
                        cellView.addEventView(moonView);
                    }
                } else if (settings.isSecondaryLunar()) {
                    // Lunar mode writes a second date from settings.calendarType. A null
                    // icuCalendar gives day 0, and the text "0" on the plain path.
                    final CalendarType ct = settings.calendarType;
                    final android.icu.util.Calendar lunarCal = ct.icuCalendar;
                    final int day;
                    if (lunarCal == null) {
                        day = 0;
                    } else {
                        lunarCal.setTime(date.getTime());
                        day = CalendarType.dayOf(ct.icuCalendar);
                    }

                    // The full formatted label appears when CalendarType.dayOf returns 1, and on
                    // the grid's first cell, so the top-left always carries a full label. Every
                    // other cell gets a shorter text.
                    if (day == 1 || (weekOfMonth == 0 && dayOfWeek == 0)) {
                        final String dayText = ct.format(date);
                        cellView.views.setTextViewText(DayCellViews.textLunarDateIds[cellView.index], dayText);
                    } else {
                        String dayText;
                        // labelKind 6 formats the day with LunarFormatter. Any other kind prints
                        // the plain day number.
                        if (ct.icuCalendar == null) {
                            dayText = "0";
                        } else if (AdPlacementType.labelKind(ct.type) != 6) {
                            final android.icu.util.Calendar dayCal = ct.icuCalendar;
                            int lunarDay;
                            if (dayCal == null) {
                                lunarDay = 0;
                            } else {
                                dayCal.setTime(date.getTime());
                                lunarDay = CalendarType.dayOf(ct.icuCalendar);
                            }
                            dayText = String.valueOf(lunarDay);
                        } else {
                            ct.icuCalendar.setTime(date.getTime());
                            dayText = LunarFormatter.format(ct.icuCalendar, date);
                        }
                        cellView.views.setTextViewText(DayCellViews.textLunarDateIds[cellView.index], String.valueOf(dayText));
                    }

                    // A lunar cell shows at most one event icon: the first entry after
                    // toDisplayList and sortForDisplay.
                    if (!dayEvents.isEmpty()) {
                        final List<CalendarEvent> displayEvents = EventMap.toDisplayList(context, dayEvents);
                        CalendarEvent.sortForDisplay(displayEvents);

                        row.setViewVisibility(DayCellViews.imgEventIds[dayOfWeek], View.VISIBLE);
                        bindEvent(row, DayCellViews.imgEventIds[dayOfWeek], settings, displayEvents.get(0));
                    }
                } else {
                    // The remaining modes are dots when hasDots and titles when labeled. With
                    // neither, the cell gets no event content.
                    final CalendarType ct = settings.calendarType;
                    boolean useCategory = hasDots || settings.isSecondaryLabeled();

                    if (useCategory) {
                        if (settings.isSecondaryLabeled()) {
                            // Only labeled mode converts to the display list. Dot mode sorts the
                            // day list as grouped.
                            dayEvents = EventMap.toDisplayList(context, dayEvents);
                        }

                        CalendarEvent.sortForDisplay(dayEvents);
                        if (hasDots) {
                            // Days without events leave the events container untouched.
                            if (!dayEvents.isEmpty()) {
                                cellView.showEvents();
                                cellView.views.removeAllViews(DayCellViews.layoutEventsIds[cellView.index]);

                                // At most five dots are drawn, one per eventImageIds slot. The
                                // container layout is chosen to match that count, and
                                // FLAG_USE_EVENT_DASH selects the dash variants.
                                final int actualDisplay = Math.min(dayEvents.size(), 5);

                                int eventLayoutRes;
                                if (settings.hasFlag(WidgetSettings.FLAG_USE_EVENT_DASH)) {
                                    switch (actualDisplay) {
                                        default:
                                        case 5:
                                            eventLayoutRes = R.layout.img_event_container_dash_5;
                                            break;
                                        case 4:
                                            eventLayoutRes = R.layout.img_event_container_dash_4;
                                            break;
                                        case 3:
                                            eventLayoutRes = R.layout.img_event_container_dash_3;
                                            break;
                                        case 2:
                                            eventLayoutRes = R.layout.img_event_container_dash_2;
                                            break;
                                        case 1:
                                            eventLayoutRes = R.layout.img_event_container_dash;
                                            break;
                                    }
                                } else {
                                    switch (actualDisplay) {
                                        default:
                                        case 5:
                                            eventLayoutRes = R.layout.img_event_container_nopad_5;
                                            break;
                                        case 4:
                                            eventLayoutRes = R.layout.img_event_container_nopad_4;
                                            break;
                                        case 3:
                                            eventLayoutRes = R.layout.img_event_container_nopad_3;
                                            break;
                                        case 2:
                                            eventLayoutRes = R.layout.img_event_container_nopad_2;
                                            break;
                                        case 1:
                                            eventLayoutRes = R.layout.img_event_container_nopad;
                                            break;
                                    }
                                }

                                // Slot k binds event k of the sorted list. Slots beyond
                                // actualDisplay are left unbound.
                                final RemoteViews dotRow = new RemoteViews(context.getPackageName(), eventLayoutRes);
                                for (int k = 0; k < actualDisplay; k++) {
                                    bindEvent(dotRow, eventImageIds[k], settings, dayEvents.get(k));
                                }

                                cellView.addEventView(dotRow);
                            }
                        } else if (settings.calendarType.isActive() || !dayEvents.isEmpty()) {
                            // Title mode runs when the day has events or an active calendarType
                            // adds a label row. The container is cleared first because rows are
                            // appended.
                            cellView.showEvents();

                            cellView.views.removeAllViews(DayCellViews.layoutEventsIds[cellView.index]);

                            // The height-based limit is multiplied for short ranges: by 4 for a
                            // one-week range and by 2 for two weeks. Example: a limit of 3 becomes
                            // 12 for one week.
                            int maxEventCount = getMaxEvents(settings);
                            switch (Math.abs(settings.dateRange)) {
                                case 1:
                                    maxEventCount *= 4;
                                    break;
                                case 2:
                                    maxEventCount *= 2;
                                    break;
                            }

                            // An active calendarType spends one slot on its formatted date label,
                            // placed above the events.
                            if (settings.calendarType.isActive()) {
                                final RemoteViews eventRow = createTitleView(context, settings);
                                final String label = ct.format(date);
                                eventRow.setTextViewText(R.id.text_event, label);
                                cellView.addEventView(eventRow);
                                maxEventCount--;
                            }

                            // If the events do not fit, one slot is kept for the overflow dot row.
                            // Example: 5 events with maxEventCount 3 draw 2 titles and then dots
                            // for the other 3, while 3 events draw 3 titles and no dots. With
                            // maxEventCount 1 or less no title is drawn and the dots start at the
                            // first event.
                            int displayCount = dayEvents.size();
                            if (displayCount > maxEventCount) {
                                displayCount = maxEventCount - 1;
                            }

                            int shown;
                            for (shown = 0; shown < displayCount; shown++) {
                                final RemoteViews eventRow = createEventView(context, settings, dayEvents.get(shown));
                                cellView.addEventView(eventRow);
                            }

                            if (shown < dayEvents.size()) {
                                // At most five overflow dots are drawn, and events beyond them are
                                // not shown.
                                int actualDisplay = Math.min(dayEvents.size() - shown, 5);

                                int eventLayoutRes;
                                switch (actualDisplay) {
                                    default:
                                    case 5:
                                        eventLayoutRes = R.layout.img_event_container_5;
                                        break;
                                    case 4:
                                        eventLayoutRes = R.layout.img_event_container_4;
                                        break;
                                    case 3:
                                        eventLayoutRes = R.layout.img_event_container_3;
                                        break;
                                    case 2:
                                        eventLayoutRes = R.layout.img_event_container_2;
                                        break;
                                }

                                final RemoteViews dotRow = new RemoteViews(context.getPackageName(), eventLayoutRes);

                                for (int j = 0; j < actualDisplay; j++) {
                                    final CalendarEvent event = dayEvents.get(j + shown);

                                    // Overflow dots only take a colour filter from event.color,
                                    // unlike the bindEvent used in dot mode.
                                    dotRow.setInt(eventImageIds[j], "setColorFilter", event.color);
                                }
                                cellView.addEventView(dotRow);
                            }
                        }
                    }
                }
            }
            // The finished row is appended to layout_weeks in week order.
            views.addView(R.id.layout_weeks, row);
        }
        // onBuilt runs only for builds without flag 8. The default does nothing.
        final BuiltWidget built = new BuiltWidget(context, views, settings);
        if (!settings.hasFlag(8)) {
            onBuilt(context, built);
        }

        return built;
    }

    /**
     * The base builder has no ThemePackage to report.
     */
    @Override
    public ThemePackage getStyleLevel() {
        return null;
    }

    /**
     * Expanded means any of the labeled, lunar or custom secondary modes. It hides the shared
     * weekday header, lowers getWeekCount's minimum to 5 and adds weekday names to first-row
     * cells.
     */
    public static boolean isExpandedLayout(WidgetSettings settings) {
        return settings.isSecondaryLabeled() || settings.isSecondaryLunar() || settings.isSecondaryCustom();
    }

    /**
     * Default binding of one event image, used for dot slots and the lunar event icon, with white
     * for both colour arguments and 0 for the other.
     */
    public void bindEvent(RemoteViews row, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(row, imageId, settings, event, 0, Color.WHITE, Color.WHITE);
    }

    /**
     * Called once per cell, after settings.today, selected and showEvents are set for that day and
     * before its date text is written.
     */
    public abstract void bindDay(DayCellViews cell);

    /**
     * Default title row for one event in labeled mode, with fixed gray, dark and white colours.
     */
    public RemoteViews createEventView(Context appContext, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(appContext, settings, event, Color.GRAY, 0xFF222222, Color.WHITE);
    }

    /**
     * Default label row for an active calendarType, with a fixed dark colour.
     */
    public RemoteViews createTitleView(Context appContext, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(appContext, 0xFF222222);
    }

    /**
     * Default moon view for custom mode, built from the illumination value of the cell's date.
     */
    public RemoteViews createMoonView(Context context, WidgetSettings settings, double moonAge) {
        return MoonPhases.buildMoonView(context, moonAge);
    }

    /**
     * Labeled and custom modes use the giant row layout, lunar the lunar one, and every other mode
     * the standard one.
     */
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant);
        } else if (settings.isSecondaryLunar()) {
            return createRemoteViews(context, R.layout.layout_weeks_lunar);
        } else {
            return createRemoteViews(context, R.layout.layout_weeks);
        }
    }

    /**
     * Weekday header text ids from left to right. buildViews writes the rotated weekday names into
     * them.
     */
    public static final int[] dayOfWeekTextIds = new int[]{
            R.id.text_dayOfWeek_0,
            R.id.text_dayOfWeek_1,
            R.id.text_dayOfWeek_2,
            R.id.text_dayOfWeek_3,
            R.id.text_dayOfWeek_4,
            R.id.text_dayOfWeek_5,
            R.id.text_dayOfWeek_6
    };

    /**
     * Scales a 0 to 255 value by bgOpacity counted in tenths, capped at 255. Example: 200 becomes
     * 100 at bgOpacity 5, stays 200 at 10, and 300 at 15 is capped to 255.
     */
    public static int scaleValue(int value, WidgetSettings settings) {
        return Math.min(value * settings.bgOpacity / 10, 255);
    }

    /**
     * Same scaling applied only to the colour's alpha, with red, green and blue kept. Example:
     * alpha 128 at bgOpacity 5 becomes 64.
     */
    public static int applyAlpha(int color, WidgetSettings settings) {
        return Color.argb(Math.min(Color.alpha(color) * settings.bgOpacity / 10, 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The one-row height (flag 2) passes 0 where other sizes pass 56.
     */
    public int getMaxEvents(WidgetSettings settings) {
        return MonthWidgetHelper.maxEventsForHeight(settings.hasFlag(2) ? 0 : 56, settings);
    }

    /**
     * Minimum week count for the counting loop: 5 for expanded layouts or when isDayInRange holds,
     * otherwise 6. |dateRange| still caps it.
     */
    public int getWeekCount(WidgetSettings settings) {
        return isExpandedLayout(settings) || settings.isDayInRange() ? 5 : 6;
    }

    /**
     * A RemoteViews for layoutId in this app's own package.
     */
    public static RemoteViews createRemoteViews(Context context, int layoutId) {
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Must return the whole-widget views containing every id used here, such as layout_weeks,
     * layout_title_bar, layout_date_header and the two month buttons.
     */
    public abstract RemoteViews buildBaseView(Context context, WidgetSettings settings);

    /**
     * Empty hook, called for each weekday header cell after its text is set.
     */
    public void onDayHeaderStyle(int dayViewId, RemoteViews views, WidgetSettings settings) {
    }

    /**
     * Empty hook, called with the finished widget unless flag 8 is set.
     */
    public void onBuilt(Context appContext, BuiltWidget built) {
    }

    /**
     * Short weekday names in the configuration's locale, indexed by the Calendar constants 1 to 7.
     */
    public String[] getShortWeekdayNames(Context appContext) {
        return DateFormatSymbols.getInstance(appContext.getResources().getConfiguration().locale).getShortWeekdays();
    }

    /**
     * Empty hook, called after a row's week number text is set.
     */
    public void onWeekNumberBound(WidgetSettings settings, RemoteViews row) {
    }

    /**
     * The default follows FLAG_SHOW_WEEK_NUMBER. buildViews calls it for settings.showWeekNumbers,
     * the header placeholder and every row.
     */
    public boolean isWeekNumberShown(WidgetSettings settings) {
        return settings.hasFlag(WidgetSettings.FLAG_SHOW_WEEK_NUMBER);
    }
}
