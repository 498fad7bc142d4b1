/*
 * Holds references for an item layout under a FrameLayout root. It covers three images, a content
 * LinearLayout, a RecyclerView, three TextViews and a trailing arrow image. There is no lookup
 * code here: a caller passes in views it has found and reads the public fields afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for a layout with a list, images and text views.
 */
public final class ItemComicPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView arrowImage;

    /**
     * Two LinearLayout parameters sit side by side, headerLayout then contentLayout, and four
     * ImageView parameters appear in two runs. Swapped arguments therefore compile, and each field
     * keeps whichever view arrives in its named slot.
     */
    public ItemComicPageBinding(@NonNull FrameLayout root,
                                @NonNull ImageView coverImage,
                                @NonNull ImageView iconImage,
                                @NonNull ImageView avatarImage,
                                @NonNull LinearLayout headerLayout,
                                @NonNull LinearLayout contentLayout,
                                @NonNull RecyclerView recyclerList,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText,
                                @NonNull TextView infoText,
                                @NonNull ImageView arrowImage) {
        this.root = root;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.arrowImage = arrowImage;
    }

    /**
     * Returns root, the FrameLayout, as the view to add to a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
