/*
 * Holds the chapter-list screen's views. inflate builds the tree and finds each child, and the
 * screen then works on the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * View binding of a downloaded comic's chapter list (activity_download_list): back button, comic
 * title, finished-chapter count and the chapters.
 */
public final class DownloadListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvCount;
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given and checks none of them, so a view passed as null stays null.
     */
    public DownloadListBinding(LinearLayout root, ImageView ivBack, TextView tvTitle, TextView tvCount,
                               RecyclerView recyclerView) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.recyclerView = recyclerView;
    }

    public static DownloadListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_download_list, null, false);
        // Each findViewById result is cast to its parameter's type, so a widget of another type
        // under one of these ids throws ClassCastException here. A missing id passes null on. The
        // arguments must follow the constructor's order.
        return new DownloadListBinding((LinearLayout) root, root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_count), root.findViewById(R.id.recycler_view));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
