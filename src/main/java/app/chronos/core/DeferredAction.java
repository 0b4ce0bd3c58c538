/*
 * Carries one deferred screen action, chosen by kind, and performs it on target when run. Codes 7
 * and 11 title an activity from the fragment in view_fragment_holder, 8 opens the app's own
 * package through AppLinks, and 9 builds the package detail screen's theme preview pager and
 * starts its billing connection. Code 10 enables a text view, 12 schedules the shop list's
 * animation, 13 fades in the year screen's background and month grid, and 24 places and fades in
 * an event's info view. Nothing is shared between instances: each reads only its two final fields
 * and the target's state at the moment it runs.
 */
package app.chronos.core;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.FragmentsActivity;
import com.selvetor.chronos.PackageDetailActivity;
import com.selvetor.chronos.PlayStoreMainActivity;
import com.selvetor.chronos.R;
import com.selvetor.chronos.ShopActivity;
import com.selvetor.chronos.YearActivity;

import anim.ChildAnimator;
import transform.BasePageTransformer;
import lib.core.main.events.ViewEventFragment;
import webview.ConnectionListener;
import links.AppLinks;
import settings.EventHandler;
import app.chronos.screen.PackagePagerAdapter;
import app.chronos.screen.PeekSlideTransformer;
import app.chronos.screen.ShopFragment;
import app.chronos.screen.ShopListAnimator;
import app.widget.theme.BevelDarkTheme;
import theme.CalendarClassicTheme;
import app.widget.theme.CharGridTheme;
import app.widget.theme.CharGridTransTheme;
import app.widget.theme.CondensedDarkTheme;
import app.widget.theme.CondensedTheme;
import app.widget.theme.CondensedTransTheme;
import app.widget.theme.Dark2Style;
import app.widget.theme.DarkHolo2Theme;
import app.widget.theme.DarkHoloTheme;
import app.widget.theme.DarkStyle;
import app.widget.theme.GlassTheme;
import app.widget.theme.GoldFrameTheme;
import app.widget.theme.GoogleCalendarDarkTheme;
import app.widget.theme.GradientBlueTheme;
import theme.GradientClassicTheme;
import app.widget.theme.GradientDarkBlueTheme;
import theme.GradientDeepTheme;
import app.widget.theme.GradientPurplePink2Theme;
import app.widget.theme.GradientPurplePinkTheme;
import theme.GradientSoftTheme;
import app.widget.theme.GradientSunRiseTheme;
import theme.GradientVividTheme;
import app.widget.theme.HeatMapBlueGreenTheme;
import app.widget.theme.HeatMapBlueTheme;
import app.widget.theme.HeatMapGreenTheme;
import app.widget.theme.HeatMapPurpleTheme;
import app.widget.theme.HoloDarkTheme;
import app.widget.theme.HoloLightTheme;
import app.widget.theme.IosStyle;
import app.widget.theme.LightBlueTheme;
import theme.LightNeutralTheme;
import app.widget.theme.LightPinkTheme;
import app.widget.theme.LightPurpleTheme;
import app.widget.theme.LightTealTheme;
import app.widget.theme.LightYellowTheme;
import theme.LiquidClassicTheme;
import app.widget.theme.LiquidGreenTheme;
import app.widget.theme.LiquidMidnightTheme;
import app.widget.theme.LiquidPinkTheme;
import theme.LiquidSoftTheme;
import app.widget.theme.MachineTheme;
import app.widget.theme.MaterialDarkLightTheme;
import app.widget.theme.MaterialDarkTabTheme;
import app.widget.theme.MinimalDarkStyle;
import app.widget.theme.MinimalLightStyle;
import app.widget.theme.MinimalTransBlackTheme;
import app.widget.theme.MinimalTransTheme;
import app.widget.theme.MysticBluesTheme;
import app.widget.theme.MysticPurpleTheme;
import app.widget.theme.NeonBlueTheme;
import theme.NeonClassicTheme;
import theme.OceanDeepTheme;
import app.widget.theme.OceanPurpleTheme;
import theme.OceanSoftTheme;
import theme.OceanVividTheme;
import app.widget.theme.RoundCornerDarkTheme;
import theme.RoundCornerLightTheme;
import app.widget.theme.SolidBlackTheme;
import app.widget.theme.SolidBlueTheme;
import app.widget.theme.SolidGreenTheme;
import app.widget.theme.SolidOrangeTheme;
import app.widget.theme.SolidPinkTheme;
import app.widget.theme.SolidTransTheme;
import app.widget.theme.SquareGridDarkStyle;
import app.widget.theme.SquareGridLightStyle;
import app.widget.theme.SquareGridTransStyle;
import app.widget.theme.StrokedDarkTheme;
import app.widget.theme.StrokedLightTheme;
import app.widget.theme.StrokedTransparentTheme;
import app.widget.theme.ThemeRegistry;
import theme.TransClassicTheme;
import app.widget.theme.TransLightFullTheme;
import theme.TransSoftTheme;
import theme.TransVividTheme;
import app.widget.theme.TransparentDarkFullTheme;
import app.widget.theme.TronTheme;

