package app.chronos.screen;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw hook that runs its action on the next frame only.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable action;
    public final boolean result;

    public PreDrawListener(View view, Runnable runnable, boolean z) {
        this.view = view;
        this.action = runnable;
        this.result = z;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps the action from running on later frames. A false result
        // cancels the current frame's draw.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.run();
        return this.result;
    }
}
