/*
 * Builds a month widget in a calendar-app style by supplying MonthWidgetBuilder's hooks: the base
 * view, week layout, title and event rows, day colours and click targets. The month text, title
 * row, event rows and clicks are final. Subclasses therefore change only the base view, the text
 * colour, the week layout and the binding hooks, using buildTransparentView for a coloured
 * background.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

/**
 * The calendar-app look on white, and the base of the transparent themes, which change the base
 * view and, on dark backgrounds, the text colour.
 */
public class GoogleCalendarBaseTheme extends MonthWidgetBuilder {
    @Override
    public String getName() {
        return "GoogleCalendar";
    }

    @Override
    public ThemePackage getStyleLevel() {
        // This style has no ThemePackage, unlike the gradient themes, which return COLORFUL.
        return null;
    }

    /** The colour of the day numbers in the shown month. */
    public int getTextColor() {
        return 0xFF222222;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews view = createRemoteViews(context, R.layout.widget_month_google_cal);
        // The background image's alpha is full opacity, 0xFF, passed through scaleValue with the
        // widget's settings.
        view.setInt(R.id.img_bg, "setAlpha", scaleValue(0xFF, settings));
        return view;
    }

    /** A transparent theme's base view: the month, for light text, on color at the set opacity. */
    protected final RemoteViews buildTransparentView(Context context, WidgetSettings settings, int color) {
        // Uses the dark transparent layout by default; the other overload lets a theme pick its
        // own layout.
        return buildTransparentView(context, settings, R.layout.widget_month_google_cal_trans_dark, color);
    }

    /** A transparent theme's base view in the given layout, on color at the set opacity. */
    protected final RemoteViews buildTransparentView(Context context, WidgetSettings settings, int layout, int color) {
        RemoteViews view = createRemoteViews(context, layout);
        view.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(color, settings));
        return view;
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        BuiltWidget built = super.buildViews(context, widgetId);
        // The month text is set after super.buildViews, which produced built.month: the current
        // month for a preview, otherwise the one the user picked.
        built.setText(R.id.text_month, MonthWidgetHelper.monthWithYear(context, built.settings, built.month));
        return built;
    }

    @Override
    public final RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, getTextColor());
    }

    @Override
    public final RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, 0xFF1A72E6, getTextColor(), 0xFFFFFFFF);
    }

    @Override
    public RemoteViews createWeeksLayout(Context context, WidgetSettings settings) {
        // Labeled or custom secondary dates are checked first, so they take the giant layout even
        // when the lunar setting also holds. With no secondary line, the week-number setting
        // chooses the image-background layout.
        if (settings.isSecondaryLabeled() || settings.isSecondaryCustom()) {
            return createRemoteViews(context, R.layout.layout_weeks_giant);
        } else if (settings.isSecondaryLunar()) {
            return createRemoteViews(context, R.layout.layout_weeks_lunar);
        }
        return createRemoteViews(context, settings.showWeekNumbers
                ? R.layout.layout_weeks_theme_ios_nonline_img_bg : R.layout.layout_weeks_theme_ios_nonline);
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable_blue);
            cell.setSolarColor(0xFFFFFFFF);
        } else if (settings.selected) {
            cell.setSolarColor(getTextColor());
        } else {
            // Masking with 0x55FFFFFF keeps the colour and cuts an opaque alpha to 0x55, so
            // 0xFF222222 becomes 0x55222222, about a third opaque.
            cell.setSolarColor(getTextColor() & 0x55FFFFFF);
        }
    }

    @Override
    public void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, 0, 0xFF1A72E6, 0xFFFFFFFF);
    }

    @Override
    public void onWeekNumberBound(WidgetSettings settings, RemoteViews views) {
        // Week numbers get the same dimmed colour as unselected days.
        views.setTextColor(R.id.text_weeknumber, getTextColor() & 0x55FFFFFF);
    }

    @Override
    public final void onBuilt(Context context, BuiltWidget built) {
        built.setOnClick(R.id.text_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
        // Unlike GradientBaseTheme, this theme also wires the new-event button.
        built.setOnClick(R.id.btn_new_event, MonthWidgetHelper.newEventIntent(context));
    }
}
