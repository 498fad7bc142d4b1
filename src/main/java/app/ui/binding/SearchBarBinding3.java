/*
 * Holds the views of a search bar rooted in a ConstraintLayout: an EditText input, a FrameLayout
 * container, an icon and two text views. The constructor stores each argument in the matching
 * field, and getRoot returns the root. titleText and hintText share a type, so their order must be
 * kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding3 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final EditText searchInput;
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView hintText;

    public SearchBarBinding3(
            ConstraintLayout rootLayout,
            EditText searchInput,
            FrameLayout container,
            ImageView icon,
            TextView titleText,
            TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
