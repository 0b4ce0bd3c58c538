package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

public final class TransparentDarkFullTheme extends GoogleCalendarBaseTheme {
    @Override
    public final String getName() {
        return "TransparentDarkFull";
    }

    @Override
    public final int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view = createRemoteViews(context, R.layout.widget_month_google_cal_trans_dark);
        view.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xFF000000, settings));
        return view;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.MINIMAL;
    }
}
