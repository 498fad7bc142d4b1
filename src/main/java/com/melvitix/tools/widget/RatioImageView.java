/*
 * Image view whose height always follows its measured width at a fixed ratio, whatever height the
 * parent offered.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** An image view as tall as a comic cover for its width: height = width × 4 / 3. */
public class RatioImageView extends AppCompatImageView {
    private static final float HEIGHT_PER_WIDTH = 4f / 3f;

    public RatioImageView(@NonNull Context context) {
        this(context, null);
    }

    public RatioImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Replaces the height the superclass chose: a width of 300 px gives round(400.0) = 400 px.
        setMeasuredDimension(width, Math.round(width * HEIGHT_PER_WIDTH));
    }
}
