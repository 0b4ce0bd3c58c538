/*
 * Builds a month widget on a background image by supplying MonthWidgetBuilder's hooks. Every hook
 * this class overrides is final, so no subclass can change anything else about the look. The
 * primary colour reaches today's number, the event rows and the event images.
 */
package app.widget.theme;

import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import java.util.Calendar;

import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

/**
 * Base for the gradient themes: a gradient background image with white text. Subclasses supply
 * the background and the primary colour.
 */
public abstract class GradientBaseTheme extends MonthWidgetBuilder {
    /**
     * Takes the settings, so a subclass may choose a different drawable for each widget.
     */
    public abstract int getBackgroundId(WidgetSettings settings);

    /** Today's number and the text on event blocks. */
    public abstract int getPrimaryColor();

    @Override
    public final ThemePackage getStyleLevel() {
        return ThemePackage.COLORFUL;
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        // isExpandedLayout picks the labeled layout. That layout must hold the same img_bg and
        // text_month ids as the plain one, since both receive the same calls.
        RemoteViews views = createRemoteViews(context, isExpandedLayout(settings)
                ? R.layout.widget_month_gradient_labeled : R.layout.widget_month_gradient);
        views.setImageViewResource(R.id.img_bg, getBackgroundId(settings));
        // Opacity comes from scaleValue on full 0xFF with the widget's settings, as in the
        // calendar-app theme.
        views.setInt(R.id.img_bg, "setAlpha", scaleValue(0xFF, settings));
        return views;
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, built.settings, built.month));
        return built;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, Color.WHITE);
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, Color.WHITE, Color.WHITE, getPrimaryColor());
    }

    @Override
    public final void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setTextColor(getPrimaryColor());
        } else if (settings.selected) {
            cell.setTextColor(Color.WHITE);
        } else {
            // 0x55FFFFFF is white at alpha 0x55, about a third opaque; week numbers below get
            // alpha 0x99, a little over half.
            cell.setTextColor(0x55FFFFFF);
        }
    }

    @Override
    public final void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, 0, Color.WHITE, getPrimaryColor());
    }

    @Override
    public final void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        views.setTextColor(R.id.text_weeknumber, 0x99FFFFFF);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
        // No new-event button is wired here.
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }

    @Override
    public final int getWeekCount(WidgetSettings settings) {
        // Gives five week rows for every month and every setting.
        return 5;
    }
}
