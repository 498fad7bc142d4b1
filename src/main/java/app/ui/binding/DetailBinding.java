/*
 * Keeps references to a subset of a constraint-layout detail screen: two nested layouts, a
 * download frame, an embedded image-and-text binding and a history label. Every reference is set
 * once in the constructor and returned as given, and getRoot supplies the outer layout to the
 * host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bookDetailLayout;

    @NonNull
    public final View bookDetailMenuLayout;

    @NonNull
    public final FrameLayout downloadLayout;

    /**
     * A nested binding, so the views inside it are reached through this object rather than looked
     * up again.
     */
    @NonNull
    public final ImageTextLayoutBinding imageTextLayout;

    @NonNull
    public final TextView textHistory;

    public DetailBinding(@NonNull ConstraintLayout rootView,
                          @NonNull View backgroundView,
                          @NonNull View barrierView,
                          @NonNull View bookDetailLayout,
                          @NonNull View echoLayout,
                          @NonNull ImageView iconCloseView,
                          @NonNull TextView countView,
                          @NonNull FrameLayout downloadLayout,
                          @NonNull ImageView downloadButton,
                          @NonNull TextView downloadView,
                          @NonNull ImageTextLayoutBinding imageTextLayout,
                          @NonNull ImageView ivStarRed,
                          @NonNull ImageView ivStarRed2,
                          @NonNull TextView tvStarNum,
                          @NonNull TextView tvTitle, @NonNull TextView tvType,
                          @NonNull TextView tvWriter, @NonNull ImageView ivHistory,
                          @NonNull TextView textHistory, @NonNull View bookShadow) {
        this.rootView = rootView;
        this.bookDetailLayout = bookDetailLayout;
        // The view passed as echoLayout is what the bookDetailMenuLayout field exposes, so a
        // caller reading the menu layout gets whatever view was passed in that position.
        this.bookDetailMenuLayout = echoLayout;
        this.downloadLayout = downloadLayout;
        this.imageTextLayout = imageTextLayout;
        this.textHistory = textHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
