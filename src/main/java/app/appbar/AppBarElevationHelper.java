/*
 * Installs a StateListAnimator on an AppBarLayout. It animates elevation to targetElevation while
 * the bar is enabled and to 0 while it is liftable but not lifted, and snaps elevation to 0 in any
 * other state.
 */
package app.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.selvetor.chronos.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevationHelper {
    public static final int[] stateListAnimatorAttrs = new int[]{android.R.attr.stateListAnimator};

    /**
     * Sets up the {@code elevation} animator.
     */
    public static void setupElevationAnimator(AppBarLayout appBar, float targetElevation) {
        // This resource duration, in milliseconds, applies to both enabled transitions.
        final int shortAnimTime = appBar.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

        // A StateListAnimator picks the first matching state. The liftable-not-lifted entry must
        // therefore precede the plain enabled one, and the empty catch-all must come last.
        StateListAnimator stateListAnimator = new StateListAnimator();

        // No elevation while liftable but not lifted
        stateListAnimator.addState(new int[]{android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
                ObjectAnimator.ofFloat(appBar, "elevation", 0f).setDuration(shortAnimTime));

        // Default enabled state
        stateListAnimator.addState(new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(appBar, "elevation", targetElevation).setDuration(shortAnimTime));

        // Any other state
        stateListAnimator.addState(new int[0],
                ObjectAnimator.ofFloat(appBar, "elevation", 0f).setDuration(0));

        appBar.setStateListAnimator(stateListAnimator);
    }
}
