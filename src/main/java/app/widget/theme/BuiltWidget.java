package app.widget.theme;

import android.app.PendingIntent;
import android.content.Context;
import android.util.TypedValue;
import android.widget.RemoteViews;

import java.util.Calendar;

import util.DimensionUtils;

/**
 * The result of building a month widget: its views, the settings it was built with and the month
 * it shows.
 */
public final class BuiltWidget {
    public final RemoteViews views;
    public final WidgetSettings settings;
    public final Calendar month;

    public BuiltWidget(Context context, RemoteViews views, WidgetSettings settings) {
        this.views = views;
        this.settings = settings;
        // A preview (flag 8) shows the current month; a placed widget the month the user chose.
        this.month = settings.hasFlag(8) ? Calendar.getInstance() : WidgetSettings.getUserMonthCalendar(context);
    }

    /** Sets a text. */
    public void setText(int viewId, CharSequence text) {
        views.setTextViewText(viewId, text);
    }

    /** Sets a visibility. */
    public void setVisibility(int viewId, int visibility) {
        views.setViewVisibility(viewId, visibility);
    }

    /** Sets what a click does. */
    public void setOnClick(int viewId, PendingIntent intent) {
        views.setOnClickPendingIntent(viewId, intent);
    }

    /** Sets the padding in dp. */
    public void setPaddingDp(Context context, int viewId, int left, int top, int right, int bottom) {
        setPadding(context, viewId, DimensionUtils.dpToPx(context, left), DimensionUtils.dpToPx(context, top),
                DimensionUtils.dpToPx(context, right), DimensionUtils.dpToPx(context, bottom));
    }

    /** Sets the padding in pixels. */
    public void setPadding(Context context, int viewId, int left, int top, int right, int bottom) {
        views.setViewPadding(viewId, left, top, right, bottom);
    }

    /** Sets the text size in dp. */
    public void setTextSizeDp(int viewId, float size) {
        views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
