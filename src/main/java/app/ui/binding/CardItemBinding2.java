package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a card item whose root view is also exposed as contentLayout.
 */
public final class CardItemBinding2 implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final TextView titleText;
    public final ConstraintLayout rootView;

    /**
     * The CardView is checked by bind but not stored, so callers cannot reach it through this
     * binding.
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
        // i always tracks the ID being looked up, so the exception names the first view that was
        // missing.
        int i = 2131231017;
        CardView cardView = (CardView) rootView.findViewById(2131231017);
        if (cardView != null) {
            i = 2131231181;
            ImageView imageOne = (ImageView) rootView.findViewById(2131231181);
            if (imageOne != null) {
                i = 2131231202;
                ImageView imageTwo = (ImageView) rootView.findViewById(2131231202);
                if (imageTwo != null) {
                    i = 2131231222;
                    ImageView imageThree = (ImageView) rootView.findViewById(2131231222);
                    if (imageThree != null) {
                        // The root itself is cast to ConstraintLayout and used both as rootView
                        // and as contentLayout; a root of any other type throws
                        // ClassCastException.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        i = 2131232197;
                        TextView titleText = (TextView) rootView.findViewById(2131232197);
                        if (titleText != null) {
                            return new CardItemBinding2(contentLayout, cardView, imageOne, imageTwo, imageThree, contentLayout, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
