/*
 * A dark month-widget theme that keeps every DarkStyle behaviour except its name and its base
 * layout, which switches to the labeled dark-2 layout when the layout is expanded.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class Dark2Style extends DarkStyle {

    @Override
    public final String getName() {
        return "Dark2";
    }

    @Override
    public final RemoteViews buildBaseView(Context context, WidgetSettings ws) {
        return createRemoteViews(context, isExpandedLayout(ws) ? R.layout.widget_month_dark_2_labeled
                : R.layout.widget_month_dark_2);
    }
}
