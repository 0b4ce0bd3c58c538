package app.chronos.screen;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw hook that runs its action on the next frame only.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable action;
    public final boolean draw;

    public PreDrawListener(View view, Runnable action, boolean draw) {
        this.view = view;
        this.action = action;
        this.draw = draw;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps the action from running on later frames. With draw false
        // the current frame's draw is cancelled.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.run();
        return this.draw;
    }
}
