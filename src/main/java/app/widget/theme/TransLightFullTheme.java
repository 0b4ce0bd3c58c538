/*
 * A theme with dark text whose base view buildTransparentView builds on the light Google-calendar
 * layout, using fully opaque white. It also reports MINIMAL as its style level.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

public final class TransLightFullTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "TransLightFull";
    }

    @Override
    public final int getTextColor() {
        return 0xFF222222;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return buildTransparentView(context, settings, R.layout.widget_month_google_cal_trans_light, 0xFFFFFFFF);
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
