/*
 * A theme with dark text whose base view buildTransparentView builds on the light Google-calendar
 * layout, using white at alpha 0x88.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class TransparentLightTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "TransparentLight";
    }

    @Override
    public final int getTextColor() {
        return 0xFF222222;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return buildTransparentView(context, settings, R.layout.widget_month_google_cal_trans_light, 0x88FFFFFF);
    }
}
