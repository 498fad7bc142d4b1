/*
 * Text view that can show either a shortened text or its full content, switching between them on
 * click. setContent stores the full string and shows it. An ExpandPreDrawListener registered in
 * the constructor receives this view before each draw. onClick swaps between collapsedText and
 * fullContent, but only while expandable is true. trimToWidth shortens a string to a pixel width
 * using this view's paint. The remaining fields are settings changed through plain setters.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.custom.widget.helper.ExpandPreDrawListener;
import app.track.core.click.ClickTracker;
import com.quadevik.comic.R;

public final class StretchTextView extends AppCompatTextView implements View.OnClickListener {
    public int maxLines = 3;
    public String suffix = "全文";
    /**
     * Holds a color resource id by default; setSuffixColor stores whatever int it is given.
     */
    public int suffixColor = R.color.stretch_suffix;
    public int suffixImageRes;

    public Paint paint;
    public String fullContent;
    public SpannableString collapsedText;
    public boolean expandable;
    public boolean expanded;

    public final void setMax(int value) {
        this.maxLines = value;
    }

    public final void setSuffix( String value) {
        this.suffix = value;
    }

    public final void setSuffixColor(int value) {
        this.suffixColor = value;
    }

    public final void setSuffixImage(int value) {
        this.suffixImageRes = value;
    }

    public final void setContent( String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Text is reset only when the string changes, so repeated calls with the same content keep
        // the current display.
        if (this.fullContent == null || !Intrinsics.areEqual(this.fullContent, s)) {
            this.fullContent = s;
            this.setText(s);
        }

    }


    public StretchTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        this.paint = new Paint();
        Paint textPaint = this.paint;
        Intrinsics.checkNotNull(textPaint);
        // The paint copies the text size once, at construction.
        textPaint.setTextSize(this.getTextSize());
        this.getViewTreeObserver().addOnPreDrawListener(
                new ExpandPreDrawListener(this));
        this.setOnClickListener((OnClickListener)this);
    }

    public void onClick(View v) {
        ClickTracker.track(v);
        Intrinsics.checkNotNullParameter(v, "v");
        // Each click flips expanded, but clicks do nothing until expandable is set.
        if (this.expandable) {
            if (this.expanded) {
                this.expanded = false;
                this.setText(this.collapsedText);
            } else {
                this.expanded = true;
                this.setText(this.fullContent);
            }
        }

    }

    // Drops trailing characters until the text fits into maxWidth
    public final String trimToWidth(String s, float maxWidth) {
        String result = s;
        Intrinsics.checkNotNull(this.paint);
        if (this.paint.measureText(result) > maxWidth) {
            result = this.trimToWidth(result.substring(0, result.length() - 1), maxWidth);
        }
        return result;

    }
}
