/*
 * Adds nothing to AppCompatButton. Its only constructor takes attributes, so it is created from
 * layout XML.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The download button of the details layout (MainBinding2.downloadButton).
 */
public final class MarqueeButton extends AppCompatButton {
    public MarqueeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
