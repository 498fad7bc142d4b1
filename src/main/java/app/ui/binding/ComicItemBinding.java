/*
 * Holds the cover, name, price, status and time views of a comic row under one LinearLayout root.
 * It has no bind method, so callers find the views and pass them in, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ComicItemBinding implements ViewBinding {
    public final ImageView cover;
    public final LinearLayout root;
    public final TextView name;
    public final TextView price;
    public final TextView status;
    public final TextView time;

    /**
     * References are stored unchecked, so a null argument surfaces later as a null field.
     */
    public ComicItemBinding(LinearLayout root,
                                  ImageView cover,
                                  TextView name,
                                  TextView price,
                                  TextView status,
                                  TextView time) {
        this.root = root;
        this.cover = cover;
        this.name = name;
        this.price = price;
        this.status = status;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
