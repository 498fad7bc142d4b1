/*
 * Draws a white play or pause mark sized to the view, with its shapes placed as fractions of the
 * current width and height. setPlaying stores the state and invalidates, so the next onDraw picks
 * the matching shape.
 */
package com.quadevik.comic.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The play / pause mark over a video: two bars while playing, a triangle otherwise.
 */
public final class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // It prefers 56dp, which is 168px at a density of 3. resolveSize uses the parent's exact
        // size, caps this size at an at-most limit, or keeps it when the size is unspecified.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The two bars fill 20–80% of the height. At a width of 100 they run from 25 to 42 and
        // from 58 to 75, leaving a 16px gap.
        if (playing) {
            canvas.drawRect(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.8f, paint);
            canvas.drawRect(w * 0.58f, h * 0.2f, w * 0.75f, h * 0.8f, paint);
        } else {
            // The path is cleared first; otherwise each draw would add another triangle to the
            // same shared Path.
            path.reset();
            path.moveTo(w * 0.3f, h * 0.2f);
            path.lineTo(w * 0.8f, h * 0.5f);
            path.lineTo(w * 0.3f, h * 0.8f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
