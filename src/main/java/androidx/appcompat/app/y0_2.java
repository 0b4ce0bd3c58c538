package androidx.appcompat.app;

import android.app.PendingIntent;
import android.content.Context;
import android.util.TypedValue;
import android.widget.RemoteViews;

import java.util.Calendar;

import app.widget.theme.WidgetSettings;
import util.DimensionUtils;

/**
 * The result of building a month widget: its views ({@code b}, also {@code views}), the settings
 * it was built with ({@code c}) and the month it shows ({@code d}).
 */
public final class y0_2 {
    public final RemoteViews b;
    public final RemoteViews views;
    public final WidgetSettings c;
    public final Calendar d;

    public y0_2(Context context, RemoteViews views, WidgetSettings settings) {
        this.b = views;
        this.views = views;
        this.c = settings;
        // A preview (flag 8) shows the current month; a placed widget the month the user chose.
        this.d = settings.hasFlag(8) ? Calendar.getInstance() : app.widget.theme.WidgetSettings.getUserMonthCalendar(context);
    }

    /** Sets a text. */
    public void G(int viewId, CharSequence text) {
        b.setTextViewText(viewId, text);
    }

    /** Sets a visibility. */
    public void J(int viewId, int visibility) {
        b.setViewVisibility(viewId, visibility);
    }

    /** Sets what a click does. */
    public void F(int viewId, PendingIntent intent) {
        b.setOnClickPendingIntent(viewId, intent);
    }

    /** Sets the padding in dp. */
    public void I(Context context, int viewId, int left, int top, int right, int bottom) {
        H(context, viewId, DimensionUtils.dpToPx(context, left), DimensionUtils.dpToPx(context, top),
                DimensionUtils.dpToPx(context, right), DimensionUtils.dpToPx(context, bottom));
    }

    /** Sets the padding in pixels. */
    public void H(Context context, int viewId, int left, int top, int right, int bottom) {
        b.setViewPadding(viewId, left, top, right, bottom);
    }

    /** Sets the text size in dp. */
    public void E(int viewId, float size) {
        b.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
