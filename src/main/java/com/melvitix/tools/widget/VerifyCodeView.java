/*
 * Custom view that serves as its own text editor for a short numeric code, with no EditText behind
 * it. Hardware digits arrive through onKeyDown and soft-keyboard text through the input
 * connection's commitText. Both go into append, which filters the input, caps its length, notifies
 * the listener and redraws. onDraw lays out the boxes from the view's size and keeps scheduling
 * redraws to blink the cursor while the view is focused and not yet full.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagepicker.VerifyCodeKeyListener;

/**
 * A four-digit code input drawn as four boxes. Digits come from the soft keyboard (number pad, opened on tap) or
 * key presses; delete removes the last one ({@link VerifyCodeKeyListener}). Every change is told to the
 * {@link OnTextChangeListener}. The current box shows a blinking cursor, steady just after input.
 */
public class VerifyCodeView extends View {
    private static final int LENGTH = 4;
    private static final long BLINK_MS = 500;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Holds the entered digits. Edits made to it directly bypass append, so they skip the digit
     * filter, the four-digit cap, the listener and the redraw.
     */
    public final StringBuilder stringBuilder = new StringBuilder();
    /** When the code last changed; the cursor stays lit for a blink after it. */
    public long lastInputTime;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private OnTextChangeListener onTextChangeListener;

    public VerifyCodeView(@NonNull Context context) {
        this(context, null);
    }

    public VerifyCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * density);
        textPaint.setColor(0xFF333333);
        textPaint.setStrokeWidth(2 * density);
        // Focusable in touch mode, so a tap can give it focus and the keyboard can attach to it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new VerifyCodeKeyListener(this));
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public String getText() {
        return stringBuilder.toString();
    }

    private void append(CharSequence text) {
        boolean changed = false;
        // Takes digits only and stops at four: appending "12a345" to an empty code stores 1234.
        for (int i = 0; i < text.length() && stringBuilder.length() < LENGTH; i++) {
            if (Character.isDigit(text.charAt(i))) {
                stringBuilder.append(text.charAt(i));
                changed = true;
            }
        }
        if (changed) {
            // Resetting the input time restarts the blink phase, so the cursor shows at once after
            // every change.
            lastInputTime = System.currentTimeMillis();
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChange(stringBuilder.toString());
            }
            invalidate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            append(String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0)));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so the up event always arrives; on release the view takes focus
        // and asks for the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, 0);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a number pad with a done action; the no-extract flag stops the keyboard from
        // replacing the screen with its own full-screen text field in landscape.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // false requests the plain, non-full-editor connection; committed text is handed to append
        // instead of to an editable buffer.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                append(text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Keyboards that delete this way go through the same delete key handling.
                if (beforeLength > 0) {
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the height is 96 px and the width is 4 × 96 + 3 × 24 = 456 px, the size
        // wanted before the parent's limits apply.
        int height = (int) (48 * density);
        int width = (int) (LENGTH * 48 * density + (LENGTH - 1) * 12 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 12 * density;
        // The box side must fit both the height and the width share of four boxes with three gaps;
        // subtracting one density leaves room for the stroke. At 456 × 96 and density 2 this gives
        // min(94, 95.5) = 94.
        float size = Math.min(getHeight() - density, (getWidth() - density - gap * (LENGTH - 1)) / LENGTH);
        // Centres the row horizontally: (456 - 376 - 72) / 2 = 4 px.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        int current = stringBuilder.length();
        // Lit for the first 500 ms after input, dark for the next 500, and so on; 730 ms elapsed
        // gives 730 / 500 = 1, which is odd, so the cursor is dark.
        boolean cursorLit = isFocused() && (System.currentTimeMillis() - lastInputTime) / BLINK_MS % 2 == 0;
        for (int i = 0; i < LENGTH; i++) {
            box.set(left + i * (size + gap), top, left + i * (size + gap) + size, top + size);
            // The box waiting for the next digit is highlighted only while the view has focus.
            boxPaint.setColor(i == current && isFocused() ? 0xFFFF8A3D : 0xFFCCCCCC);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < current) {
                // Ascent is negative, so subtracting the mean of ascent and descent puts the
                // middle of the glyphs on the box centre.
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(stringBuilder, i, i + 1, box.centerX(), baseline, textPaint);
            } else if (i == current && cursorLit) {
                canvas.drawLine(box.centerX(), box.top + size / 4, box.centerX(), box.bottom - size / 4, textPaint);
            }
        }
        if (isFocused() && current < LENGTH) {
            // Schedules the next redraw at the next blink edge: 730 ms after input it waits 500 -
            // 230 = 270 ms. Redrawing stops once the code is full or focus is lost.
            postInvalidateDelayed(BLINK_MS - (System.currentTimeMillis() - lastInputTime) % BLINK_MS);
        }
    }
}
