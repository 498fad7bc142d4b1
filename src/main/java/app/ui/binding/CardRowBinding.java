package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root view is a CardView.
 */
public final class CardRowBinding implements ViewBinding {
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final LinearLayout infoLayout;
    public final CardView rootView;
    public final TextView titleText;

    public CardRowBinding(CardView rootView, ImageView imageOne, ImageView imageTwo, LinearLayout infoLayout, TextView titleText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Requires two images, an info layout and a title; each lookup that returns null aborts the
     * bind.
     */
    public static CardRowBinding bind(View rootView) {
        int i = 2131231152;
        // This ID is also the cover ID used by RatioImageBinding, but here the view is cast to a
        // plain ImageView.
        ImageView imageOne = (ImageView) rootView.findViewById(2131231152);
        if (imageOne != null) {
            i = 2131231202;
            ImageView imageTwo = (ImageView) rootView.findViewById(2131231202);
            if (imageTwo != null) {
                i = 2131231840;
                LinearLayout infoLayout = (LinearLayout) rootView.findViewById(2131231840);
                if (infoLayout != null) {
                    i = 2131232197;
                    TextView titleText = (TextView) rootView.findViewById(2131232197);
                    if (titleText != null) {
                        // The root is cast to CardView only after all lookups succeed; a root of
                        // any other type throws ClassCastException.
                        return new CardRowBinding((CardView) rootView, imageOne, imageTwo, infoLayout, titleText);
                    }
                }
            }
        }
        // The message names the ID held in i, which is the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
