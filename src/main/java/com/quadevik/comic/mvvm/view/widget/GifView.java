/*
 * Adds nothing to AppCompatImageView. Its only constructor takes attributes, so it is created from
 * layout XML.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of the home button row's VIP entry (an animated picture in the layout).
 */
public class GifView extends AppCompatImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
