/*
 * Changes only the name and base layout of NeonBaseTheme; every other behaviour is inherited from
 * it.
 */
package app.widget.theme;

import android.content.Context;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

public final class NeonBlueTheme extends NeonBaseTheme {

	@Override
	public final String getName() {
		return "NeonBlue";
	}

	@Override
	public final RemoteViews buildBaseView(Context context, WidgetSettings settings) {
		return createRemoteViews(context, R.layout.widget_month_neon_blue);
	}
}
