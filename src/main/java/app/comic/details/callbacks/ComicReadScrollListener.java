package app.comic.details.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reader list scroll listener that passes idle and settling states on and tracks the current page.
 */
public final class ComicReadScrollListener extends RecyclerView.OnScrollListener {
    public final ComicReadActivityV2 activity;

    public ComicReadScrollListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // RecyclerView state 0 is idle and 2 is settling; dragging, state 1, is not passed on. The
        // floating view tucks half away at the edge while the pages settle and comes back at rest.
        if (newState == 0) {
            ComicReadActivityV2.getBinding(this.activity).dragView.showFromEdge();
        } else if (newState == 2) {
            ComicReadActivityV2.getBinding(this.activity).dragView.hideToEdge();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        try {
            LinearLayoutManager layoutManager = this.activity.layoutManager;
            if (layoutManager != null) {
                // The position this returns is given to updateCurrentPage with true.
                int position = layoutManager.findFirstVisibleItemPosition();
                this.activity.updateCurrentPage(position, true);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
