/*
 * Binds a product card rooted in a ConstraintLayout, and requires nine child views before it
 * builds the holder. bind makes the lookups in a fixed nested order. It keeps in id the id of the
 * view being sought, so the NullPointerException thrown on failure names the first missing one. On
 * success the root goes in as both rootLayout and contentLayout, and the children are passed in
 * lookup order. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;
import com.quadevik.comic.R;

public final class ProductCardBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final RatioImageView coverImage;
    public final TextView titleText;
    public final ImageView imageView;
    public final TagView tagView;
    public final TextView priceText;
    public final TextView originalPriceText;
    public final TextView salesText;

    /**
     * The parameters after cardView must follow the lookup order in bind. titleText, priceText,
     * originalPriceText and salesText are all TextView, so swapping any two of them still
     * compiles.
     */
    public ProductCardBinding2(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            CardView cardView,
            RatioImageView coverImage,
            TextView titleText,
            ImageView imageView,
            LinearLayout spareLayout,
            TagView tagView,
            TextView priceText,
            TextView originalPriceText,
            TextView salesText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.imageView = imageView;
        this.tagView = tagView;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.salesText = salesText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ProductCardBinding2 bind(View rootView) {
        int id = R.id.cv_cover;
        // The cast comes before any lookup, so a wrong root type fails with ClassCastException
        // ahead of the missing-view check.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        CardView cardView = rootView.findViewById(R.id.cv_cover);
        if (cardView != null) {
            RatioImageView coverImage = rootView.findViewById(R.id.iv);
            if (coverImage != null) {
                // Field names and ids differ here. titleText holds iv_update, priceText holds
                // tv_desc and salesText holds tv_title, and those are the views callers get
                // through these fields.
                TextView titleText = rootView.findViewById(R.id.iv_update);
                if (titleText != null) {
                    ImageView imageView = rootView.findViewById(R.id.iv_vip_tag);
                    if (imageView != null) {
                        // ll_price must exist for bind to succeed; it reaches the constructor only
                        // as spareLayout.
                        LinearLayout spareLayout = rootView.findViewById(R.id.ll_price);
                        if (spareLayout != null) {
                            TagView tagView = rootView.findViewById(R.id.tag_list);
                            if (tagView != null) {
                                TextView priceText = rootView.findViewById(R.id.tv_desc);
                                if (priceText != null) {
                                    TextView originalPriceText = rootView.findViewById(R.id.tv_original_price);
                                    if (originalPriceText != null) {
                                        TextView salesText = rootView.findViewById(R.id.tv_title);
                                        if (salesText != null) {
                                            return new ProductCardBinding2(
                                                    (ConstraintLayout) rootView,
                                                    rootLayout,
                                                    cardView,
                                                    coverImage,
                                                    titleText,
                                                    imageView,
                                                    spareLayout,
                                                    tagView,
                                                    priceText,
                                                    originalPriceText,
                                                    salesText
                                            );
                                        }
                                        else id = R.id.tv_title;
                                    }
                                    else id = R.id.tv_original_price;
                                }
                                else id = R.id.tv_desc;
                            }
                            else id = R.id.tag_list;
                        }
                        else id = R.id.ll_price;
                    }
                    else id = R.id.iv_vip_tag;
                }
                else id = R.id.iv_update;
            }
            else id = R.id.iv;
        }

        // Example: if every lookup up to tag_list succeeds and tv_desc returns null, id was last
        // set to tv_desc, so the message ends with its resource name.
        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
