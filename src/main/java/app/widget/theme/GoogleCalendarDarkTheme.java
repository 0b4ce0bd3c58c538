/*
 * Dark variant of the Google Calendar theme. It swaps in a black base layout whose background
 * alpha is derived from settings, and recolors day cells, event markers and week numbers with
 * light grey at different alphas. The weeks layout is chosen from the secondary-label mode in
 * settings, and everything not overridden here is inherited from GoogleCalendarBaseTheme.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

public final class GoogleCalendarDarkTheme extends GoogleCalendarBaseTheme {

	@Override
	public final String getName() {
		return "GoogleCalendarDark";
	}

	@Override
	public final ThemePackage getStyleLevel() {
		return ThemePackage.MINIMAL;
	}

	@Override
	public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
		RemoteViews view = createRemoteViews(context, R.layout.widget_month_google_cal_black);
		// scaleValue derives the background image alpha from full opacity 0xff and the widget
		// settings.
		view.setInt(R.id.img_bg, "setAlpha", scaleValue(0xff, settings));
		return view;
	}

	@Override
	public final void bindDay(DayCellViews cell) {
		WidgetSettings settings = cell.settings;
		if (settings.today) {
			// In the expanded layout only the day number gets the blue background, and the weekday
			// and lunar labels are lightened. The compact layout shows the whole cell background
			// with the same drawable.
			if (isExpandedLayout(settings)) {
				cell.setSolarBackground(R.drawable.today_drawable_blue);
				cell.setSolarColor(0xffffffff);
				cell.setDayOfWeekColor(0xffeeeeee);
				cell.setLunarColor(0xffeeeeee);
			} else {
				cell.showBackground();
				cell.setBackgroundImage(R.drawable.today_drawable_blue);
				cell.setSolarColor(0xffffffff);
			}

		} else {
			// Non-today days differ only in alpha over the same 0xeeeeee grey: selected days use
			// 0xff and 0x99, unselected days 0x55 and 0x44.
			if (settings.selected) {
				cell.setSolarColor(0xffeeeeee);
				cell.setLunarColor(0x99eeeeee);
			} else {
				cell.setSolarColor(0x55eeeeee);
				cell.setLunarColor(0x44eeeeee);
			}
		}
	}

	@Override
	public final void bindEvent(RemoteViews views, int imageId,
								WidgetSettings settings, CalendarEvent event) {
		MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
				0, 0xff1a72e6, 0xff1a72e6);
	}

	@Override
	public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
		// Uses the same faded color as unselected day numbers, so week numbers match them.
		views.setTextColor(R.id.text_weeknumber, 0x55eeeeee);
	}

	@Override
	public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
		// Labeled and custom modes are tested before lunar, so settings that match both get the
		// giant layout.
		if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
			return createRemoteViews(context, R.layout.layout_weeks_giant);
		} else if (settings.isSecondaryLunar()) {
			return createRemoteViews(context, R.layout.layout_weeks_lunar);
		} else {
			return createRemoteViews(context, settings.showWeekNumbers ?
					R.layout.layout_weeks_theme_ios_nonline_img_bg :
					R.layout.layout_weeks_theme_ios_nonline);
		}
	}

}
