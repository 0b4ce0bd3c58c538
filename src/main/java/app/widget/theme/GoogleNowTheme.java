/*
 * Abstract base for the Google Now style themes. Subclasses supply only the background image
 * through getBgHolderId; this class fixes the layouts, colors, paddings and event limit, and most
 * of its methods are final. buildViews runs the parent build and then sets the background image
 * and the month title. The base and weeks layouts are chosen from the expanded state, dayNumber
 * and the secondary-label mode. bindDay and bindEvent style grid cells, and onBuilt wires clicks
 * and padding once the views exist.
 */
package app.widget.theme;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

import java.util.Calendar;

public abstract class GoogleNowTheme extends MonthWidgetBuilder {

	/**
	 * Drawable resource that buildViews puts into img_bg_holder; it is the only abstract hook a
	 * subclass must implement.
	 */
	public abstract int getBgHolderId();

	@Override
	public final BuiltWidget buildViews(Context context, int widgetId) {
		BuiltWidget built = super.buildViews(context, widgetId);

		built.views
				.setImageViewResource(R.id.img_bg_holder, getBgHolderId());

		Calendar month = built.month;
		// calendar is an inherited field. When its year differs from the year of the displayed
		// month, the title includes the year.
		if (calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR)) {
			built.setText(R.id.text_month, MonthWidgetHelper
					.monthWithYear(context, built.settings, month));
		} else {
			built.setText(R.id.text_month,
					MonthWidgetHelper.monthName(context, month));
		}

		return built;
	}

	@Override
	public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
		if (isExpandedLayout(settings)) {
			return createRemoteViews(context, R.layout.widget_month_google_now_labeled);
		} else if (settings.dayNumber > 0 && settings.dayNumber < 320) {
			return createRemoteViews(context, R.layout.widget_month_google_now_densed);
		} else {
			return createRemoteViews(context, R.layout.widget_month_google_now);
		}
	}

	@Override
	public final RemoteViews createEventView(Context context, WidgetSettings settings,
	                                         CalendarEvent event) {
		return MonthWidgetHelper.createEventRow(context, settings, event,
				0xffff4081, 0xff222222, 0xffffffff);
	}

	@Override
	public final RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
		return MoonPhases.buildMoonViewNoTint(context, phase);
	}

	@Override
	public final RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
		if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
			return createRemoteViews(context, R.layout.layout_weeks_giant_divider_dark);
		} else if (settings.isSecondaryLunar()) {
			return createRemoteViews(context, R.layout.layout_weeks_lunar_divider_dark);
		} else {
			return createRemoteViews(context, settings.showWeekNumbers ?
					R.layout.layout_weeks_theme_material_img_bg : R.layout.layout_weeks_theme_material);
		}
	}

	@Override
	public final void bindDay(DayCellViews cell) {
		WidgetSettings settings = cell.settings;
		if (settings.today) {
			// Today uses the pink highlight in both layouts; only the expanded layout also darkens
			// the weekday and lunar labels.
			if (isExpandedLayout(settings)) {
				cell.setSolarBackground(R.drawable.today_drawable_pink);
				cell.setSolarColor(0xffffffff);
				cell.setDayOfWeekColor(0xff222222);
				cell.setLunarColor(0xff222222);
			} else {
				cell.showBackground();
				cell.setBackgroundImage(R.drawable.today_drawable_pink);
				cell.setSolarColor(0xffffffff);
			}

		} else {
			// In the compact layout, unselected non-today cells are hidden outright rather than
			// dimmed; selected cells keep their default look.
			if (!settings.selected) {
				if (isExpandedLayout(settings)) {
					cell.setSolarColor(0x77555555);
				} else {
					cell.hide();
				}
			}
		}

	}

	@Override
	public final void bindEvent(RemoteViews views, int imageId,
								WidgetSettings settings, CalendarEvent event) {
		// The third color stays pink only when flag 2 is clear and dayNumber is from 1 to 239. For
		// example, dayNumber 240, or flag 2 being set, gives white instead.
		if (!settings.hasFlag(2) && settings.dayNumber > 0
				&& settings.dayNumber < 240) {
			MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
					0, 0xffff4081, 0xffff4081);
			return;
		}
		MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
				0, 0xffff4081, 0xffffffff);
	}

	@Override
	public final void onBuilt(Context context, BuiltWidget built) {
		Calendar month = built.month;
		// Click targets are bound before the expanded early return, so every layout gets them.
		built.setOnClick(R.id.btn_widget_setting,
				MonthWidgetHelper.settingsIntent(context));
		WidgetSettings settings = built.settings;
		built.setOnClick(R.id.text_month,
				MonthWidgetHelper.monthTitleIntent(context, settings, month));

		if (isExpandedLayout(settings)) {
			return;
		}

		// Any of flags 1, 2 or 4 switches to the tighter padding set. The values are in dp, which
		// setPaddingDp converts.
		if (settings.hasFlag(2)
				|| settings.hasFlag(1)
				|| settings.hasFlag(4)) {
			built.setPaddingDp(context, R.id.layout_date_header, 4, 6, 4, 6);
			built.setPaddingDp(context, R.id.layout_weeks, 4, 0, 4, 4);
			built.setPaddingDp(context, R.id.layout_month, 0, 4, 16, 4);
		} else {
			built.setPaddingDp(context, R.id.layout_date_header, 20, 16, 20, 4);
			built.setPaddingDp(context, R.id.layout_weeks, 20, 0, 20, 12);
			built.setPaddingDp(context, R.id.layout_month, 0, 8, 24, 8);
		}
	}

	@Override
	public final int getMaxEvents(WidgetSettings settings) {
		Resources res = settings.resources;
		// Converts the dense image height from pixels to dp with float division and rounding; for
		// example, 240 px at density 2.0 gives 120. maxEventsForHeight then works from that dp
		// value.
		int height = Math.round(res.getDimensionPixelSize(
				R.dimen.theme_gg_now_img_height_densed) / res.getDisplayMetrics().density);
		// Flag 2 forces the height to 0, so the event count is computed as if the image took no
		// space.
		if (settings.hasFlag(2)) {
			height = 0;
		}
		return MonthWidgetHelper.maxEventsForHeight(height, settings);
	}

	@Override
	public final int getWeekCount(WidgetSettings settings) {
		return 5;
	}
}
