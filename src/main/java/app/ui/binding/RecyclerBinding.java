/*
 * Pairs a FrameLayout root with the RecyclerView it contains; the constructor stores both, and
 * getRoot returns the root for use as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView listView;

    public RecyclerBinding(
            @NonNull FrameLayout root,
            @NonNull RecyclerView listView
    ) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
