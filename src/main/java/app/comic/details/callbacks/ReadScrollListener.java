/*
 * Keeps the reader's progress display in step with scrolling. On every scroll callback it passes
 * the first visible item position to the activity's updateProgress. It does nothing while the
 * activity has no layout manager yet. Scroll state changes are ignored.
 */
package app.comic.details.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.mvvm.view.activity.DownloadComicReadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReadScrollListener extends RecyclerView.OnScrollListener {
    public final DownloadComicReadActivity activity;

    public ReadScrollListener(DownloadComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Any exception from the lookup or the progress update is caught and only its message is
        // read. Scrolling continues with the progress left as it was.
        try {
            LinearLayoutManager layoutManager = this.activity.layoutManager;
            if (layoutManager != null) {
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                DownloadComicReadActivity.updateProgress(this.activity, firstVisible, true);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
