/*
 * Holds a RelativeLayout card's views: a FrameLayout, cover and badge ImageViews, a RoundImageView
 * avatar and three TextViews. There is no lookup here, so callers construct it from views they
 * have found, and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView infoText;

    /**
     * coverImage and badgeImage are adjacent ImageViews, and titleText, subtitleText and infoText
     * are adjacent TextViews. Swapping neighbours compiles and binds them crosswise, so match each
     * argument to its parameter name.
     */
    public ProfileCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout imageFrame, @NonNull ImageView coverImage,
                              @NonNull ImageView badgeImage, @NonNull RoundImageView avatarImage, @NonNull TextView titleText,
                              @NonNull TextView subtitleText, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.imageFrame = imageFrame;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
