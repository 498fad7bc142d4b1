/*
 * Binds a card-style item whose root is a ConstraintLayout, and checks that each expected child
 * exists before building the holder. bind looks the children up one at a time. It keeps in a local
 * the id of the view it is still looking for, so a failed lookup can be named in the thrown
 * exception. The constructor stores the views that were found, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.quadevik.comic.R;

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
     * id starts at the first required view. Each else branch overwrites it with the id that just
     * came back null, so the exception message names the first missing view. For example, if iv is
     * present but iv_thumb is absent, id ends as iv_thumb.
     */
    public static CardItemBinding3 bind(View rootView) {
        int id = R.id.cv_cover;
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-view error. The same view is passed as both
        // rootLayout and contentLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        CardView cardView = rootView.findViewById(R.id.cv_cover);
        if (cardView != null) {
            ImageView coverImage = rootView.findViewById(R.id.iv);
            if (coverImage != null) {
                RatioImageView ratioImage = rootView.findViewById(R.id.iv_thumb);
                if (ratioImage != null) {
                    TextView titleText = rootView.findViewById(R.id.tv_name);
                    if (titleText != null) {
                        TextView subtitleText = rootView.findViewById(R.id.tv_tag);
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
                        else id = R.id.tv_tag;
                    }
                    else id = R.id.tv_name;
                }
                else id = R.id.iv_thumb;
            }
            else id = R.id.iv;
        }

        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String message = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

}
