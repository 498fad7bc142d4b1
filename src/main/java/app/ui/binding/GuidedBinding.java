/*
 * Keeps references to a constraint-layout panel with read-cache and read-record entries, each an
 * icon or text with a label, plus a history text and a count. Construction only assigns final
 * fields, so every reference is fixed for the binding's life, and getRoot returns the outer layout
 * for the host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReadCache;

    @NonNull
    public final TextView mTextHistory;

    /**
     * The value and the label of each entry are distinct TextViews, so a caller changing a value
     * leaves its label text as laid out.
     */
    @NonNull
    public final TextView mTextReadCache;

    @NonNull
    public final TextView mTextReadCacheLabel;

    @NonNull
    public final TextView mTextReadRecord;

    @NonNull
    public final TextView mTextReadRecordLabel;

    @NonNull
    public final TextView tvCount;

    /**
     * Arguments are matched by position, and several neighbouring ones share the TextView type, so
     * an out-of-order call still compiles.
     */
    public GuidedBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
                          @NonNull ImageView ivReadCache,
                          @NonNull TextView mTextHistory, @NonNull Group groupContent,
                          @NonNull Guideline guideline, @NonNull ImageView ivReadRecord,
                          @NonNull LinearLayout llReadRecord, @NonNull TextView mTextReadCache,
                          @NonNull TextView mTextReadCacheLabel,
                          @NonNull TextView mTextReadRecord,
                          @NonNull TextView mTextReadRecordLabel, @NonNull View divider,
                          @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivReadCache = ivReadCache;
        this.mTextHistory = mTextHistory;
        this.mTextReadCache = mTextReadCache;
        this.mTextReadCacheLabel = mTextReadCacheLabel;
        this.mTextReadRecord = mTextReadRecord;
        this.mTextReadRecordLabel = mTextReadRecordLabel;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
