/*
 * Releases resources when a view leaves the window, with the kind code choosing what the target
 * is: 0 a NativeAd that is destroyed, 1 a LayoutObserverHolder and any other value a
 * ScrollListenerHolder, each of whose stored layout listener is removed from its tree observer.
 * Attaching does nothing for any kind. After a detach the listener unregisters itself, so each
 * registration acts once.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.nativead.NativeAd;

import app.view.LayoutObserverHolder;
import app.view.ScrollListenerHolder;

public final class AdViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public final Object target;

    private void onNativeAdAttached(View view) {
    }

    private void onLayoutObserverAttached(View view) {
    }

    private void onScrollListenerAttached(View view) {
    }

    public AdViewAttachListener(Object target2, int i) {
        this.kind = i;

        this.target = target2;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            // For kind 0 the target must be a NativeAd; destroying it frees the ad once its view
            // is gone.
            case 0:
                ((NativeAd) this.target).destroy();
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                LayoutObserverHolder layoutObserverHolder = (LayoutObserverHolder) this.target;
                ViewTreeObserver treeObserver = layoutObserverHolder.treeObserver;
                // A holder that never stored an observer has nothing to remove.
                if (treeObserver != null) {
                    // Calls on a ViewTreeObserver that is no longer alive throw
                    // IllegalStateException, so a stale observer is replaced with the view's
                    // current one and stored back before the removal.
                    if (!treeObserver.isAlive()) {
                        layoutObserverHolder.treeObserver = view.getViewTreeObserver();
                    }
                    layoutObserverHolder.treeObserver.removeGlobalOnLayoutListener(layoutObserverHolder.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            // Every kind other than 0 and 1 is cast to ScrollListenerHolder here and follows the
            // same observer refresh as kind 1.
            default:
                ScrollListenerHolder scrollListenerHolder = (ScrollListenerHolder) this.target;
                ViewTreeObserver viewTreeObserver = scrollListenerHolder.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        scrollListenerHolder.treeObserver = view.getViewTreeObserver();
                    }
                    scrollListenerHolder.treeObserver.removeGlobalOnLayoutListener(scrollListenerHolder.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
