/*
 * Image view clipped to a circle through an outline provider; the circle is the largest that fits
 * the view's current size.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** A round image view (avatars): the image is clipped to the largest circle centred in the view. */
public class RoundImageView extends AppCompatImageView {
    public RoundImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For a 200 x 100 view: size is 100, left 50 and top 0, so the oval spans 50 to
                // 150 across and fills the full height.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // Without this the outline only shapes shadows; with it, drawing is cut to the oval.
        setClipToOutline(true);
    }
}
