/*
 * Recolours StrokedLightTheme's month widget for light text. The create hooks give white titles,
 * light-grey event blocks and the plain moon view. createWeeksLayout picks the dark week layout
 * that matches the secondary calendar mode, and the bind hooks set light colours for cells, marks
 * and week numbers.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

/**
 * Base for the dark stroked themes: StrokedLightTheme's layout rules with light text and a white
 * stroke around today. Subclasses supply the name and the base view.
 */
public abstract class StrokedTheme extends StrokedLightTheme {
    @Override
    public boolean usesDarkText() {
        return false;
    }

    @Override
    public RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, 0xFFFFFFFF);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        // Blocked rows are light grey with dark text. Plain rows are white, or the event's colour
        // when FLAG_USE_EVENT_COLOR is set.
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFFDDDDDD, 0xFFFFFFFF, 0xFF222222);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        return MoonPhases.buildMoonView(context, phase);
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Labelled or custom is checked before lunar, so it wins if both hold; any other mode gets
        // the plain layout.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant_theme_troked_dark);
        } else if (settings.isSecondaryLunar()) {
            return createRemoteViews(context, R.layout.layout_weeks_lunar_theme_troked_dark);
        }
        return createRemoteViews(context, R.layout.layout_weeks_theme_troked_dark);
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.setTextColor(0xFFFFFFFF);
            // Expanded cells put the today drawable behind the solar number with a dark solar
            // colour; other cells get a strong white stroke around the whole cell.
            if (isExpandedLayout(settings)) {
                cell.setSolarBackground(R.drawable.today_drawable);
                cell.setSolarColor(0xFF222222);
            } else {
                cell.setLayoutBackground(R.drawable.bg_white_stroked_strong);
            }
        } else if (settings.selected) {
            // Non-today days set both solar and lunar colours: near-white when selected, with
            // lunar at alpha 0x88, and otherwise both at alpha 0x44.
            cell.setSolarColor(0xFFEEEEEE);
            cell.setLunarColor(0x88EEEEEE);
        } else {
            cell.setSolarColor(0x44EEEEEE);
            cell.setLunarColor(0x44EEEEEE);
        }
    }

    @Override
    public void bindEvent(RemoteViews row, int imageId, WidgetSettings settings, CalendarEvent event) {
        // R.drawable.rect replaces the layout's image, and today's marks keep the same light grey.
        MonthWidgetHelper.bindEventImage(row, imageId, settings, event, R.drawable.rect, 0xFFDDDDDD, 0xFFDDDDDD);
    }

    @Override
    public void onWeekNumberBound(WidgetSettings settings, RemoteViews weekView) {
        weekView.setTextColor(R.id.text_weeknumber, 0x66EEEEEE);
    }
}
