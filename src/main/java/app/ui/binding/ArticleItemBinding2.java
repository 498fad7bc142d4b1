package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;

/**
 * Binds an article list item with several image views, a rounded image, a tag view and six text
 * views.
 */
public final class ArticleItemBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final ImageView imageOne;
    public final ImageView badgeImage;
    public final ImageView thumbImage;
    public final RoundImageView roundImage;
    public final TagView tagView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView authorText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView summaryText;

    public ArticleItemBinding2(
            LinearLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView imageOne,
            ImageView badgeImage,
            ImageView thumbImage,
            RoundImageView roundImage,
            TagView tagView,
            TextView titleText,
            TextView subtitleText,
            TextView authorText,
            TextView timeText,
            TextView countText,
            TextView summaryText
    ) {
        // Each argument maps one-to-one to the field of the same name. The constructor adds no
        // checks and no defaults.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.roundImage = roundImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.countText = countText;
        this.summaryText = summaryText;
    }

    @Override
    public View getRoot() {
        // The outer LinearLayout is the root, and contentLayout is a child inside it.
        return rootLayout;
    }

}
