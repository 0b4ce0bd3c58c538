/*
 * Dark colour scheme for the horizontal medium style. The base view loads the dark horizontal
 * layout and sets its background image alpha from the settings before returning it. Today is drawn
 * with a background image and black text, selected days in white, and all other days are hidden.
 * Event images use white and black.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;

public final class DarkHorizontalMediumTheme extends HorizontalMediumStyle {
    @Override
    public final String getName() {
        return "DarkHorizontalMedium";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews base = MonthWidgetBuilder.createRemoteViews(context, R.layout.widget_month_horizontal_dark);
        // The alpha is scaleValue applied to 255 and the settings. It is set on img_bg here, so
        // every build starts with the adjusted opacity.
        base.setInt(R.id.img_bg, "setAlpha", scaleValue(0xFF, settings));
        return base;
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        final WidgetSettings settings = cell.settings;
        // Today shows the cell background, sets today_drawable on it and switches the number to
        // black so it stays readable on that image.
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setTextColor(Color.BLACK);
        } else if (settings.selected) {
            cell.setTextColor(Color.WHITE);
        } else {
            // Unselected cells are hidden outright rather than dimmed as in the other dark themes.
            cell.hide();
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId,
                                WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event,
                0, Color.WHITE, Color.BLACK);
    }
}
