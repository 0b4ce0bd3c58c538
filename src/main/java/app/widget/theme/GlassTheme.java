/*
 * Builds the dark Glass month widget at the EXTREME style level. It inflates its own base and
 * weeks layouts, fixes the grid at five weeks and styles each day cell in bindDay. onBuilt sets
 * padding by flags and a click on the month title, and buildViews writes the title text after the
 * parent's build.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;
import promo.ads.ThemePackage;

import java.util.Calendar;

public final class GlassTheme extends MonthWidgetBuilder {

    @Override
    public final String getName() {
        return "Glass";
    }

    @Override
    public final boolean isLightBackground() {
        return false;
    }

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.EXTREME;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_glass);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_theme_glass);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;

        // Today takes precedence over selected: a day that is both gets the background image at
        // alpha 160 with no tint and keeps its default text colors.
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setBackgroundFilter(0, 160);
        } else if (!settings.selected) {
            cell.setSolarColor(1728053247);
        }
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        // Five weeks regardless of settings.
        return 5;
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Either flag 1 or flag 2 selects the tighter 8, 2, 8, 6 dp padding; otherwise every side
        // gets 16 dp.
        if (settings.hasFlag(1) || settings.hasFlag(2)) {
            built.setPaddingDp(context, R.id.layout_base, 8, 2, 8, 6);
        } else {
            built.setPaddingDp(context, R.id.layout_base, 16, 16, 16, 16);
        }
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // The parent builds first, then the title is set: the long form under flag 4, otherwise
        // the short form for names longer than 8 characters.
        BuiltWidget built = super.buildViews(context, widgetId);
        if (built.settings.hasFlag(4)) {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month));
        } else {
            built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month, 8));
        }
        return built;
    }
}
