/*
 * Image view clipped to a rounded rectangle that covers its full bounds.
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

/** An image view with rounded corners (6dp). */
public class RoundImageView2 extends AppCompatImageView {
    private static final int RADIUS_DP = 6;

    public RoundImageView2(@NonNull Context context) {
        this(context, null);
    }

    public RoundImageView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Converted from dp once, at construction: a density of 3 gives 18 px, which every later
        // outline uses.
        final float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Clips the drawing itself to the rounded outline, not just the shadow.
        setClipToOutline(true);
    }
}
