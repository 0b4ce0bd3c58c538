/*
 * Draws its children, then erases a circle at the public center and radius, cutting a hole through
 * them.
 */
package com.selvetor.chronos.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CircleRevealFrameLayout extends FrameLayout {

    /**
     * Set directly; no redraw is requested here.
     */
    public float centerX = 0;
    public float centerY = 0;
    public float radius = 0;

    private final Paint revealPaint = new Paint();

    public CircleRevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // prepare clear paint
        revealPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Children draw first so the clear circle erases them.
        super.dispatchDraw(canvas);

        // Radius zero or less leaves content whole.
        if (radius > 0){
            canvas.drawCircle(centerX, centerY, radius, revealPaint);
        }

    }

}
