// Stand-in for the pie chart library, written for this build; not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import c.c.a.a.c.c_2;
import c.c.a.a.d.g;
import c.c.a.a.d.h;
import c.c.a.a.d.i;

import java.util.List;

/**
 * A small pie chart view. The state lives in public fields so a test can read what is shown.
 * Slices start at the top and run clockwise, one per entry, sized by value over the total.
 */
public class PieChart extends View {
    public c_2 description;
    public g data;
    public CharSequence centerText;
    public float centerTextSizeDp = 12f;
    public float entryLabelTextSizeDp = 13f;
    public float descriptionTextSizeDp = 12f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        descPaint.setColor(Color.DKGRAY);
        descPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setDescription(c_2 description) {
        this.description = description;
        invalidate();
    }

    public void setData(g data) {
        this.data = data;
        invalidate();
    }

    /** Animate over durationMillis; this stand-in just redraws the final state at once. */
    public void a(int durationMillis) {
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
        invalidate();
    }

    public void setCenterTextSize(float dp) {
        this.centerTextSizeDp = dp;
        invalidate();
    }

    public void setEntryLabelTextSize(float dp) {
        this.entryLabelTextSizeDp = dp;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();

        if (description != null && description.g != null && description.g.length() > 0) {
            descPaint.setTextSize(dp(descriptionTextSizeDp));
            float margin = dp(4);
            canvas.drawText(description.g, right - margin,
                    bottom - margin - descPaint.descent(), descPaint);
        }

        h set = data == null ? null : data.set;
        List<i> entries = set == null ? null : set.entries;
        if (entries == null || entries.isEmpty()) return;
        float total = 0f;
        for (i entry : entries) {
            total += entry.value;
        }
        if (total == 0f) return;

        float size = Math.min(right - left, bottom - top);
        if (size <= 0) return;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // slices
        List<Integer> colors = set.a;
        float start = -90f;
        for (int k = 0; k < entries.size(); k++) {
            float sweep = entries.get(k).value / total * 360f;
            if (colors == null || colors.isEmpty()) {
                slicePaint.setColor(Color.GRAY);
            } else {
                slicePaint.setColor(colors.get(k % colors.size()));
            }
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            start += sweep;
        }

        // hole in the middle, where the centre text goes
        float holeRadius = radius * 0.5f;
        canvas.drawCircle(cx, cy, holeRadius, holePaint);

        // entry labels, in the middle of each slice's ring
        labelPaint.setTextSize(dp(entryLabelTextSizeDp));
        float labelRadius = (radius + holeRadius) / 2f;
        float labelOffset = (labelPaint.descent() + labelPaint.ascent()) / 2f;
        start = -90f;
        for (i entry : entries) {
            float sweep = entry.value / total * 360f;
            if (entry.label != null && entry.label.length() > 0) {
                double mid = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) (labelRadius * Math.cos(mid));
                float y = cy + (float) (labelRadius * Math.sin(mid));
                canvas.drawText(entry.label, x, y - labelOffset, labelPaint);
            }
            start += sweep;
        }

        // centre text, one line per "\n"
        if (centerText != null && centerText.length() > 0) {
            centerPaint.setTextSize(dp(centerTextSizeDp));
            String[] lines = centerText.toString().split("\n");
            float lineHeight = centerPaint.getFontSpacing();
            float firstBaseline = cy - lineHeight * (lines.length - 1) / 2f
                    - (centerPaint.descent() + centerPaint.ascent()) / 2f;
            for (int k = 0; k < lines.length; k++) {
                canvas.drawText(lines[k], cx, firstBaseline + k * lineHeight, centerPaint);
            }
        }
    }
}
