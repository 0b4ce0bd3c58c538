/*
 * Measures and lays out a scrolling sibling of an AppBarLayout inside a CoordinatorLayout. h
 * re-measures a MATCH_PARENT or WRAP_CONTENT child so its height also covers the header's scroll
 * range. layoutChild places the child under the header's bottom edge, applies horizontal insets
 * and gravity, then lifts it by an overlap that shrinks as the header collapses. overlapOffset
 * stores the gap between the child's top and the header's bottom. When parent.j(child) yields no
 * header, h returns false, and layoutChild hands the child to parent.q and zeroes overlapOffset.
 */
package app.appbar;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import n0.t0_2;
import n0.t1_2;
import z.a_2;
import z.d_2;

public abstract class AbstractScrollingViewBehavior extends ViewOffsetBehavior {
    public final Rect childBounds = new Rect();
    public final Rect outBounds = new Rect();
    /**
     * Upper limit in pixels for the lift computed by getOverlapOffset; a value of 0 disables
     * overlap entirely.
     */
    public int maxOverlap;
    public int overlapOffset = 0;

    public AbstractScrollingViewBehavior() {}

    public AbstractScrollingViewBehavior(int i) {
        super(0);
    }

    public final int getOverlapOffset(View dependency) {
        int maxOverlap = this.maxOverlap;
        int offset = 0;
        if (maxOverlap != 0) {
            float overlap = 0.0F;
            if (dependency instanceof AppBarLayout) {
                int i;
                AppBarLayout header = (AppBarLayout) dependency;
                int totalScrollRange = header.getTotalScrollRange();
                int preScrollHeight = header.getDownNestedPreScrollRange();
                // If the header's behaviour is not a BaseBehavior, its offset counts as 0, which
                // gives the full overlap.
                a_2 behavior = ((d_2) header.getLayoutParams()).a;
                if (behavior instanceof AppBarLayout.BaseBehavior) {
                    i = ((AppBarLayout.BaseBehavior) behavior).getTopOffset();
                } else {
                    i = 0;
                }
                // Overlap is computed only when there is no pre-scroll range or the header has not
                // collapsed past it. Otherwise the fraction stays 0.
                if (preScrollHeight == 0 || totalScrollRange + i > preScrollHeight) {
                    int range = totalScrollRange - preScrollHeight;
                    if (range != 0) {
                        // The fraction is 1 at offset 0 and falls as the header collapses.
                        // Example: total range 200, pre-scroll 0 and offset -100 give 0.5, and
                        // with maxOverlap 60 the lift is 30.
                        overlap = (float) i / range + 1.0F;
                    }
                }
            }
            offset = r9.a_2.h((int) (overlap * this.maxOverlap), 0, this.maxOverlap);
        }
        return offset;
    }

    @Override
    public final boolean h(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; a fixed height returns false.
        if (childLpHeight == -1 || childLpHeight == -2) {
            AppBarLayout dependency = AppBarLayout.ScrollingViewBehavior.w(parent.j(child));
            if (dependency != null) {
                t1_2 lastInsets;
                int heightMeasureSpec;
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    WeakHashMap viewMap = t0_2.a;
                    // When the header fits system windows, two values from the parent's last
                    // window insets are added to the available height.
                    if (dependency.getFitsSystemWindows() && (lastInsets = parent.getLastWindowInsets()) != null) {
                        availableHeight += lastInsets.d() + lastInsets.a();
                    }
                } else {
                    // A spec size of 0 falls back to the parent's current height.
                    availableHeight = parent.getHeight();
                }
                // Example: 1000 px available and a 300 px header with 200 px scrollable give the
                // child 900 px.
                int availableHeight2 = (dependency.getTotalScrollRange() + availableHeight) - dependency.getMeasuredHeight();
                if (childLpHeight == -1) {
                    // 1073741824 is MeasureSpec.EXACTLY, used for MATCH_PARENT; Integer.MIN_VALUE
                    // is AT_MOST, used for WRAP_CONTENT.
                    heightMeasureSpec = 1073741824;
                } else {
                    heightMeasureSpec = Integer.MIN_VALUE;
                }
                parent.r(parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(availableHeight2, heightMeasureSpec), child);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        t1_2 parentInsets;
        WeakHashMap viewMap;
        int absoluteGravity;
        AppBarLayout header = AppBarLayout.ScrollingViewBehavior.w(parent.j(child));
        int availableWidth;
        if (header != null) {
            d_2 lp = (d_2) child.getLayoutParams();
            Rect rect = this.childBounds;
            availableWidth = parent.getPaddingLeft();
            int i = lp.leftMargin;
            int top = header.getBottom() + lp.topMargin;
            int right = parent.getWidth() - parent.getPaddingRight();
            int i2 = lp.rightMargin;
            // The bottom edge is extended by the header's bottom, matching the extra height given
            // in h.
            int bottom = (parent.getHeight() + header.getBottom()) - parent.getPaddingBottom();
            int i3 = lp.bottomMargin;
            rect.set(availableWidth + i, top, right - i2, bottom - i3);
            parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                viewMap = t0_2.a;
                // Horizontal insets narrow the frame only when the parent fits system windows and
                // the child does not.
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    int i4 = rect.left;
                    rect.left = parentInsets.b() + i4;
                    rect.right -= parentInsets.c();
                }
            }
            absoluteGravity = lp.c;
            if (absoluteGravity == 0) {
                // A gravity of 0 counts as unset; 8388659 is Gravity.TOP | Gravity.START.
                absoluteGravity = 8388659;
            }
            Rect rect2 = this.outBounds;
            Gravity.apply(absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, rect2, layoutDirection);
            int overlapOffset = getOverlapOffset(header);
            // Only the vertical edges move: the child slides up under the header by the overlap.
            child.layout(rect2.left, rect2.top - overlapOffset, rect2.right, rect2.bottom - overlapOffset);
            // This is measured before the lift. With top gravity it equals the child's top margin.
            this.overlapOffset = rect2.top - header.getBottom();
            return;
        }
        parent.q(layoutDirection, child);
        this.overlapOffset = 0;
    }
}
