/*
 * Gradient theme variant that picks its background drawable from the settings flags and supplies
 * its own primary color.
 */
package app.widget.theme;

import com.selvetor.chronos.R;

public final class GradientBlueTheme extends GradientBaseTheme {

	@Override
	public final String getName() {
		return "GradientBlue";
	}

	@Override
	public final int getBackgroundId(WidgetSettings settings) {
		// Any of flags 1, 2 or 4 selects the background variant without the bubble.
		if (settings.hasFlag(1) ||
				settings.hasFlag(2)
				|| settings.hasFlag(4)) {
			return R.drawable.bg_gradient_blue_no_bubble;
		} else {
			return R.drawable.bg_gradient_blue;
		}
	}

	@Override
	public final int getPrimaryColor() {
		return 0xff005669;
	}
}
