package unnamed;

import app.comic.api.StringPairCallback2;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2.ChapterToLoad;
import kotlin.jvm.internal.Intrinsics;

// Hands the chapter's work and chapter ids to the reader activity's callback.
public final class ChapterLoadRunnable implements Runnable {
    public final int type;
    public final Object task;
    public ChapterLoadRunnable(int type, Object task) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        // Type 0 loads the chapter to read from its start and type 1 adds it after the pages on screen; any other value throws a
        // NullPointerException via throw null.
        switch (type) {
            case 0: {
                StringPairCallback2 callback = ComicReadActivityV2.getChapterCallback(((ChapterToLoad) task).activity);
                String work_id = ((ChapterToLoad) task).chapter.getWork_id();
                // Both ids must be non-null; a chapter lacking either throws here before the
                // callback is reached.
                Intrinsics.checkNotNull(work_id);
                String chapter_id = ((ChapterToLoad) task).chapter.getChapter_id();
                Intrinsics.checkNotNull(chapter_id);
                // The callback fetched from the activity is called without a null check, so a
                // missing callback throws.
                callback.onPairSaved(work_id, chapter_id);
                break;
            }
            case 1: {
                StringPairCallback2 callback = ComicReadActivityV2.getChapterCallback(((ChapterToLoad) task).activity);
                String work_id = ((ChapterToLoad) task).chapter.getWork_id();
                Intrinsics.checkNotNull(work_id);
                String chapter_id = ((ChapterToLoad) task).chapter.getChapter_id();
                Intrinsics.checkNotNull(chapter_id);
                callback.onPairUpdated(work_id, chapter_id);
                break;
            }
            default:
                throw null;
        }
    }
}
