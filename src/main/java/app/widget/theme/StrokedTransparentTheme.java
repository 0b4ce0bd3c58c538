/*
 * Transparent variant of the stroked theme that recolors the title, events, moon, day cells and
 * week numbers in white and translucent white. buildBaseView and createWeeksLayout pick layouts
 * from the expanded state and the secondary-label mode, and bindDay and bindEvent style each grid
 * cell. The class is not final, so a subclass can replace its non-final methods.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

public class StrokedTransparentTheme extends StrokedLightTheme {

	@Override
	public String getName() {
		return "StrokedTransparent";
	}

	@Override
	public RemoteViews createTitleView(Context context, WidgetSettings settings) {
		return MonthWidgetHelper.createTitleRow(context, 0xffffffff);
	}

	@Override
	public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
		// The expanded layout uses the dense variant of the transparent base layout.
		return createRemoteViews(context, isExpandedLayout(settings) ? R.layout.widget_month_stroked_trans_densed : R.layout.widget_month_stroked_trans);
	}

	@Override
	public RemoteViews createEventView(Context context, WidgetSettings settings,
	                                   CalendarEvent event) {
		return MonthWidgetHelper.createEventRow(context, settings, event,
				0xffdddddd, 0xffffffff, 0xff222222);
	}

	@Override
	public final RemoteViews createMoonView(Context context, WidgetSettings settings,
	                                        double phase) {
		// Uses the white-tinted moon image unchanged.
		return MoonPhases.buildMoonView(context, phase);
	}

	@Override
	public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
		if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
			// Labeled and custom modes are tested before lunar, so they take precedence when both
			// match.
			return createRemoteViews(context, R.layout.layout_weeks_giant_theme_troked_trans);
		} else if (settings.isSecondaryLunar()) {
			return createRemoteViews(context, R.layout.layout_weeks_lunar_theme_troked_trans);
		} else {
			return createRemoteViews(context, R.layout.layout_weeks_theme_troked_trans);
		}
	}

	@Override
	public final void bindDay(DayCellViews cell) {
		WidgetSettings settings = cell.settings;
		if (settings.today) {
			// The expanded layout highlights only the day number, with dark text and white labels.
			// The compact layout outlines the whole cell with a strong white stroke instead.
			if (isExpandedLayout(settings)) {
				cell.setSolarBackground(R.drawable.today_drawable);
				cell.setSolarColor(0xff222222);
				cell.setDayOfWeekColor(0xffffffff);
				cell.setLunarColor(0xffffffff);
			} else {
				cell.setLayoutBackground(R.drawable.bg_white_stroked_strong);
			}

		} else {
			// Unselected days fade to white at alpha 0x44; selected days keep their default
			// colors.
			if (!settings.selected) {
				cell.setSolarColor(0x44ffffff);
				cell.setLunarColor(0x44ffffff);
			}
		}

	}

	@Override
	public final void bindEvent(RemoteViews views, int imageId,
	                            WidgetSettings settings, CalendarEvent event) {
		// In lunar secondary mode no event marker is bound at all, so the image view stays as the
		// layout defines it.
		if (!settings.isSecondaryLunar()) {
			MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
					R.drawable.rect, 0xffffffff, 0xffffffff);
		}
	}

	@Override
	public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
		// Matches the unselected day color, so week numbers fade to the same degree.
		views.setTextColor(R.id.text_weeknumber, 0x44ffffff);
	}

	@Override
	public final int getWeekCount(WidgetSettings settings) {
		return 5;
	}
}
