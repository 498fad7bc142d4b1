/*
 * Holds five text views of a constraint-layout row, with the layout returned from getRoot so a
 * list or host can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHistoryContent;

    @NonNull
    public final TextView tvHistoryContentFrom;

    @NonNull
    public final TextView tvHistorySubTitle;

    @NonNull
    public final TextView tvHistoryTime;

    @NonNull
    public final TextView tvHistoryTitle;

    /**
     * All five text parameters are TextViews, so the compiler cannot catch a swapped pair; keep
     * the call site aligned with this list, which runs content, content-from, subtitle, time,
     * title.
     */
    public TextRowBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView tvHistoryContent,
                           @NonNull TextView tvHistoryContentFrom,
                           @NonNull TextView tvHistorySubTitle,
                           @NonNull TextView tvHistoryTime, @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.tvHistoryContent = tvHistoryContent;
        this.tvHistoryContentFrom = tvHistoryContentFrom;
        this.tvHistorySubTitle = tvHistorySubTitle;
        this.tvHistoryTime = tvHistoryTime;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
