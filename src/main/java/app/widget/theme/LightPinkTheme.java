/*
 * Pink variant of LightYellowTheme; besides its colors, it overrides the title row, the event rows
 * and the styling of selected days.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.dayinfo.CalendarEvent;

public final class LightPinkTheme extends LightYellowTheme {
    @Override
    public final String getName() {
        return "LightPink";
    }

    @Override
    public final int getPrimaryColor() {
        return -1499549;
    }

    @Override
    public final int getSecondaryColor() {
        return -5434281;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        // Repeats the literal returned by getPrimaryColor instead of calling it, so the two must
        // be changed together; createEventView below does the same.
        return MonthWidgetHelper.createTitleRow(context, -1499549);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, -1499549, -1499549, Color.WHITE);
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        // Today and ordinary days fall through to the parent. Only a selected day that is not
        // today gets the primary color on its solar text, and on its lunar text in lunar mode.
        if (settings.today) {
            super.bindDay(cell);
        } else if (settings.selected) {
            cell.setTextColor(-1499549);
        } else {
            super.bindDay(cell);
        }
    }
}
