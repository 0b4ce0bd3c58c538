/*
 * Uses CharGridTheme's base view unchanged except for a fixed dark colour filter on its background
 * image, under the name CharGridBlack.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class CharGridBlackTheme extends CharGridTheme {
    @Override
    public final String getName() {
        return "CharGridBlack";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews remoteViews = super.buildBaseView(context, settings);
        remoteViews.setInt(R.id.img_bg, "setColorFilter", 0xFF111111);
        return remoteViews;
    }
}
