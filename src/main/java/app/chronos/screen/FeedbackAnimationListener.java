/*
 * Closes the feedback screen once its animation ends. The overlay is hidden, the activity exits,
 * and the window transition is set to none so that no second animation plays after this one.
 */
package app.chronos.screen;

import android.view.animation.Animation;

import com.selvetor.chronos.FeedbackActivity;

public final class FeedbackAnimationListener implements Animation.AnimationListener {
    public final FeedbackActivity activity;

    public FeedbackAnimationListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        FeedbackActivity feedbackActivity = this.activity;
        // 8 is View.GONE, so the overlay also stops taking layout space.
        feedbackActivity.overlay.setVisibility(8);
        FeedbackActivity.exit(feedbackActivity);
        feedbackActivity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
