/*
 * Text view that drops the font's extra space above and below each line and draws the text itself.
 * onMeasure splits the laid-out text into line strings and measures the tight ink bounds of the
 * whole text. It then sizes the view to that tight height per line plus the configured line
 * spacing. onDraw does not call the superclass and draws only the stored lines at that tight
 * pitch. Both methods share lines, textBounds and textPaint, so drawing relies on an earlier
 * measure having filled them; before that, lines is empty and nothing is drawn.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class NoSpaceTextView extends AppCompatTextView {
   public final String TAG;
   /**
    * Starts at -1 so the first measure always takes the layout's width.
    */
   public int cachedWidth;
   public float lineSpacing;
   public String[] lines;
   public float lineSpacingMultiplier;
   public TextPaint textPaint;
   public Rect textBounds;

   public  NoSpaceTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.TAG = NoSpaceTextView.class.getSimpleName();
      this.cachedWidth = -1;
      this.lines = new String[0];
      this.lineSpacingMultiplier = (float)1;
      Intrinsics.checkNotNullParameter(context, "context");
      this.textPaint = this.getPaint();
      this.textBounds = new Rect();
      // Spacing extra and multiplier are read once here, so later changes to the view's line
      // spacing are not picked up by measure or draw.
      this.lineSpacing = this.getLineSpacingExtra();
      this.lineSpacingMultiplier = this.getLineSpacingMultiplier();
   }

   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // Each line is drawn using the tight text bounds instead of the font's full line height
      float offset = (float)(-this.textBounds.top + this.textBounds.bottom);
      // Example: bounds top -30 and bottom 8 give offset 38; with extra 4 and multiplier 1,
      // spacing is 42. Line i then has its baseline at 42*i + 30, so the first line's ink starts
      // at y = 0.
      float spacing = offset + this.lineSpacing * this.lineSpacingMultiplier;
      int i = 0;

      for(int count = this.lines.length; i < count; ++i) {
         // Lines are drawn at x = 0, without padding or textBounds.left.
         canvas.drawText(this.lines[i], 0.0F, spacing * (float)i + (float)(-this.textBounds.top), this.textPaint);
      }

   }

   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      Layout layout = this.getLayout();
      if (layout != null) {
         String text;
         if (TextUtils.isEmpty(this.getText())) {
            text = "";
         } else {
            text = this.getText().toString();
         }

         TextPaint boundsPaint = this.textPaint;
         Intrinsics.checkNotNull(boundsPaint);
         int start = 0;
         int end = text.length();
         Rect bounds = this.textBounds;
         // The bounds cover the whole text in one run, so the tallest and lowest glyphs anywhere
         // in it set the height used for every line.
         boundsPaint.getTextBounds(text, start, end, bounds);
         TextPaint paint = this.textPaint;
         Intrinsics.checkNotNull(paint);
         paint.setTextSize(this.getTextSize());
         paint = this.textPaint;
         Intrinsics.checkNotNull(paint);
         paint.setColor(this.getCurrentTextColor());
         // Lines are rebuilt on each measure from the layout's line starts and ends, so wrapping
         // matches the framework's layout. Each piece keeps any trailing space or newline the
         // layout put on that line.
         this.lines = new String[layout.getLineCount()];
         int lineCount = layout.getLineCount();

         int i;
         for(i = 0; i < lineCount; ++i) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            this.lines[i] = this.getText().subSequence(lineStart, lineEnd).toString();
         }

         float lineHeight = (float)(-this.textBounds.top + this.textBounds.bottom);
         // The width is taken from the current layout, so remeasures follow text changes.
         if (this.cachedWidth != layout.getWidth()) {
            this.cachedWidth = layout.getWidth();
         }

         i = this.cachedWidth;
         int measuredLineCount = layout.getLineCount();
         int widthMode = MeasureSpec.getMode(widthMeasureSpec);
         int heightMode = MeasureSpec.getMode(heightMeasureSpec);
         int widthSize = MeasureSpec.getSize(widthMeasureSpec);
         int heightSize = MeasureSpec.getSize(heightMeasureSpec);
         int w;
         int h;
         // An exact size from the parent wins over the computed
         // one.
         if (widthMode == MeasureSpec.EXACTLY) {
            w = widthSize;
         } else {
            // AT_MOST and UNSPECIFIED are treated alike here. Example: a layout width of 200 with
            // textBounds.left 2 gives 198.
            w = i - this.textBounds.left;
         }

         // Height: tight line height per line plus the extra spacing between lines
         if (heightMode == MeasureSpec.EXACTLY) {
            h = heightSize;
         } else if (measuredLineCount > 1) {
            // Example: 3 lines, lineHeight 38, extra 4 and multiplier 1 give 4*2 = 8 plus 38*3 =
            // 114, so h = 122. The cast applies to lineHeight before the multiply.
            h = (int)(this.lineSpacing * this.lineSpacingMultiplier * (float)(measuredLineCount - 1));
            h += (int)lineHeight*measuredLineCount;
         } else {
            // One line gets just the tight height; a layout with no lines gives 0.
            h = (int)lineHeight*measuredLineCount;
         }

         int[] wh = new int[]{w, h};
         this.setMeasuredDimension(wh[0], wh[1]);
      }

   }
}
