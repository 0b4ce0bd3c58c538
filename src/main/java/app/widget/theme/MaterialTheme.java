/*
 * Light Material theme with a pink accent. The base layout depends on expanded mode, and the weeks
 * layout on the secondary-label mode. buildViews lets the superclass build first, then tints the
 * header icons and sets the month title. onBuilt always wires three click targets, and adjusts
 * padding by flags only in compact mode. getMaxEvents converts the header height from pixels to dp
 * and passes it to the shared event-count helper.
 */
package app.widget.theme;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

import app.dayinfo.CalendarEvent;

/**
 * Non-final, although isLightBackground, onBuilt and getMaxEvents are final and cannot be replaced
 * by a subclass.
 */
public class MaterialTheme extends MonthWidgetBuilder {
    @Override
    public String getName() {
        return "Material";
    }

    @Override
    public final boolean isLightBackground() {
        return true;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        int layoutRes = R.layout.widget_month_material;
        if (isExpandedLayout(settings))
            layoutRes = R.layout.widget_month_material_labeled;
        // Labeled layout in expanded mode, compact layout otherwise.
        return MonthWidgetBuilder.createRemoteViews(context, layoutRes);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFFFF4081, 0xFF222222, 0xFFFFFFFF);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings settings, double moonPhase) {
        // Untinted moon view for the light background, the same choice as HoloLightTheme.
        return MoonPhases.buildMoonViewNoTint(context, moonPhase);
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Labeled or custom selects the giant dark divider, then lunar, then the Material grid.
        // showWeekNumbers picks its _img_bg variant.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_giant_divider_dark);
        } else if (settings.isSecondaryLunar()) {
            return MonthWidgetBuilder.createRemoteViews(context, R.layout.layout_weeks_lunar_divider_dark);
        } else {
            return MonthWidgetBuilder.createRemoteViews(context,
                    settings.showWeekNumbers ? R.layout.layout_weeks_theme_material_img_bg : R.layout.layout_weeks_theme_material);
        }
    }

    @Override
    public void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        if (settings.today) {
            // Expanded today: white number on the pink solar background, with dark day-of-week and
            // lunar text. Compact today shows the full pink background image.
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable_pink);
                cell.setSolarColor(0xFFFFFFFF);
                cell.setDayOfWeekColor(0xFF222222);
                cell.setLunarColor(0xFF222222);
            } else {
                cell.showBackground();
                cell.setBackgroundImage(R.drawable.today_drawable_pink);
                cell.setSolarColor(0xFFFFFFFF);
            }
        } else if (!settings.selected) {
            // Only non-today, unselected days are dimmed. Selected days keep the layout's colours.
            cell.setTextColor(0x55444444);
        }
    }

    @Override
    public void bindEvent(RemoteViews views, int imageId,
                          WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, 0xFFFF4081, 0xFFFFFFFF);
    }

    @Override
    public BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        RemoteViews views = built.views;
        // The settings icon is grey and the new-event icon red, both set after the superclass
        // build.
        views.setInt(R.id.btn_widget_setting, "setColorFilter", 0xFF555555);
        views.setInt(R.id.btn_new_event, "setColorFilter", 0xFFFF4444);

        Calendar month = built.month;
        // The year is only added to the title for months outside the current year
        final String monthText = calendar.get(Calendar.YEAR) != month.get(Calendar.YEAR) ?
                MonthWidgetHelper.monthWithYear(context, built.settings, month) :
                MonthWidgetHelper.monthName(context, month);
        // The title is set after the icon tints. The existing comment covers when the year is
        // added.
        built.setText(R.id.text_month, monthText);
        return built;
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        Calendar month = built.month;
        // Clicks are wired before the expanded-mode return so that every layout gets them.
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
        built.setOnClick(R.id.btn_new_event, MonthWidgetHelper.newEventIntent(context));

        WidgetSettings settings = built.settings;
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, settings, month));

        // Expanded layouts return here and keep their own padding.
        if (isExpandedLayout(settings))
            return;

        // Any of flags 1, 4 or 2 gives 4dp sides. With none set, the header uses 20, 12, 20, 4 and
        // the weeks 20, 0, 20, 20.
        if (settings.hasFlag(1) ||
                settings.hasFlag(4) ||
                settings.hasFlag(2)) {
            built.setPaddingDp(context, R.id.layout_date_header, 4, 6, 4, 4);
            built.setPaddingDp(context, R.id.layout_weeks, 4, 0, 4, 4);
        } else {
            built.setPaddingDp(context, R.id.layout_date_header, 20, 12, 20, 4);
            built.setPaddingDp(context, R.id.layout_weeks, 20, 0, 20, 20);
        }
    }

    @Override
    public final int getMaxEvents(WidgetSettings settings) {
        final Resources resources = settings.resources;
        // getDimensionPixelSize returns pixels, and dividing by density gives dp. For example,
        // 168px at density 3.0 rounds to 56.
        final float density = resources.getDisplayMetrics().density;
        final int headerSize = Math.round(resources.getDimensionPixelSize(R.dimen.theme_material_header_height) / density);

        // With flag 2 set, 0 is passed in place of the header height, so the helper counts no
        // header space.
        return MonthWidgetHelper.maxEventsForHeight(
                settings.hasFlag(2) ? 0 : headerSize, settings);
    }
}
