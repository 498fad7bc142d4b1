/*
 * Gathers a detail header's views: a poster image and its frame, two RoundImageView2 views, and
 * TextViews for title, tag, author, summary, status, rating, extra, date and count. The class
 * never looks views up itself. A caller finds them and passes them to the constructor, after which
 * the public final fields stay fixed references for this inflated layout. getRoot exposes the
 * ConstraintLayout for attachment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView2;

public final class DetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final FrameLayout posterFrame;
    @NonNull
    public final RoundImageView2 firstRoundImage;
    @NonNull
    public final RoundImageView2 secondRoundImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;

    /**
     * Fourteen of the parameters are TextViews in one long positional list, so the compiler cannot
     * catch two of them trading places. When calling, match each argument to its parameter name;
     * the same applies to the two RoundImageView2 arguments.
     */
    public DetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView posterImage, @NonNull View backgroundView,
                               @NonNull FrameLayout posterFrame, @NonNull RoundImageView2 firstRoundImage,
                               @NonNull RoundImageView2 secondRoundImage, @NonNull View dividerView,
                               @NonNull TextView firstLabelText, @NonNull TextView secondLabelText, @NonNull TextView titleText,
                               @NonNull TextView tagText, @NonNull TextView authorText, @NonNull TextView summaryText,
                               @NonNull TextView statusText, @NonNull TextView ratingText, @NonNull TextView extraText,
                               @NonNull TextView dateText, @NonNull TextView thirdLabelText, @NonNull TextView fourthLabelText,
                               @NonNull TextView fifthLabelText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.posterFrame = posterFrame;
        this.firstRoundImage = firstRoundImage;
        this.secondRoundImage = secondRoundImage;
        this.titleText = titleText;
        this.tagText = tagText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.statusText = statusText;
        this.ratingText = ratingText;
        this.extraText = extraText;
        this.dateText = dateText;
        this.countText = countText;
    }

    /**
     * Returns the outer ConstraintLayout, not posterFrame, so this is the view to add to a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
