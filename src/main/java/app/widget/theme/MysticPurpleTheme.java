/*
 * Dark month widget theme whose subclass MysticBluesTheme differs only in its base layout.
 * buildViews builds through the parent and then rewrites the month title, adding the year only
 * when the shown month is in a different year and flag 4 is clear. bindDay dims unselected days
 * and sets a background filter on today and, when week numbers are on, on every other day. onBuilt
 * then toggles the header, scales the title text and binds the clicks; the grid is always five
 * weeks.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import promo.ads.ThemePackage;

import java.util.Calendar;

public class MysticPurpleTheme extends MonthWidgetBuilder {

    @Override
    public String getName() {
        return "MysticPurple";
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
    	BuiltWidget built = super.buildViews(context, widgetId);
        Calendar month = built.month;
        // calendar is an inherited field. Flag 4 keeps the plain month name even when the year
        // differs.
        if (calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR)) {
            WidgetSettings settings = built.settings;
            if (settings.hasFlag(4)) {
				built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
            } else {
				built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, settings, month));
            }
        } else {
			built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, month));
        }

        return built;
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
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        return createRemoteViews(context, R.layout.widget_month_mystic_purple);
    }

    @Override
    public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        return createRemoteViews(context,
                settings.showWeekNumbers ? R.layout.layout_weeks_img_bg : R.layout.layout_weeks);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.setBackgroundFilter(0, 100);

        } else {
            if (!settings.selected) {
                cell.setSolarColor(0x55ffffff);
            }
        }
        // Runs after the branch above, so with week numbers shown every non-today day, selected or
        // not, also gets this filter.
        if (settings.showWeekNumbers && !settings.today) {
            cell.setBackgroundFilter(0, 0);
        }
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        WidgetSettings settings = built.settings;
        // Flags 1 and 2 both hide the header; the explicit VISIBLE branch restores it when neither
        // flag is set.
        if (settings.hasFlag(1)) {
            built.setVisibility(R.id.layout_date_header, View.GONE);
        } else if (settings.hasFlag(2)) {
            built.setVisibility(R.id.layout_date_header, View.GONE);
        } else {
            built.setVisibility(R.id.layout_date_header, View.VISIBLE);
        }
        if (settings.isDayInRange()) {
            // getDimension returns pixels, so dividing by density gives dp for setTextSizeDp. For
            // example, 40 px at density 2.0 becomes 20 dp, or 17 dp when isDayInRange applies the
            // 0.85 factor.
            float textSize = context.getResources().getDimension(
                    R.dimen.theme_mystic_header_text_size) * 0.85f
                    / context.getResources().getDisplayMetrics().density;
            built.setTextSizeDp(R.id.text_month, textSize);
        } else {
            float textSize = context.getResources().getDimension(
                    R.dimen.theme_mystic_header_text_size)
                    / context.getResources().getDisplayMetrics().density;
            built.setTextSizeDp(R.id.text_month, textSize);
        }

        Calendar month = built.month;
        built.setOnClick(R.id.text_month,
				MonthWidgetHelper.monthTitleIntent(context, settings, month));
        built.setOnClick(R.id.btn_widget_setting,
				MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        return 5;
    }
}
