/*
 * Keeps references for a search bar in a ConstraintLayout: an EditText, a FrameLayout, a search
 * and a clear ImageView, and a hint TextView. It is built only through the constructor from views
 * the caller has found.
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

public final class SearchBarBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout clearFrame;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView hintText;

    /**
     * The first two parameters are both ConstraintLayout, and rootView is taken from the first.
     * That argument must be the layout's outermost view for getRoot to return the right one;
     * searchIcon and clearIcon also share a type and can be swapped unnoticed.
     */
    public SearchBarBinding4(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                             @NonNull EditText searchInput, @NonNull FrameLayout clearFrame, @NonNull ImageView searchIcon,
                             @NonNull ImageView clearIcon, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearFrame = clearFrame;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
