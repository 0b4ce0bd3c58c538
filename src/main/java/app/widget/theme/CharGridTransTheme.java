/*
 * Builds the CharGridTheme base view and then hides its img_bg view, giving the same grid without
 * that background image under the name CharGridTrans.
 */
package app.widget.theme;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class CharGridTransTheme extends CharGridTheme {
    @Override
    public final String getName() {
        return "CharGridTrans";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
        RemoteViews remoteViews = super.buildBaseView(context, settings);
        remoteViews.setViewVisibility(R.id.img_bg, View.GONE);
        return remoteViews;
    }
}
