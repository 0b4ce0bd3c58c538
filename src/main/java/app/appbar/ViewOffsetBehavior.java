package app.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.k_2;

import z.a_2;

/**
 * A simple class which offsets views to their set offsets.
 */
public abstract class ViewOffsetBehavior extends a_2 {
    /**
     * Created on the first layout and bound to that child.
     */
    public k_2 viewOffsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(int i) {}

    @Override
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        if (viewOffsetHelper == null) {
            viewOffsetHelper = new k_2();
            viewOffsetHelper.d = child;
        }
        k_2 offset = viewOffsetHelper;
        View view = (View) offset.d;
        offset.a = view.getTop();
        offset.b = view.getLeft();
        viewOffsetHelper.b();

        // A pending offset is applied once and then cleared. Because 0 means none, a pending
        // offset of 0 is never applied.
        if (pendingOffset != 0) {
            offset = viewOffsetHelper;
            if (offset.c != pendingOffset) {
                offset.c = pendingOffset;
                offset.b();
            }
            pendingOffset = 0;
        }

        return true;
    }

    /**
     * The default implementation simply lays out the view in the parent.
     *
     * @param parent          the parent view to lay out in
     * @param child           the child view to lay out
     * @param layoutDirection the current layout direction
     *
     * @see #g(CoordinatorLayout, View, int)
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(layoutDirection, child);
    }

    /**
     * Get the offset currently held by the offset helper.
     *
     * @return the current offset, or 0 before the first layout
     */
    public final int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.c : 0;
    }
}
