package app.ui.view.custom.widget.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.view.widget.SpaceRecyclerView;

/**
 * Spacing of a SpaceRecyclerView's items: half its spaceSize on each side of every item, so two
 * neighbours stand spaceSize apart.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final SpaceRecyclerView view;

    public SpaceItemDecoration(SpaceRecyclerView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        int half = view.spaceSize / 2;
        outRect.set(half, half, half, half);
    }
}
