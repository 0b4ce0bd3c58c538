/*
 * Lets the user drag and fling an AppBarLayout header through CoordinatorLayout touch callbacks. f
 * returns true once a pointer that went down on a draggable header has moved past the touch slop.
 * s then turns each move into a new offset through setHeaderTopBottomOffset, and on release flings
 * with an OverScroller. Both methods share the drag flag, tracked pointer, last Y and
 * VelocityTracker: a DOWN sets them up, and an UP or CANCEL clears them. Subclasses supply the
 * drag check, the current top offset and the offset setter.
 */
package app.appbar;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.s_2;
import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import n0.t0_2;

public abstract class AbstractHeaderBehavior extends ViewOffsetBehavior {
    /**
     * Holds -1 after UP or CANCEL, so later MOVE events find no pointer and are ignored.
     */
    public int activePointerId;
    public boolean isDragging;
    public int lastMotionY;
    public OverScroller scroller;
    public s_2 flingRunnable;
    public VelocityTracker velocityTracker;
    /**
     * A negative value means the slop is not yet read. It is filled lazily on the first touch
     * callback, because only then is a Context at hand.
     */
    public int touchSlop = -1;

    public AbstractHeaderBehavior() {}

    public AbstractHeaderBehavior(int i) {
        super(i);
    }

    @Override
    public final boolean f(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. Once a drag has started, f returns at once, without updating
        // lastMotionY or feeding the tracker.
        if (ev.getAction() == 2 && this.isDragging) {
            return true;
        }
        int y;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.isDragging = false;
                int x = (int) ev.getX();
                y = (int) ev.getY();
                // Tracking starts only when both parent.o(child, x, y) and canDragView pass.
                // Otherwise the previous lastMotionY and pointer ID are kept.
                if (canDragView(child) && parent.o(child, x, y)) {
                    this.lastMotionY = y;
                    this.activePointerId = ev.getPointerId(0);
                    if (this.velocityTracker == null) {
                        this.velocityTracker = VelocityTracker.obtain();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerId = this.activePointerId;
                if (activePointerId != -1) {
                    y = ev.findPointerIndex(activePointerId);
                    if (y != -1) {
                        y = (int) ev.getY(y);
                        // Example: with a slop of 8 px, moving from y=100 to y=109 starts a drag
                        // and stores 109, while a move to y=108 does not.
                        if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                            this.isDragging = true;
                            this.lastMotionY = y;
                            break;
                        }
                    }
                }
                break;
        }

        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }

        return this.isDragging;
    }

    @Override
    public final boolean s(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // A refused DOWN returns before addMovement, so the tracker records nothing for
                // this gesture.
                if (!parent.o(child, x, y) || !canDragView(child)) {
                    return false;
                }
                this.lastMotionY = y;
                this.activePointerId = ev.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second; the value is rounded and used as the
                    // fling's Y velocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVel = this.velocityTracker.getYVelocity(this.activePointerId);
                    AppBarLayout appBar = (AppBarLayout) child;
                    // y becomes the fling's minimum offset. The header can travel up by its full
                    // scroll range and no lower than offset 0.
                    y = -appBar.getTotalScrollRange();
                    // A previous fling's runnable is removed before a new one is created.
                    if (this.flingRunnable != null) {
                        child.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVel), 0, 0, y, 0);
                    // While the fling still has distance left, a new runnable is posted for the
                    // next animation frame. Otherwise the header is finished immediately through
                    // the BaseBehavior cast, which assumes this behaviour is an
                    // AppBarLayout.BaseBehavior.
                    if (this.scroller.computeScrollOffset()) {
                        s_2 runnable = this.flingRunnable = new s_2(2, this, parent, child, false);
                        WeakHashMap viewMap = t0_2.a;
                        child.postOnAnimation(runnable);
                    } else {
                        ((AppBarLayout.BaseBehavior) this).A(parent, appBar);
                        if (appBar.j) {
                            appBar.d(appBar.e(AppBarLayout.BaseBehavior.z(parent)));
                        }
                    }
                }
                // falls through to reset the drag state
            case MotionEvent.ACTION_CANCEL:
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // After UP or CANCEL, activePointerId is -1, so findPointerIndex yields -1 and the
                // MOVE is declined.
                y = ev.findPointerIndex(this.activePointerId);
                if (y == -1) {
                    return false;
                }
                y = (int) ev.getY(y);
                int dy = this.lastMotionY - y;
                if (!this.isDragging && Math.abs(dy) > this.touchSlop) {
                    this.isDragging = true;
                    // The slop is subtracted when a drag starts, so the header does not jump. With
                    // a slop of 8, a finger moving 20 px up (dy = 20) moves the header 12 px.
                    dy = dy > 0 ? dy - this.touchSlop : dy + this.touchSlop;
                }
                if (this.isDragging) {
                    this.lastMotionY = y;
                    // y is reused as the minimum offset, and the maximum is 0. Subtracting dy
                    // makes upward finger motion push the header up.
                    y = -((AppBarLayout) child).getDownNestedScrollRange();
                    int topBottomOffset = getTopOffset() - dy;
                    setHeaderTopBottomOffset(parent, child, topBottomOffset, y, 0);
                    break;
                }
                break;
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }
        return true;
    }

    public abstract boolean canDragView(View view);

    public abstract int getTopOffset();

    /**
     * s calls this with a minimum of minus the down nested scroll range and a maximum of 0; the
     * returned int is not used here.
     */
    public abstract int setHeaderTopBottomOffset(CoordinatorLayout parent, View header, int offset, int minOffset, int maxOffset);
}
