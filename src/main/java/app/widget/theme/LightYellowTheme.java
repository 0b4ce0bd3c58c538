/*
 * Light theme that takes its base layout from LightBaseTheme and tints the header with
 * getPrimaryColor. buildBaseView is final but calls the overridable color getters, so subclasses
 * such as LightPurpleTheme and LightTealTheme recolor the header just by overriding those getters.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public class LightYellowTheme extends LightBaseTheme {

    @Override
    public String getName() {
        return "LightYellow";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews views = super.buildBaseView(context, settings);

        // Both the header image and the header layout get the color, so the two match.
        views.setInt(R.id.img_header_bg, "setColorFilter", getPrimaryColor());
        views.setInt(R.id.layout_date_header, "setBackgroundColor", getPrimaryColor());

        return views;
    }

    @Override
    public int getPrimaryColor() {
        return 0xffffa000;
    }

    @Override
    public int getSecondaryColor() {
        return 0xffe65100;
    }
}
