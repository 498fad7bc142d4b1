/*
 * Inflates the catalog layout and fills its RecyclerView with the given chapters through a
 * CatalogAdapter that reports taps to the caller's listener. It then wraps the view in a
 * bottom-anchored DialogHelper. positionOf maps a chapter id back to its row in that same
 * adapter's items.
 */
package app.comic.core.mvvm.view.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.ChapterList;

import java.util.List;

import app.imagepicker.DialogHelper;
import app.ui.adapter.CatalogAdapter;
import app.ui.base.BaseBindingAdapter;

/**
 * The catalog: a bottom sheet listing a comic's chapters (CatalogAdapter rows); a tap goes to the
 * listener given.
 */
public final class ChapterManager {
    public DialogHelper dialogHelper;
    public final CatalogAdapter adapter;

    public ChapterManager(Activity activity, List<ChapterList> chapters, BaseBindingAdapter.OnItemClickListener listener) {
        // Inflated with no parent, since a dialog rather than a view group becomes its host.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_catalog, null, false);
        RecyclerView list = root.findViewById(R.id.rv_catalog);
        adapter = new CatalogAdapter(activity);
        adapter.setItems(chapters);
        adapter.listener = listener;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The dialog is built and configured here but no show call is made; whoever holds
        // dialogHelper decides when it appears.
        dialogHelper = new DialogHelper(activity, root, Gravity.BOTTOM).setSize(true, false).apply();
    }

    /** Row of the chapter with this id, or -1. */
    public int positionOf(String chapterId) {
        // Scans the adapter's current items, so later changes to them are reflected. The first
        // match wins, and an empty list gives -1. chapterId must be non-null because equals is
        // called on it, and the cast expects every item to be a ChapterList.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (chapterId.equals(((ChapterList) adapter.items.get(i)).getChapter_id())) {
                return i;
            }
        }
        return -1;
    }
}
