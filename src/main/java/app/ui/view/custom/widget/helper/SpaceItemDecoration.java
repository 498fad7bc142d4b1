/*
 * Gives every item the same inset, recomputed from spaceSize on each call.
 */
package app.ui.view.custom.widget.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;

/**
 * Even gaps between the items of a SpaceRecyclerView: half its space on every side of each item.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final SpaceRecyclerView view;

    public SpaceItemDecoration(SpaceRecyclerView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        // This is integer halving: a spaceSize of 20 gives 10 per side, so neighbours sit 20 apart
        // and edge items 10 from the edge. An odd 15 gives 7.
        view.offset = view.spaceSize / 2;
        outRect.set(view.offset, view.offset, view.offset, view.offset);
    }
}
