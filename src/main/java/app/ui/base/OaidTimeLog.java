/*
 * A RecyclerView.ViewHolder that adds nothing to its base class beyond a public constructor.
 */
package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain view holder of BaseBindingAdapter: it only carries the item view, the binding is made from it.
 */
public class OaidTimeLog extends RecyclerView.ViewHolder {
    public OaidTimeLog(View itemView) {
        super(itemView);
    }
}
