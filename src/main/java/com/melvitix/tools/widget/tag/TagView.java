/*
 * Lays out one TextView per tag and keeps the tags list parallel to the children, so child i
 * always shows tags[i]. setTags rebuilds both, addTag removes tags with the same text and inserts
 * one, and setOnItemClickListener rebinds every child by that pairing. onMeasure and onLayout
 * apply the same wrap rule with a gap between tags and between rows, so the rows line up when the
 * final width matches the measured one.
 */
package com.melvitix.tools.widget.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.tag.model.TagClickListener;
import app.tag.model.TagItem;

/**
 * Tags in rows, left to right, wrapping onto the next row when one is full. Each tag shows its item's text in the
 * item's colour ({@code start}, a colour value) on the item's background ({@code end}, a drawable resource); 0 keeps
 * the default. Tags are clickable only while a tag click listener is set.
 */
public class TagView extends ViewGroup {
    private static final int GAP_DP = 4;

    public interface OnTagClickListener {
        void onTagClick(View view, TagItem item);
    }

    public OnTagClickListener onTagClickListener;

    /**
     * getTags returns this list itself, and changes made through it leave the views, and the
     * pairing setOnItemClickListener relies on, behind.
     */
    private final List<TagItem> tags = new ArrayList<>();
    /**
     * Spacing in pixels between tags and between rows: 12 px at density 3.
     */
    private final int gap;

    public TagView(@NonNull Context context) {
        this(context, null);
    }

    public TagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i), tags.get(i));
        }
    }

    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<TagItem> list) {
        tags.clear();
        // The items are copied in, and null just clears all tags.
        if (list != null) {
            tags.addAll(list);
        }
        removeAllViews();
        for (TagItem item : tags) {
            addView(createTag(item));
        }
    }

    /** Puts {@code item} at {@code index}; a tag with the same text moves there instead of showing twice. */
    public void addTag(int index, TagItem item) {
        // Walking backwards keeps indexes valid while removing, and every match goes from both the
        // list and the children.
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (tags.get(i).getText().equals(item.getText())) {
                tags.remove(i);
                removeViewAt(i);
            }
        }
        // The index is clamped after removals. Re-adding "b" at 5 among a, b, c leaves two tags,
        // so it lands at 2, the end; a negative index gives 0.
        int at = Math.max(0, Math.min(index, tags.size()));
        tags.add(at, item);
        addView(createTag(item), at);
    }

    private View createTag(TagItem item) {
        TextView text = new TextView(getContext());
        text.setText(item.getText());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        // Horizontal padding is 1.5 gaps and vertical padding half a gap: 18 px and 6 px at a 12
        // px gap.
        text.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
        if (item.start != 0) {
            text.setTextColor(item.start);
        }
        if (item.end != 0) {
            text.setBackgroundResource(item.end);
        }
        bindClick(text, item);
        return text;
    }

    private void bindClick(View tag, TagItem item) {
        if (onTagClickListener != null) {
            tag.setOnClickListener(new TagClickListener(this, item));
        } else {
            // Not clickable, so a tap goes on to the row or card the tags sit in.
            tag.setOnClickListener(null);
            tag.setClickable(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit everything goes on one row.
        int maxRow = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Capping each tag at the row width makes a long tag ellipsize instead of overflowing,
            // while its height is left unconstrained.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxRow), widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            int w = child.getMeasuredWidth();
            // The first tag in a row never wraps. With a row width of 100 and a gap of 4, tags of
            // 60, 30 and 20 give 60, then 94, then 118, which is over 100, so the third starts a
            // new row.
            if (rowWidth > 0 && rowWidth + gap + w > maxRow) {
                height += rowHeight + gap;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? gap : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // The measured width is the widest row, so under wrap_content the view can be narrower
            // than its parent.
            widest = Math.max(widest, rowWidth);
        }
        // The last row adds no trailing gap; with no children the height is just the padding.
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the actual width, so if it differs from the measured one, rows can break
        // differently from onMeasure.
        int maxRow = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + gap + w > maxRow) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            // Every tag after the first in a row starts one gap past the previous tag.
            int left = getPaddingLeft() + x + (x > 0 ? gap : 0);
            child.layout(left, y, left + w, y + child.getMeasuredHeight());
            // x becomes the placed tag's right edge, measured from the left padding.
            x = left + w - getPaddingLeft();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
