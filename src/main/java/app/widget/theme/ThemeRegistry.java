/*
 * Root type for every widget theme. It declares the identity and build hooks each theme implements
 * and holds THEMES, the list of theme instances. Subclasses override getName, getStyleLevel and
 * buildViews, and may override the boolean capability queries whose defaults are defined here.
 * THEMES is built once when the class initializes, so each entry is a single instance shared by
 * all code that reads the array.
 */
package app.widget.theme;

import android.content.Context;

import promo.ads.ThemePackage;

public abstract class ThemeRegistry {

	/**
	 * Public mutable field on the instance. Because THEMES entries are shared, setting it on one
	 * entry changes what every reader of that entry sees.
	 */
	public boolean preview;

	public abstract String getName();

	public boolean usesDarkText() {
		return false;
	}

	public boolean isLightBackground() {
		// By default every theme counts as light except BevelDarkTheme; dark themes such as
		// GoldFrameTheme and MysticPurpleTheme override this to return false.
		return !(this instanceof BevelDarkTheme);
	}

	public abstract ThemePackage getStyleLevel();

	/**
	 * Each theme builds its full widget for the given widget id; the themes in this package call
	 * the parent version first and then adjust the result.
	 */
	public abstract BuiltWidget buildViews(Context context, int widgetId);

	public boolean hasCustomHeader() {
		return false;
	}

	/** True for themes that always show six weeks, whatever PREF_DATE_RANGE says. */
	public boolean isMonthRangeFixed() {
		return false;
	}

	public boolean hasImageBackground() {
		return false;
	}

	/**
	 * Holds one instance of every listed theme, grouped by the marker comments, and array order is
	 * the order readers see. The array reference is final but its slots are not. A theme class
	 * with no entry here cannot be reached through THEMES, and abstract bases such as
	 * GoogleNowTheme cannot appear, only concrete classes.
	 */
	public static final ThemeRegistry[] THEMES = new ThemeRegistry[]{
			// >> Google Calendar
			new GoogleCalendarBaseTheme(),
			new TransparentDarkTheme(),
			new TransLightFullTheme(),
			new TransparentDarkFullTheme(),
			new TransparentTheme(),
			new TransparentBlackTheme(),
			new TransparentLightTheme(),
			new TransparentGreyTheme(),
			new TransparentBlueTheme(),
			new CharGridBlackTheme(),
			new GoogleCalendarDarkTheme(),
			// << Google Calendar

			// >> Material Design
			new MaterialBlueAppBarTheme(),
			new MaterialTheme(),
			new MaterialDarkTheme(),
			new MaterialBlueTheme(),
			new MaterialTabTheme(),
			new MaterialDarkLightTheme(),
			new MaterialDarkTabTheme(),
			// << Material Design

			// >> Google Now style
			new GoogleNow1Theme(),
			new GoogleNow2Theme(),
			new GoogleNow3Theme(),
			new GoogleNow4Theme(),
			new GoogleNow5Theme(),
			new GoogleNow6Style(),
			new GoogleNow7Style(),
			new GoogleNow8Theme(),
			new GoogleNow9Theme(),
			new GoogleNow10Theme(),
			new GoogleNow11Theme(),
			// << Google Now style

			new IosStyle(),
			new HorizontalMediumStyle(),
			new DarkHorizontalMediumTheme(),

			// >> flat
			new LiquidBlueTheme(),
			new LightBaseTheme(),
			new LightYellowTheme(),
			new LightBlueTheme(),
			new LightTealTheme(),
			new LightPinkTheme(),
			new LightPurpleTheme(),
			new LiquidGrayTheme(),
			new LiquidOrangeTheme(),
			new LiquidBrownTheme(),
			new LiquidMidnightTheme(),
			new LiquidTealTheme(),
			new LiquidPinkTheme(),
			new LiquidGreenTheme(),
			new SolidBlueTheme(),
			new SolidGreenTheme(),
			new SolidOrangeTheme(),
			new SolidPinkTheme(),
			new SolidBlackTheme(),
			new SolidTransTheme(),
			new HeatMapRedTheme(),
			new HeatMapBlueTheme(),
			new HeatMapBlueGreenTheme(),
			new HeatMapPurpleTheme(),
			new HeatMapGreenTheme(),
			new OceanBlueTheme(),
			new OceanGreenTheme(),
			new OceanRedTheme(),
			new OceanPurpleTheme(),
			new OceanTealTheme(),
			new GradientRedTheme(),
			new GradientBlueTheme(),
			new GradientPurplePinkTheme(),
			new GradientGreenTheme(),
			new GradientOrangeTheme(),
			new GradientBlackTheme(),
			new GradientDarkBlueTheme(),
			new GradientPurplePink2Theme(),
			new GradientSunRiseTheme(),
			new GradientMidnightTheme(),
			new CharGridTheme(),
			new CharGridTransTheme(),
			new CondensedTheme(),
			new CondensedDarkTheme(),
			new CondensedTransTheme(),
			new SquareGridDarkStyle(),
			new SquareGridLightStyle(),
			new SquareGridTransStyle(),
			new StrokedDarkTheme(),
			new StrokedLightTheme(),
			new StrokedTransparentTheme(),
			new StrokedBlueTheme(),
			new RoundCornerDarkTheme(),
			new MinimalDarkStyle(),
			new MinimalLightStyle(),
			new MinimalTransTheme(),
			new MinimalTransBlackTheme(),
			// << flat

			// >> Holo / dark
			new DarkHoloTheme(),
			new DarkHolo2Theme(),
			new DarkStyle(),
			new Dark2Style(),
			new HoloDarkTheme(),
			// << Holo / dark

			// >> extreme
			new HoloLightTheme(),
			new BevelDarkTheme(),
			new GlassTheme(),
			new MysticPurpleTheme(),
			new MysticBluesTheme(),
			new NeonBaseTheme(),
			new NeonBlueTheme(),
			new MachineTheme(),
			new TronTheme(),
			new GoldFrameTheme(),
			new CondensedLightTheme(),
			new CondensedGreyTheme(),
			// << extreme

			// >> Diff Google Now style
			new GoogleNowMedium3Theme(),
			new GoogleNowMedium4Theme(),
			new GoogleNowMedium5Theme(),
			new GoogleNowMedium6Theme(),
			new GoogleNowMedium7Theme(),
			new GoogleNowMedium1Theme(),
			new GoogleNowMedium2Theme(),
			// << Diff Google Now style
			new ClassicTheme(),
			new RetroTheme(),
	};
}
