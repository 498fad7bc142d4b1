/*
 * Draws one dot per page in a centred row and recolours the dots from scroll progress. A banner
 * calls onPageScrolled with the two pages in motion and the share still on the first one. The view
 * keeps those three values and redraws, and onDraw turns them into a blend between the plain and
 * the selected colour for each dot. setCount resets that progress, so the first dot stays selected
 * until the next scroll report.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

/**
 * A row of dots, one per page: the current page's dot in the selected colour. While the pages scroll the two dots
 * involved blend between the colours.
 */
public class IndicatorView extends View implements Banner.OnPageScrollListener {
    private static final int DOT_DP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot diameter in pixels, fixed at construction: at density 3 it is 18 px. The same length is
     * also the gap between dots.
     */
    private final float dot;
    private int color = 0x80FFFFFF;
    private int selectColor = 0xFFFFFFFF;
    private int count;
    private int from;
    private int to;
    /**
     * How selected the from dot is, from 0 to 1, with the to dot getting the rest; 1 with from
     * equal to to marks a page at rest.
     */
    private float fromFraction = 1;

    public IndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dot = DOT_DP * getResources().getDisplayMetrics().density;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    /** Shows {@code count} dots, the first one selected. */
    public void setCount(int count) {
        this.count = count;
        from = 0;
        to = 0;
        fromFraction = 1;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int from, int to, float fromFraction) {
        this.from = from;
        this.to = to;
        this.fromFraction = fromFraction;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dots and the gaps between them take 2*count-1 diameters, so 4 dots at 18 px need 126
        // px plus padding, and no dots leave only the padding.
        int width = (int) Math.ceil(count > 0 ? dot * (2 * count - 1) : 0) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dot) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float row = dot * (2 * count - 1);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - row) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // From 2 to 3 at fraction 0.25, dot 2 is a quarter and dot 3 three quarters of the way
            // to the selected colour. When a dot is both from and to, the max keeps it fully
            // selected.
            float selected = i == from ? fromFraction : 0;
            if (i == to) {
                selected = Math.max(selected, 1 - fromFraction);
            }
            paint.setColor(ColorUtils.blendARGB(color, selectColor, selected));
            canvas.drawCircle(left + dot / 2 + i * 2 * dot, cy, dot / 2, paint);
        }
    }
}
