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

/**
 * Binds a product card: a cover, title, tag, price, original price and sales texts. The spare
 * LinearLayout is required by bind but not kept.
 */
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
     * spareLayout is accepted so that bind can demand its presence, but it is never stored.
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
        // bind passes the root view as both rootLayout and contentLayout, so the two fields are
        // the same object.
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

    /**
     * Walks nine required children in a fixed order and throws on the first one absent. The root
     * must be a ConstraintLayout, and the cast runs before any lookup.
     */
    public static ProductCardBinding2 bind(View rootView) {
        // Starts as the card view's ID, so a miss on the first lookup reports it without
        // reassignment.
        int id = 2131231020;
        // This cast throws ClassCastException before any child check if the root has another type.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        CardView cardView = rootView.findViewById(2131231020);
        if (cardView != null) {
            // The cover is looked up as a RatioImageView. The assignment from the generic
            // findViewById throws ClassCastException if the view has another type.
            RatioImageView coverImage = rootView.findViewById(2131231152);
            if (coverImage != null) {
                TextView titleText = rootView.findViewById(2131231256);
                if (titleText != null) {
                    ImageView imageView = rootView.findViewById(2131231260);
                    if (imageView != null) {
                        // Only its presence matters here. The value goes to the constructor, which
                        // drops it.
                        LinearLayout spareLayout = rootView.findViewById(2131231867);
                        if (spareLayout != null) {
                            TagView tagView = rootView.findViewById(2131232110);
                            if (tagView != null) {
                                TextView priceText = rootView.findViewById(2131232225);
                                if (priceText != null) {
                                    TextView originalPriceText = rootView.findViewById(2131232309);
                                    if (originalPriceText != null) {
                                        TextView salesText = rootView.findViewById(2131232345);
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
                                        else id = 2131232345;
                                    }
                                    else id = 2131232309;
                                }
                                else id = 2131232225;
                            }
                            else id = 2131232110;
                        }
                        else id = 2131231867;
                    }
                    else id = 2131231260;
                }
                else id = 2131231256;
            }
            else id = 2131231152;
        }

        // getResourceName yields the resource's full name for the message. An ID unknown to these
        // resources would make it throw instead.
        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        // A NullPointerException signals that the layout and this binding have diverged.
        throw new NullPointerException(message);
    }

}
