/*
 * Holds the views of a card item and builds them from an inflated root through bind. bind looks up
 * four child views by id in a fixed order: the card, three images and the title. It stops at the
 * first one that is absent and throws with that id's resource name. The root is cast to
 * ConstraintLayout and passed both as rootView and as contentLayout, so those two fields refer to
 * the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class CardItemBinding2 implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    /**
     * cardView is checked by bind but is not stored in any field.
     */
    public CardItemBinding2(ConstraintLayout rootView, CardView cardView, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ConstraintLayout contentLayout, TextView titleText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static CardItemBinding2 bind(View rootView) {
        // i always holds the id of the lookup in progress, so the throw at the end names the first
        // view that was missing. For example, if iv_lock is absent, the message names iv_lock.
        int i = R.id.cv_catalog;
        CardView cardView = (CardView) rootView.findViewById(R.id.cv_catalog);
        if (cardView != null) {
            i = R.id.iv_thumb;
            ImageView imageOne = (ImageView) rootView.findViewById(R.id.iv_thumb);
            if (imageOne != null) {
                i = R.id.iv_lock;
                ImageView imageTwo = (ImageView) rootView.findViewById(R.id.iv_lock);
                if (imageTwo != null) {
                    i = R.id.iv_new;
                    ImageView imageThree = (ImageView) rootView.findViewById(R.id.iv_new);
                    if (imageThree != null) {
                        // The root is cast rather than looked up, so bind needs a ConstraintLayout
                        // root. Any other root type fails with ClassCastException before the title
                        // lookup runs.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        i = R.id.tv_catalog_name;
                        TextView titleText = (TextView) rootView.findViewById(R.id.tv_catalog_name);
                        if (titleText != null) {
                            return new CardItemBinding2(contentLayout, cardView, imageOne, imageTwo, imageThree, contentLayout, titleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
