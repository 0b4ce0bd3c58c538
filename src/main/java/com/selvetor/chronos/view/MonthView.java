package com.selvetor.chronos.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selvetor.chronos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one month's days in a grid of six weeks of seven days; today gets a filled circle.
 */
public class MonthView extends View {
    public final List<Day> days = new ArrayList<>();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(R.dimen.year_day_text_size));
        todayPaint.setColor(getResources().getColor(R.color.year_today));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        float radius = Math.min(cellWidth, cellHeight) / 2;
        for (Day day : days) {
            float x = (day.cell % 7 + 0.5f) * cellWidth;
            float y = (day.cell / 7 + 0.5f) * cellHeight;
            if (day.today) {
                canvas.drawCircle(x, y, radius, todayPaint);
            }
            textPaint.setColor(getResources().getColor(day.today ? R.color.year_today_text : R.color.year_day_text));
            canvas.drawText(String.valueOf(day.day), x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    /**
     * A day of the month in its cell: the cell index counts from 0 in the top left, row by row.
     */
    public static class Day {
        public final int day;
        public final int cell;
        public final boolean today;

        public Day(int day, int cell, boolean today) {
            this.day = day;
            this.cell = cell;
            this.today = today;
        }
    }
}
