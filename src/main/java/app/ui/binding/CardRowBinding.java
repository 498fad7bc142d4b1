/*
 * Binds a CardView-rooted row. bind looks up an image, a lock image, an info layout and a title,
 * in that order, and the binding exposes them as public final fields. The first absent view ends
 * the chain, and its id's resource name goes into the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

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

    public static CardRowBinding bind(View rootView) {
        // i tracks the id of the lookup in progress, so the final throw names the view that was
        // missing.
        int i = R.id.iv;
        ImageView imageOne = (ImageView) rootView.findViewById(R.id.iv);
        if (imageOne != null) {
            i = R.id.iv_lock;
            ImageView imageTwo = (ImageView) rootView.findViewById(R.id.iv_lock);
            if (imageTwo != null) {
                i = R.id.layout_info;
                LinearLayout infoLayout = (LinearLayout) rootView.findViewById(R.id.layout_info);
                if (infoLayout != null) {
                    i = R.id.tv_catalog_name;
                    TextView titleText = (TextView) rootView.findViewById(R.id.tv_catalog_name);
                    if (titleText != null) {
                        // The root is cast to CardView only after all four children are found, so
                        // a root that is not a CardView fails here with ClassCastException.
                        return new CardRowBinding((CardView) rootView, imageOne, imageTwo, infoLayout, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
