/*
 * Horizontal progress bar with round ends. onDraw draws a full-width track in trackColor, then a
 * bar from the left whose length is position/max of the width in barColor. When the bar is long
 * enough, it also writes the percentage just inside the bar's right end. onMeasure sets the stroke
 * to 17dp and stores the view size that onDraw reads. setPosition redraws at once, while
 * setBarColor waits for the next draw.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import com.quadevik.comic.R;

import kotlin.jvm.internal.Intrinsics;

public final class PercentView extends View {
    public Paint paint;
    /**
     * Value out of max, which is 100; setPosition does not clamp it.
     */
    public int position;
    public int trackColor;
    public int barColor;
    public int textColor;
    public int viewWidth;
    public int viewHeight;
    public int strokeWidth;
    public int textSize;
    public int max;


    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawColor(0);
        Paint drawPaint = this.paint;
        Intrinsics.checkNotNull(drawPaint);
        drawPaint.setStrokeWidth((float)this.strokeWidth);
        drawPaint = this.paint;
        Intrinsics.checkNotNull(drawPaint);
        drawPaint.setColor(this.trackColor);
        int size = this.viewWidth;
        // The track's right cap center is inset by half a stroke so the cap stays inside the view.
        // Example: width 500 and stroke 51 give 474.5.
        float trackEnd = (float)size - (float)this.strokeWidth / (float)2;
        size = this.viewHeight;
        float centerY = (float)size / (float)2;
        drawPaint = this.paint;
        Intrinsics.checkNotNull(drawPaint);
        // Each rounded end is a filled circle with the stroke's radius, centered on the line's
        // endpoint, so it rounds off the square end of the line.
        canvas.drawCircle(this.strokeWidth/ (float)2, centerY, (float)this.strokeWidth / (float)2, drawPaint);
        drawPaint = this.paint;
        Intrinsics.checkNotNull(drawPaint);
        centerY = (float)this.viewHeight/ (float)2;
        float radius = (float)this.strokeWidth / (float)2;
        canvas.drawCircle(trackEnd, centerY, radius, drawPaint);
        float startX = (float)this.strokeWidth / (float)2;
        size = this.viewHeight;
        float lineY = (float)size / (float)2;
        drawPaint = this.paint;
        Intrinsics.checkNotNull(drawPaint);
        canvas.drawLine(startX, lineY, trackEnd, (float)size / (float)2, drawPaint);
        // At position 0 only the track is drawn.
        if (this.position > 0) {
            drawPaint = this.paint;
            Intrinsics.checkNotNull(drawPaint);
            drawPaint.setColor(this.barColor);
            // Example: width 500, max 100, position 40 and stroke 51 give 200 - 25.5 = 174.5. At
            // position 100 this equals trackEnd.
            float barEnd = (float)this.viewWidth * 1.0F / (float)this.max * (float)this.position - (float)this.strokeWidth / (float)2;
            float barY = (float)this.viewHeight/ (float)2;
            radius = (float)this.strokeWidth / (float)2;
            Paint barPaint = this.paint;
            Intrinsics.checkNotNull(barPaint);
            canvas.drawCircle(this.strokeWidth/ (float)2, barY, radius, barPaint);
            barY = (float)this.viewHeight / (float)2;
            radius = (float)this.strokeWidth / (float)2;
            barPaint = this.paint;
            Intrinsics.checkNotNull(barPaint);
            canvas.drawCircle(barEnd, barY, radius, barPaint);
            startX = (float)this.strokeWidth / (float)2;
            size = this.viewHeight;
            float barLineY = (float)size / (float)2;
            barPaint = this.paint;
            Intrinsics.checkNotNull(barPaint);
            canvas.drawLine(startX, barLineY, barEnd, (float)size/ (float)2, barPaint);
            barPaint = this.paint;
            Intrinsics.checkNotNull(barPaint);
            barPaint.setTextSize((float)this.textSize);
            String label = String.valueOf(this.position) + "%";
            float textWidth = this.paint.measureText(label);
            // The percentage is only drawn when it fits inside the bar
            if (barEnd > textWidth + (float)this.strokeWidth / (float)2) {
                barPaint = this.paint;
                Intrinsics.checkNotNull(barPaint);
                barPaint.setColor(this.textColor);
                barPaint = this.paint;
                Intrinsics.checkNotNull(barPaint);
                Paint.FontMetrics metrics = barPaint.getFontMetrics();
                float bottom = metrics.bottom;
                // Centers the text vertically. Example: top -30 and bottom 8 give 19 - 8 = 11
                // below the middle as the baseline.
                float baseline = (bottom - metrics.top) / (float)2 - bottom;
                baseline += (float)this.viewHeight / (float)2;
                barPaint = this.paint;
                Intrinsics.checkNotNull(barPaint);
                canvas.drawText(label, barEnd - textWidth, baseline, barPaint);
            }
        }

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        Intrinsics.checkNotNullParameter(viewContext, "context");
        Resources resources = viewContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");

        // The stroke width is fixed here and not configurable. Example: at density 3 it is 51 px.
        this.strokeWidth = (int)(17 * resources.getDisplayMetrics().density);
        // At WRAP_CONTENT the height shrinks to one stroke, and a height smaller than the
        // stroke is raised to it so the caps are not cut off.
        if (this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT || this.viewHeight < this.strokeWidth) {
            this.viewHeight = this.strokeWidth;
            this.setMeasuredDimension(this.viewWidth, this.viewHeight);
        }

    }

    public final void setPosition(int value) {
        this.position = value;
        // invalidate makes the new value show on the next frame.
        this.invalidate();
    }

    public final void setBarColor(int color) {
        // No invalidate, so the new color appears only on the next redraw.
        this.barColor = color;
    }

     public PercentView(Context context, AttributeSet attributeSet)  {
         super(context,attributeSet);
        this.paint = new Paint();
         Paint newPaint = this.paint;
        Intrinsics.checkNotNull(newPaint);
        newPaint.setAntiAlias(true);
        this.trackColor = ContextCompat.getColor(context, R.color.percent_track);
        this.barColor = ContextCompat.getColor(context, R.color.main_accent);
        this.textColor = ContextCompat.getColor(context, R.color.main_accent);
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        byte textSizeDp = 10;
        // The label size is 10dp, converted to pixels once at construction.
        this.textSize = (int)(textSizeDp * resources.getDisplayMetrics().density);
        this.max = 100;
        this.position = 0;
    }
}
