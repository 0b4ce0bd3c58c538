package app.chronos.screen;

import android.view.View;

/**
 * Fades a theme preview's page or row in over 250 ms once PreviewLoadTask has shown the preview.
 */
public final class PreviewFadeIn implements Runnable {
    public final View view;

    public PreviewFadeIn(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(250L);
    }
}
