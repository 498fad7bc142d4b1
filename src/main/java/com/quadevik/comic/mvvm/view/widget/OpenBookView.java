/*
 * Overlay view that animates a cover bitmap opening from a given position to fill the view. open
 * stores the cover and its offset and builds a black back page of the same size. It then works out
 * in bookScale how much the cover must grow to cover the view, and starts a 600 ms linear animator
 * running 0 to 1. close runs a matching animator from 1 to 0. Each animator reports frames to a
 * BookFrameUpdater (tagged 0 for opening, 1 for closing) and has its own end listener. onDraw only
 * reads angle, scale, bookScale and the offsets, and getScale needs the view size stored by
 * onMeasure, so open should come after the first measure.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.custom.widget.helper.BookOpenListener;
import app.ui.view.custom.widget.helper.BookCloseListener;

import unnamed.BookFrameUpdater;

public final class OpenBookView extends View {
    public Paint paint;
    /**
     * Y-axis rotation in degrees, applied to the front cover only.
     */
    public float angle;
    public boolean closable;
    public float scale;
    public int viewWidth;
    public int viewHeight;
    public Bitmap bitmap;
    public Bitmap backBitmap;
    public int offsetX;
    public int offsetY;
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    /**
     * Extra growth factor minus one, from getScale; used to place the scale pivot in onDraw.
     */
    public float bookScale;
    public OnOpenListener openListener;

    // Extra scale (minus one) needed for the bitmap to cover the whole view
    private final float getScale() {
        Bitmap bookBitmap = this.bitmap;
        Intrinsics.checkNotNull(bookBitmap);
        float height = (float)bookBitmap.getHeight() * 1.0F;
        bookBitmap = this.bitmap;
        Intrinsics.checkNotNull(bookBitmap);
        float bitmapRatio = height / (float)bookBitmap.getWidth();
        // Takes whichever of the height ratio and width ratio is larger, so the cover fills the
        // view. Example: a 1080x1920 view and a 300x400 bitmap: 1.78 >= 1.33, so 1920/400 = 4.8,
        // minus 1 gives 3.8.
        return (1.0F * (float) this.viewHeight / (float) this.viewWidth >= bitmapRatio ? 1.0F * (float) this.viewHeight / (float)this.bitmap.getHeight() : 1.0F * (float) this.viewWidth / (float)this.bitmap.getWidth()) - (float)1;
    }

    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // Clears to transparent so whatever lies below shows around the book.
        canvas.drawColor(0);
        float scaleValue;
        if (this.backBitmap != null) {
            // The back page is drawn with no rotation, so it stays flat behind the turning cover.
            float angle = (float)0;
            Matrix matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            camera.rotateY(angle);
            camera.getMatrix(matrix);
            camera.restore();
            Intrinsics.checkNotNull(this.bitmap);
            // Camera rotation turns around the origin. Shifting up by half the height first, then
            // down again plus the offsets, makes the bitmap turn about its left edge at
            // mid-height, placed at (offsetX, offsetY).
            matrix.preTranslate((float)0, (float)(-this.bitmap.getHeight()) / (float)2);
            float x = (float)this.offsetX;
            Intrinsics.checkNotNull(this.bitmap);
            matrix.postTranslate(x, (float)this.bitmap.getHeight() / (float)2 + (float)this.offsetY);
            scaleValue = this.scale;
            x = (float)this.offsetX;
            float bookScaleValue = this.bookScale;
            float y = (float)this.offsetY;
            // Pivot X/bookScale + X puts the bitmap's corner at the view origin when scale equals
            // 1 + bookScale. Example: offsetX 100 and bookScale 3.8 give a pivot of about 126.3;
            // at scale 4.8 that is 126.3 + 4.8*(100 - 126.3), which is about 0.
            matrix.postScale(scaleValue, scaleValue, x / bookScaleValue + x, y / bookScaleValue + y);
            Bitmap back = this.backBitmap;
            Intrinsics.checkNotNull(back);
            canvas.drawBitmap(back, matrix, this.paint);
        }

        // The front is drawn after the back, so the cover sits on top of the page.
        if (this.bitmap != null) {
            float rotation = this.angle;
            Matrix matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            camera.rotateY(rotation);
            camera.getMatrix(matrix);
            camera.restore();
            Intrinsics.checkNotNull(this.bitmap);
            matrix.preTranslate((float)0, (float)(-this.bitmap.getHeight()) / (float)2);
            float x = (float)this.offsetX;
            Intrinsics.checkNotNull(this.bitmap);
            matrix.postTranslate(x, (float)this.bitmap.getHeight() / (float)2 + (float)this.offsetY);
            scaleValue = this.scale;
            x = (float)this.offsetX;
            float bookScaleValue = this.bookScale;
            float y = (float)this.offsetY;
            matrix.postScale(scaleValue, scaleValue, x / bookScaleValue + x, y / bookScaleValue + y);
            Bitmap front = this.bitmap;
            Intrinsics.checkNotNull(front);
            canvas.drawBitmap(front, matrix, this.paint);
        }

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Raw spec sizes are kept for getScale, whatever mode the parent uses.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only a down while closable starts the close, and it consumes
        // the event.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !this.closable) {
            return super.onTouchEvent(event);
        } else {
            this.close();
            return true;
        }
    }


      public OpenBookView(Context context, AttributeSet attributeSet)  {
          super(context,attributeSet);
          this.paint = new Paint();
          Paint bookPaint = this.paint;
          Intrinsics.checkNotNull(bookPaint);
          bookPaint.setAntiAlias(true);
          // Opening and closing animators share duration and interpolator and differ only in
          // direction and in their listeners.
          ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
          Intrinsics.checkNotNullExpressionValue(animator, "ValueAnimator.ofFloat(0f, 1f)");
          this.openAnimator = animator;
          this.openAnimator.setDuration(600L);
          this.openAnimator.setInterpolator(new LinearInterpolator());
          this.openAnimator.addUpdateListener(new BookFrameUpdater(0,this));
          this.openAnimator.addListener(new BookOpenListener(this));
          animator = ValueAnimator.ofFloat(1.0F, 0.0F);
          Intrinsics.checkNotNullExpressionValue(animator, "ValueAnimator.ofFloat(1f, 0f)");
          this.closeAnimator = animator;
          this.closeAnimator.setDuration(600L);
          this.closeAnimator.setInterpolator(new LinearInterpolator());
          this.closeAnimator.addUpdateListener(new BookFrameUpdater(1,this));
          this.closeAnimator.addListener(new BookCloseListener(this));
      }

    public final void setOnOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    public final void close() {
        Intrinsics.checkNotNull(this.closeAnimator);
        // A call while closing is already running is ignored rather than restarting it.
        if (!this.closeAnimator.isRunning()) {
            Intrinsics.checkNotNull(this.closeAnimator);
            this.closeAnimator.start();
        }

    }

    public final void open(Bitmap bitmap, int offsetX, int offsetY) {
        Intrinsics.checkNotNull(this.openAnimator);
        // A call while opening is running is ignored, and its bitmap and offsets are dropped.
        if (!this.openAnimator.isRunning()) {
            this.bitmap = bitmap;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            Intrinsics.checkNotNull(this.bitmap);
            int width = this.bitmap.getWidth();
            Intrinsics.checkNotNull(this.bitmap);
            // The back page is a solid opaque black bitmap with the cover's size; RGB_565 needs no
            // alpha since it is fully opaque.
            this.backBitmap = Bitmap.createBitmap(width, this.bitmap.getHeight(), Bitmap.Config.RGB_565);
            int color = -16777216;
            if (this.backBitmap != null) {
                Canvas backCanvas = new Canvas(this.backBitmap);
                backCanvas.drawColor(color);
            }

            this.bookScale = this.getScale();
            // Scale is reset to 1 so the first frame shows the cover at its original size at the
            // offset.
            this.scale = 1.0F;
            Intrinsics.checkNotNull(this.openAnimator);
            this.openAnimator.start();
        }

    }

    /**
     * Single callback, stored in openListener by setOnOpenListener.
     */
    public interface OnOpenListener {
        void onBookClosed();
    }

}
