/*
 * Builds a light month widget on top of MonthWidgetBuilder. The base view takes a labelled or
 * plain light layout on white, and buildViews fills the header once the parent has built. The
 * create and bind hooks colour cells, event marks and rows from getPrimaryColor and
 * getSecondaryColor.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.dayinfo.CalendarEvent;
import promo.ads.ThemePackage;

/**
 * Base for the light flat themes: dark text on white, today on a disc of the secondary colour.
 * Subclasses change the primary and secondary colours.
 */
public class LightBaseTheme extends MonthWidgetBuilder {
    @Override
    public String getName() {
        return "Light";
    }

    /**
     * Colours event blocks in rows, and event marks on every cell except today's.
     */
    public int getPrimaryColor() {
        return 0xFF607D8B;
    }

    /**
     * Tints the today disc drawn behind the current day's number.
     */
    public int getSecondaryColor() {
        return 0xFF37474F;
    }

    @Override
    public ThemePackage getStyleLevel() {
        return ThemePackage.COLORFUL;
    }

    @Override
    public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews views = createRemoteViews(context, isExpandedLayout(settings)
                ? R.layout.widget_month_light_labeled : R.layout.widget_month_light);
        views.setInt(R.id.layout_base, "setBackgroundColor", applyAlpha(0xFFFFFFFF, settings));
        return views;
    }

    @Override
    public final BuiltWidget buildViews(Context context, int widgetId) {
        // Final, so every subclass keeps this header: the month name, plus the year unless
        // FLAG_HIDE_HEADER_YEAR hides it.
        BuiltWidget built = super.buildViews(context, widgetId);
        built.setText(R.id.text_month, MonthWidgetHelper.monthName(context, built.month));
        built.setText(R.id.text_year, String.valueOf(built.month.get(java.util.Calendar.YEAR)));
        built.setVisibility(R.id.text_year, built.settings.hasFlag(WidgetSettings.FLAG_HIDE_HEADER_YEAR) ? View.GONE : View.VISIBLE);
        return built;
    }

    @Override
    public RemoteViews createTitleView(Context context, WidgetSettings settings) {
        return MonthWidgetHelper.createTitleRow(context, 0xFF222222);
    }

    @Override
    public RemoteViews createEventView(Context context, WidgetSettings settings, CalendarEvent event) {
        return MonthWidgetHelper.createEventRow(context, settings, event, getPrimaryColor(), 0xFF222222, 0xFFFFFFFF);
    }

    @Override
    public RemoteViews createMoonView(Context context, WidgetSettings settings, double phase) {
        return MoonPhases.buildMoonViewNoTint(context, phase);
    }

    @Override
    public void bindDay(DayCellViews cell) {
        WidgetSettings settings = cell.settings;
        // Today is checked first, so a selected today still gets the disc with white text. Other
        // days use the same dark grey, opaque when selected and at alpha 0x44 otherwise.
        if (settings.today) {
            cell.showBackground();
            cell.setBackgroundImage(R.drawable.today_drawable);
            cell.setBackgroundFilter(getSecondaryColor(), -1);
            cell.setTextColor(0xFFFFFFFF);
        } else if (settings.selected) {
            cell.setTextColor(0xFF222222);
        } else {
            cell.setTextColor(0x44222222);
        }
    }

    @Override
    public void bindEvent(RemoteViews views, int imageId, WidgetSettings settings, CalendarEvent event) {
        // Drawable 0 keeps the layout's image. Marks take the primary colour, white on today's
        // disc, or the event's own colour when FLAG_USE_EVENT_COLOR is set.
        MonthWidgetHelper.bindEventImage(views, imageId, settings, event, 0, getPrimaryColor(), 0xFFFFFFFF);
    }

    @Override
    public void onBuilt(Context context, BuiltWidget built) {
        // With monthTapAction 1 this tap opens the settings, like the button below; otherwise it
        // opens the shown month's year.
        built.setOnClick(R.id.layout_month, MonthWidgetHelper.monthTitleIntent(context, built.settings, built.month));
        built.setOnClick(R.id.btn_widget_setting, MonthWidgetHelper.settingsIntent(context));
    }
}