/**
 * One Runnable type serves many unrelated deferred actions. kind picks the branch and target is cast
 * to the type that branch expects, so a mismatched pair fails with ClassCastException only when run.
 */
public final class DeferredAction implements Runnable {
    // Selects which deferred action run() performs on target.
    public final int kind;
    /**
     * The object the chosen branch acts on, which is an activity, a fragment or a text view. It is
     * held as Object so this one type can carry all of them.
     */
    public final Object target;

    /**
     * Nothing checks here that target fits kind; the pairing is checked only by the cast in run().
     */
    public DeferredAction(Object target, int kind) {
        // Both fields are final, so a given instance performs the same action on the same object
        // every time it runs.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Running an instance again repeats its branch in full; for kind 9 that builds a new adapter,
     * adds another page-change listener and connects billing again each time.
     */
    @Override
    public final void run() {
        // Codes 7 to 13 and 24 have their own case. Any other value does nothing.
        switch (this.kind) {
            // Titles the activity with what the fragment in view_fragment_holder returns from
            // getTitle, found through the support fragment manager. The holder must already
            // contain a fragment that implements EventHandler, or the cast or the call fails.
            case 7:
                FragmentsActivity fragmentsActivity = (FragmentsActivity) this.target;
                fragmentsActivity.setTitle(((EventHandler) fragmentsActivity.getSupportFragmentManager().findFragmentById(R.id.view_fragment_holder)).getTitle(fragmentsActivity));
                break;
            // Opens the app's own package through AppLinks, passing the activity's package name.
            case 8:
                PlayStoreMainActivity mainActivity = (PlayStoreMainActivity) this.target;
                AppLinks.openPackage(mainActivity, mainActivity.getPackageName());
                break;
            // Sets up the package detail screen in order: a preview pager filled with the themes
            // of the package in packageInfo, its page transformer, the billing connection and then
            // the disabled get button.
            case 9:
                PackageDetailActivity packageDetailActivity = (PackageDetailActivity) this.target;
                ViewPager viewPager = (ViewPager) packageDetailActivity.findViewById(R.id.pager_theme_preview);
                ThemeRegistry[] themes = null;
                // The package's ordinal picks the previews. Ordinal 3 gets 30 themes (liquid
                // through round corner), 4 gets 15 (bevel through gold frame) and 5 gets 31
                // (material through ocean). Ordinals 0 to 2 get all 76: the 30 of 3, then the 31
                // of 5, then the 15 of 4. Any other ordinal leaves themes null, and that null is
                // passed to the adapter unchanged.
                switch (packageDetailActivity.packageInfo.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        themes = new ThemeRegistry[]{new LiquidMidnightTheme(), new LiquidClassicTheme(), new LiquidSoftTheme(), new LiquidPinkTheme(), new LiquidGreenTheme(), new CalendarClassicTheme(), new GoogleCalendarDarkTheme(), new TransLightFullTheme(), new TransparentDarkFullTheme(), new TransClassicTheme(), new TransSoftTheme(), new TransVividTheme(), new CharGridTheme(), new CharGridTransTheme(), new StrokedDarkTheme(), new StrokedLightTheme(), new StrokedTransparentTheme(), new MinimalDarkStyle(), new MinimalLightStyle(), new MinimalTransTheme(), new MinimalTransBlackTheme(), new CondensedTheme(), new CondensedDarkTheme(), new CondensedTransTheme(), new IosStyle(), new SquareGridLightStyle(), new SquareGridDarkStyle(), new SquareGridTransStyle(), new RoundCornerLightTheme(), new RoundCornerDarkTheme(), new MaterialDarkTabTheme(), new MaterialDarkLightTheme(), new GradientBlueTheme(), new GradientPurplePinkTheme(), new GradientVividTheme(), new GradientSoftTheme(), new GradientDeepTheme(), new GradientDarkBlueTheme(), new GradientPurplePink2Theme(), new GradientSunRiseTheme(), new GradientClassicTheme(), new LightNeutralTheme(), new LightYellowTheme(), new LightBlueTheme(), new LightPinkTheme(), new LightPurpleTheme(), new LightTealTheme(), new SolidBlueTheme(), new SolidGreenTheme(), new SolidOrangeTheme(), new SolidPinkTheme(), new SolidBlackTheme(), new SolidTransTheme(), new HeatMapBlueTheme(), new HeatMapBlueGreenTheme(), new HeatMapGreenTheme(), new HeatMapPurpleTheme(), new OceanVividTheme(), new OceanSoftTheme(), new OceanDeepTheme(), new OceanPurpleTheme(), new BevelDarkTheme(), new DarkStyle(), new Dark2Style(), new HoloDarkTheme(), new HoloLightTheme(), new DarkHoloTheme(), new DarkHolo2Theme(), new MysticPurpleTheme(), new MysticBluesTheme(), new TronTheme(), new MachineTheme(), new GlassTheme(), new NeonClassicTheme(), new NeonBlueTheme(), new GoldFrameTheme()};
                        break;
                    case 3:
                        themes = new ThemeRegistry[]{new LiquidMidnightTheme(), new LiquidClassicTheme(), new LiquidSoftTheme(), new LiquidPinkTheme(), new LiquidGreenTheme(), new CalendarClassicTheme(), new GoogleCalendarDarkTheme(), new TransLightFullTheme(), new TransparentDarkFullTheme(), new TransClassicTheme(), new TransSoftTheme(), new TransVividTheme(), new CharGridTheme(), new CharGridTransTheme(), new StrokedDarkTheme(), new StrokedLightTheme(), new StrokedTransparentTheme(), new MinimalDarkStyle(), new MinimalLightStyle(), new MinimalTransTheme(), new MinimalTransBlackTheme(), new CondensedTheme(), new CondensedDarkTheme(), new CondensedTransTheme(), new IosStyle(), new SquareGridLightStyle(), new SquareGridDarkStyle(), new SquareGridTransStyle(), new RoundCornerLightTheme(), new RoundCornerDarkTheme()};
                        break;
                    case 4:
                        themes = new ThemeRegistry[]{new BevelDarkTheme(), new DarkStyle(), new Dark2Style(), new HoloDarkTheme(), new HoloLightTheme(), new DarkHoloTheme(), new DarkHolo2Theme(), new MysticPurpleTheme(), new MysticBluesTheme(), new TronTheme(), new MachineTheme(), new GlassTheme(), new NeonClassicTheme(), new NeonBlueTheme(), new GoldFrameTheme()};
                        break;
                    case 5:
                        themes = new ThemeRegistry[]{new MaterialDarkTabTheme(), new MaterialDarkLightTheme(), new GradientBlueTheme(), new GradientPurplePinkTheme(), new GradientVividTheme(), new GradientSoftTheme(), new GradientDeepTheme(), new GradientDarkBlueTheme(), new GradientPurplePink2Theme(), new GradientSunRiseTheme(), new GradientClassicTheme(), new LightNeutralTheme(), new LightYellowTheme(), new LightBlueTheme(), new LightPinkTheme(), new LightPurpleTheme(), new LightTealTheme(), new SolidBlueTheme(), new SolidGreenTheme(), new SolidOrangeTheme(), new SolidPinkTheme(), new SolidBlackTheme(), new SolidTransTheme(), new HeatMapBlueTheme(), new HeatMapBlueGreenTheme(), new HeatMapGreenTheme(), new HeatMapPurpleTheme(), new OceanVividTheme(), new OceanSoftTheme(), new OceanDeepTheme(), new OceanPurpleTheme()};
                        break;
                }
                PackagePagerAdapter pagerAdapter = new PackagePagerAdapter(packageDetailActivity, packageDetailActivity, themes);
                // Keeps two pages on each side of the current one alive, so neighbouring previews
                // are already built when swiped in.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(pagerAdapter);
                // The adapter is registered as the pager's page-change listener as well as its
                // adapter, so the same object both supplies the pages and hears which one is
                // selected.
                viewPager.addOnPageChangeListener(pagerAdapter);
                // Layouts flagged as 600dp and up use the peek transformer; other layouts use the
                // other transformer.
                if (packageDetailActivity.getResources().getBoolean(R.bool.is_600dp_and_up)) {
                    // The true argument makes the pager draw its pages from last to first, so
                    // where pages overlap, the earlier page is drawn over the later one.
                    viewPager.setPageTransformer(true, new PeekSlideTransformer(packageDetailActivity));
                } else {
                    viewPager.setPageTransformer(true, new BasePageTransformer(15));
                }
                // Billing connects only after the pager is ready; the ConnectionListener created
                // here for this activity receives the outcome.
                packageDetailActivity.billing.connect(packageDetailActivity, new ConnectionListener(packageDetailActivity, 8));
                // The button is disabled as soon as the request is sent, so it cannot be pressed
                // before the reply arrives.
                packageDetailActivity.findViewById(R.id.btn_get_package).setEnabled(false);
                break;
            // Re-enables the target, which must be a TextView or a subclass of it such as Button.
            // Enabling a view that is already enabled changes nothing.
            case 10:
                ((TextView) this.target).setEnabled(true);
                break;
            // Same as case 7 but for the shop, and through getFragmentManager, the framework
            // fragment manager rather than the support one. The fragment in view_fragment_holder
            // must therefore be a framework fragment that implements EventHandler.
            case 11:
                ShopActivity shopActivity = (ShopActivity) this.target;
                shopActivity.setTitle(((EventHandler) shopActivity.getFragmentManager().findFragmentById(R.id.view_fragment_holder)).getTitle(shopActivity));
                break;
            // Hands a ShopListAnimator for this fragment to attachCallback, which runs it once
            // just before the list's next draw, after the list has been laid out.
            case 12:
                ShopFragment shopFragment = (ShopFragment) this.target;
                AppUtils.attachCallback(shopFragment.listView, new ShopListAnimator(shopFragment));
                break;
            // Runs the year screen's entry: the window background fade first, then a staggered
            // fade-in of the current page's month grid.
            case 13:
                YearActivity yearActivity = (YearActivity) this.target;
                // The window background fades from transparent to the second colour over 300 ms.
                Drawable[] layers = {new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(-587202560)};
                TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                yearActivity.getWindow().getDecorView().setBackground(transitionDrawable);
                transitionDrawable.startTransition(300);
                // With no current page or no grid_months view, the child animation is skipped; the
                // background fade still runs.
                View monthView = (ViewGroup) yearActivity.monthPagerAdapter.getCurrentView();
                if (monthView != null) {
                    ViewGroup monthsGrid = (ViewGroup) monthView.findViewById(R.id.grid_months);
                    if (monthsGrid != null) {
                        // With a delay of 50 ms, child i starts after i × 50 ms and fades for 250
                        // ms, so the fifth child (i = 4) starts at 200 ms and is fully shown at
                        // 450 ms.
                        ChildAnimator childAnimator = new ChildAnimator(2);
                        // The delay is set before the animator is attached.
                        childAnimator.delay = 50;
                        // This overload stores the grid in childAnimator.group before registering
                        // it. run() needs that field, because it loops over that group's children.
                        AppUtils.attachCallback(monthsGrid, childAnimator);
                    }
                }
                break;
            // Lays out and animates the event info screen: moves its container up under the
            // header, then fades in and raises the fragment's view.
            case 24:
                ViewEventFragment eventInfoFragment = (ViewEventFragment) this.target;
                ((ViewGroup.MarginLayoutParams) eventInfoFragment.rootView.findViewById(R.id.layout_event_info_container).getLayoutParams()).topMargin = (int) (eventInfoFragment.headerView.getHeight() - Resources.getSystem().getDisplayMetrics().density * 16.0f);
                // getView() returns null before the fragment's view exists or after it is gone; in
                // that case only the margin changes and no animation starts.
                View view = eventInfoFragment.getView();
                if (view != null) {
                    view.setAlpha(0.0f);
                    // The view starts transparent and 48dp low, then fades in and rises over 250
                    // ms. At density 3.0 that is a 144px rise.
                    view.setTranslationY(Resources.getSystem().getDisplayMetrics().density * 48.0f);
                    view.animate().alpha(1.0f).translationY(0.0f).setDuration(250L).setInterpolator(new AccelerateDecelerateInterpolator());
                    break;
                }
                break;
        }
    }
}
