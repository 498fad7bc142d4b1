/*
 * Holds typed references to a search bar under a ConstraintLayout root: an input field, a clear
 * frame, a search icon and three text views. The constructor stores them in final fields, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout clearFrame;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView secondText;

    /**
     * The last three parameters are TextViews in first, second, third order, while the fields
     * declare thirdText before secondText. Callers must follow this parameter list, not the field
     * list.
     */
    public SearchBarBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText searchInput,
            @NonNull FrameLayout clearFrame,
            @NonNull ImageView searchIcon,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearFrame = clearFrame;
        this.searchIcon = searchIcon;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
