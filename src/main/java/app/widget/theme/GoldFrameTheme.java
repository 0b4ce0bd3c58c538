/*
 * Builds the month widget theme that frames today's cell and uses one accent color, 0xfffff629,
 * for the moon tint and event markers, and a darkened form of it for unselected day numbers.
 * buildViews lets the parent builder assemble the widget and then overwrites only the month title.
 * bindDay and bindEvent style individual cells, and onBuilt adjusts the header and the title click
 * after building. The theme reports a dark background, hides week numbers and fixes the grid at
 * five weeks.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import util.ColorMath;
import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

import java.util.Calendar;

public final class GoldFrameTheme extends MonthWidgetBuilder {

	/**
	 * Computed once when the class loads, by passing the accent color 0xfffff629 through
	 * ColorMath.darken. bindDay applies it to every non-today day that is not selected.
	 */
	public static final int UNSELECTED_DAY_COLOR =
			ColorMath.darken(0xfffff629, 0x555555);

	@Override
	public final String getName() {
		return "GoldFrame";
	}

	@Override
	public final BuiltWidget buildViews(Context context, int widgetId) {

		// The parent build runs first, so the title set below replaces whatever it put in
		// text_month.
		BuiltWidget built = super.buildViews(context, widgetId);
		Calendar month = built.month;
		// Flag 4 picks the short title. Otherwise names longer than 7 characters are shortened.
		if (built.settings.hasFlag(4)) {
			built.setText(R.id.text_month,
					MonthWidgetHelper.shortMonthName(context, month));
		} else {
			built.setText(R.id.text_month,
					MonthWidgetHelper.monthName(context,
							month, 7));
		}
		return built;
	}

	@Override
	public boolean isLightBackground() {
		// Overrides the default in ThemeRegistry, which reports a light background for every theme
		// except BevelDarkTheme.
		return false;
	}

	@Override
	public final ThemePackage getStyleLevel() {
		return ThemePackage.EXTREME;
	}

	@Override
	public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
		return createRemoteViews(context, R.layout.widget_month_gold_frame);
	}

	@Override
	public final RemoteViews createMoonView(Context context, WidgetSettings settings,
	                                        double phase) {
		RemoteViews views = MoonPhases.buildMoonView(context, phase);
		// buildMoonView has already applied a white color filter. RemoteViews applies its actions
		// in order, so this later setColorFilter call replaces that tint with the accent color.
		views.setInt(R.id.img_moon_phase, "setColorFilter", 0xfffff629);
		return views;
	}

	@Override
	public final boolean isWeekNumberShown(WidgetSettings settings) {
		return false;
	}

	@Override
	public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
		return createRemoteViews(context, R.layout.layout_weeks_theme_gold_frame);
	}

	@Override
	public final void bindDay(DayCellViews cell) {
		WidgetSettings settings = cell.settings;
		// Today gets only the frame background and keeps its default text colors; a selected
		// non-today day is left unchanged.
		if (settings.today) {
			cell.setLayoutBackground(R.drawable.today_gold_frame);

		} else {
			if (!settings.selected) {
				cell.setSolarColor(UNSELECTED_DAY_COLOR);
			}
		}
	}

	@Override
	public final void bindEvent(RemoteViews views, int imageId,
	                            WidgetSettings settings, CalendarEvent event) {
		// The same accent color is passed for both color arguments, so events draw in one color
		// whichever of the two the helper picks.
		MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
				0, 0xfffff629, 0xfffff629);
	}

	@Override
	public final void onBuilt(Context context, BuiltWidget built) {

		WidgetSettings settings = built.settings;
		// Both branches set visibility explicitly, so a header hidden under flag 2 comes back once
		// the flag is cleared.
		if (settings.hasFlag(2)) {
			built.setVisibility(R.id.layout_date_header, View.GONE);
		} else {
			built.setVisibility(R.id.layout_date_header, View.VISIBLE);
		}

		built.setOnClick(R.id.text_month,
				MonthWidgetHelper.monthTitleIntent(context, settings, built.month));
	}

	@Override
	public final int getWeekCount(WidgetSettings settings) {
		return 5;
	}
}
