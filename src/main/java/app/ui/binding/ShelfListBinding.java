/*
 * Holds the views of a shelf list page. inflate builds the FrameLayout tree and hands each
 * looked-up child to the constructor, and the page then works through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * View binding of the shelf's history and download pages (fragment_shelf_list): the list, the
 * empty tip, and the edit bar with its select-all and delete buttons.
 */
public final class ShelfListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    /**
     * Each edit-bar button is kept as three fields (its LinearLayout, its icon and its label), so
     * each part can be reached on its own.
     */
    public final LinearLayout llBottom;
    public final LinearLayout llCheckAll;
    public final ImageView ivCheckAll;
    public final TextView tvCheckAll;
    public final LinearLayout llDelete;
    public final ImageView ivDelete;
    public final TextView tvDelete;

    /**
     * Stores the views unchecked, so an id missing in inflate arrives here as null.
     */
    public ShelfListBinding(FrameLayout root, RecyclerView recyclerView, TextView tvEmpty, LinearLayout llBottom,
                            LinearLayout llCheckAll, ImageView ivCheckAll, TextView tvCheckAll,
                            LinearLayout llDelete, ImageView ivDelete, TextView tvDelete) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.llBottom = llBottom;
        this.llCheckAll = llCheckAll;
        this.ivCheckAll = ivCheckAll;
        this.tvCheckAll = tvCheckAll;
        this.llDelete = llDelete;
        this.ivDelete = ivDelete;
        this.tvDelete = tvDelete;
    }

    public static ShelfListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_shelf_list, null, false);
        // The arguments follow the constructor's order. Each result is cast to its parameter's
        // type, so a widget of another type under one of these ids throws ClassCastException here.
        return new ShelfListBinding((FrameLayout) root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_empty),
                root.findViewById(R.id.ll_bottom), root.findViewById(R.id.ll_check_all), root.findViewById(R.id.iv_check_all),
                root.findViewById(R.id.tv_check_all), root.findViewById(R.id.ll_delete), root.findViewById(R.id.iv_delete),
                root.findViewById(R.id.tv_delete));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
