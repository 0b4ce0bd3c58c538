/*
 * Gradient theme variant with a fixed background drawable, whatever the settings, and its own
 * primary color 0xff000d89.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientDarkBlueTheme extends GradientBaseTheme {

	@Override
	public final String getName() {
		return "GradientDarkBlue";
	}

	@Override
	public final int getBackgroundId(WidgetSettings settings) {
		return R.drawable.bg_gradient_dark_blue;
	}

	@Override
	public final int getPrimaryColor() {
		return 0xff000d89;
	}
}
