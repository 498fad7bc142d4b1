/*
 * Holds a LinearLayout panel's two EditTexts, a FrameLayout, an icon, a RoundImageView avatar, and
 * name, content and time TextViews. Callers build it from views they have already found, and
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class SearchPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText replyInput;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;

    /**
     * searchInput and replyInput are adjacent EditText parameters, and iconImage and actionIcon
     * are adjacent ImageViews. nameText, contentText and timeText close the list as three
     * TextViews in a row. A swap within any of these runs compiles, and the fields then point at
     * the wrong input, icon or text.
     */
    public SearchPanelBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout inputLayout, @NonNull EditText searchInput,
                              @NonNull EditText replyInput, @NonNull FrameLayout contentFrame, @NonNull ImageView iconImage,
                              @NonNull ImageView actionIcon, @NonNull RoundImageView avatarImage, @NonNull TextView nameText,
                              @NonNull TextView contentText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.replyInput = replyInput;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
