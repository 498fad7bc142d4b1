/*
 * Wraps a linear layout row as a view binding; the layout given as root is the one getRoot returns
 * to the host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout id) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
