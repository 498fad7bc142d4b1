/*
 * Builds a StretchTextView's cut text from its first full layout, before that layout is drawn.
 */
package app.ui.view.custom.widget.helper;

import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.mvvm.view.widget.StretchTextView;

/**
 * Before a StretchTextView draws its full content: content longer than maxLines lines is cut after them, ending in
 * "..." and the suffix in the suffix colour (collapsedText, shown); the view becomes expandable, so a tap toggles the
 * full and the cut text.
 */
public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final StretchTextView view;

    public ExpandPreDrawListener(StretchTextView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        Layout layout = view.getLayout();
        String content = view.fullContent;
        // Lets the draw go on untouched when there is no layout or content, when the view is
        // expanded, or when the text shown is not the full content. The last check stops it
        // reworking its own cut text.
        if (layout == null || content == null || view.expanded || !content.contentEquals(view.getText())) {
            return true;
        }
        if (layout.getLineCount() <= view.maxLines) {
            view.expandable = false;
            return true;
        }
        int start = layout.getLineStart(view.maxLines - 1);
        String tail = "..." + view.suffix;
        String lastLine = view.trimToWidth(content.substring(start, layout.getLineEnd(view.maxLines - 1)).trim(),
                layout.getWidth() - view.paint.measureText(tail));
        String shown = content.substring(0, start) + lastLine + tail;
        SpannableString collapsed = new SpannableString(shown);
        collapsed.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), view.suffixColor)),
                shown.length() - view.suffix.length(), shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.collapsedText = collapsed;
        view.expandable = true;
        view.setText(collapsed);
        // Returning false cancels this frame's draw, so the view lays out again with the cut text
        // first.
        return false;
    }
}
