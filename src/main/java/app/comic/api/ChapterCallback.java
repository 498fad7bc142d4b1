/*
 * Chapter callback: the loaded, next and previous chapters each arrive as a ChapterDetails Bean,
 * with an untyped action result, an Integer purchase count, and a Throwable on error.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

public interface ChapterCallback {
    void onError(Throwable t);

    void onChapterLoaded(Bean<ChapterDetails> details);

    void onChapterAction(Bean<Object> result);

    void onNextChapter(Bean<ChapterDetails> nextChapter);

    void onPrevChapter(Bean<ChapterDetails> prevChapter);

    void onPurchaseCount(Bean<Integer> count);
}
