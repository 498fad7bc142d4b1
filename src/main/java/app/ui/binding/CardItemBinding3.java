package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;

/**
 * Binds a card item. The cardView passed to the constructor is used only as a required-view check
 * in bind and is not kept.
 */
public final class CardItemBinding3 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final ImageView coverImage;
    public final RatioImageView ratioImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public CardItemBinding3(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            CardView cardView,
            ImageView coverImage,
            RatioImageView ratioImage,
            TextView titleText,
            TextView subtitleText
    ) {
        // bind passes the same ConstraintLayout as both rootLayout and contentLayout, so the two
        // fields refer to one view.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.ratioImage = ratioImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each child in a fixed order and stops at the first one that is absent. The root
     * must be a ConstraintLayout, or the cast throws ClassCastException before any lookup.
     */
    public static CardItemBinding3 bind(View rootView) {
        // Starts as the first looked-up ID, so a missing card view reports that ID without
        // reassignment.
        int id = 2131231020;
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        CardView cardView = rootView.findViewById(2131231020);
        if (cardView != null) {
            ImageView coverImage = rootView.findViewById(2131231152);
            if (coverImage != null) {
                RatioImageView ratioImage = rootView.findViewById(2131231181);
                if (ratioImage != null) {
                    TextView titleText = rootView.findViewById(2131232273);
                    if (titleText != null) {
                        TextView subtitleText = rootView.findViewById(2131232340);
                        if (subtitleText != null) {
                            return new CardItemBinding3(
                                    (ConstraintLayout) rootView,
                                    rootLayout,
                                    cardView,
                                    coverImage,
                                    ratioImage,
                                    titleText,
                                    subtitleText
                            );
                        }
                        else id = 2131232340;
                    }
                    else id = 2131232273;
                }
                else id = 2131231181;
            }
            else id = 2131231152;
        }

        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws if the ID is not a known resource.
        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        // Fails fast on the first missing view instead of returning a binding with null fields.
        throw new NullPointerException(message);
    }

}
