/*
 * Holds direct references to the views of one article list item, so callers can fill them without
 * repeated lookups. bind takes an item that is already inflated, whose root is a LinearLayout,
 * looks up each child once by id and passes them to the constructor, which only stores them.
 * getRoot returns that same LinearLayout. The object keeps no other state, so each instance
 * belongs to exactly one inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;
import com.quadevik.comic.R;

public final class ArticleItemBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the view it was given, cast to LinearLayout.
     */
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
        return rootLayout;
    }


    /** The views of a comment header (article_item_2). */
    public static ArticleItemBinding2 bind(View view) {
        // The cast throws ClassCastException if the root is of another type. No lookup is checked,
        // so an id absent from the layout leaves its field null rather than failing here. The ids
        // must stay in the same order as the constructor parameters: many of those share the
        // ImageView or TextView type, so a swap still compiles.
        return new ArticleItemBinding2((LinearLayout) view, view.findViewById(R.id.content_layout),
                view.findViewById(R.id.image_one), view.findViewById(R.id.badge_image), view.findViewById(R.id.thumb_image),
                view.findViewById(R.id.round_image), view.findViewById(R.id.tag_view), view.findViewById(R.id.title_text),
                view.findViewById(R.id.subtitle_text), view.findViewById(R.id.author_text), view.findViewById(R.id.time_text),
                view.findViewById(R.id.count_text), view.findViewById(R.id.summary_text));
    }
}
