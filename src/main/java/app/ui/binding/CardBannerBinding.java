/*
 * Wraps a card layout's root CardView, its Banner and a second CardView. The caller supplies all
 * of them ready-made, since the class has no inflate or bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;

/**
 * ViewBinding for a card layout containing a banner.
 */
public final class CardBannerBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CardView secondCard;

    /**
     * root and secondCard share the CardView type, so swapping those two arguments still compiles
     * but binds the wrong card to each field.
     */
    public CardBannerBinding(@NonNull CardView root, @NonNull Banner banner, @NonNull CardView secondCard) {
        this.root = root;
        this.banner = banner;
        this.secondCard = secondCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
