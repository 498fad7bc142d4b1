/*
 * Pairs a TextView root with a second TextView, supplied by the caller through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding whose root and second view are text views.
 */
public final class PairTextBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView subtitleText;

    /**
     * Both parameters share a type, so a swapped pair compiles and getRoot would return the
     * subtitle view.
     */
    public PairTextBinding(@NonNull TextView root, @NonNull TextView subtitleText) {
        this.root = root;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
