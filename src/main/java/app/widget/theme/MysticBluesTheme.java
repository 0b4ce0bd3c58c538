/*
 * Identical to MysticPurpleTheme except for its name and base layout; all other behaviour is
 * inherited, most of it final there.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class MysticBluesTheme extends MysticPurpleTheme {

	@Override
	public final String getName() {
		return "MysticBlues";
	}

	@Override
	public RemoteViews buildBaseView(Context context, WidgetSettings settings) {
		return createRemoteViews(context, R.layout.widget_month_mystic_blue);
	}
}
