/*
 * Measures every child to exactly one cell, then places child i at column i mod 3 and row i div 3,
 * shifted by the padding.
 */
package com.selvetor.chronos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of equal cells, three a row, that fills the view.
 */
public class FixedGridView extends ViewGroup {
    public static final int COLUMNS = 3;

    public FixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRows() {
        // Ceiling of children over columns, at least 1 so an empty view never divides by zero: 7
        // children give (7 + 2) / 3 = 3 rows.
        return Math.max(1, (getChildCount() + COLUMNS - 1) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so the grid fills all the room its parent
        // offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division drops the remainder: 301 px wide with no padding gives cells 100 px
        // wide.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / getRows();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Offsets come from each child's measured size, which onMeasure set equal to the cell.
            int left = getPaddingLeft() + (i % COLUMNS) * child.getMeasuredWidth();
            int top = getPaddingTop() + (i / COLUMNS) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
