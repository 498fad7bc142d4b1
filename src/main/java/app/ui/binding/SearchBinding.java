/*
 * Holds the views of a relative-layout search screen: an input, header and placeholder frames, two
 * images, four linear layouts and an inner relative layout, a recycler view inside a spring
 * layout, and three labels. Every field is set once from the constructor, and getRoot returns the
 * outer layout for the host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameHeader;

    @NonNull
    public final FrameLayout framePlaceholder;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivStick;

    /**
     * The four mFlowLayout fields are plain LinearLayouts, so children added through them line up
     * in one direction and do not wrap.
     */
    @NonNull
    public final LinearLayout mFlowLayout;

    @NonNull
    public final LinearLayout mFlowLayoutBottom;

    @NonNull
    public final LinearLayout mFlowLayoutEnd;

    @NonNull
    public final LinearLayout mFlowLayoutTop;

    /**
     * An inner RelativeLayout distinct from rootView; changes made through it affect only that
     * container.
     */
    @NonNull
    public final RelativeLayout mLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView textTitle;

    /**
     * A TextView, so tapping it does nothing unless the caller sets a click listener.
     */
    @NonNull
    public final TextView tvBtnSearch;

    @NonNull
    public final TextView tvTitleHotWord;

    /**
     * Arguments are matched by position, and runs of the same type such as the four LinearLayouts
     * or the three TextViews compile in any order, so the call site must keep them aligned with
     * the fields.
     */
    public SearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
                          @NonNull FrameLayout frameHeader, @NonNull FrameLayout framePlaceholder,
                          @NonNull ImageView ivStart, @NonNull ImageView ivStick,
                          @NonNull LinearLayout mFlowLayout,
                          @NonNull LinearLayout mFlowLayoutBottom,
                          @NonNull LinearLayout mFlowLayoutEnd,
                          @NonNull LinearLayout mFlowLayoutTop, @NonNull RelativeLayout mLayout,
                          @NonNull RecyclerView recyclerView,
                          @NonNull SpringLayout springLayout,
                          @NonNull TextView textTitle, @NonNull TextView tvBtnSearch,
                          @NonNull TextView tvTitleHotWord,
                          @NonNull View viewTypeline) {
        this.rootView = rootView;
        this.editText = editText;
        this.frameHeader = frameHeader;
        this.framePlaceholder = framePlaceholder;
        this.ivStart = ivStart;
        this.ivStick = ivStick;
        this.mFlowLayout = mFlowLayout;
        this.mFlowLayoutBottom = mFlowLayoutBottom;
        this.mFlowLayoutEnd = mFlowLayoutEnd;
        this.mFlowLayoutTop = mFlowLayoutTop;
        this.mLayout = mLayout;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.textTitle = textTitle;
        this.tvBtnSearch = tvBtnSearch;
        this.tvTitleHotWord = tvTitleHotWord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
