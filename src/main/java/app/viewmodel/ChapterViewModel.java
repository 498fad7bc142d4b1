/*
 * Loads chapter content for the reader and unlocks chapters by ad, all through the ComicService
 * repository. The three load methods send the same getChapterContent request. They differ only in
 * the type token used to parse the answer and in the view method that receives it. parse turns the
 * raw string answer into a chapter bean, and ComicDetailsViewModel also calls it. Every failure
 * goes to view.onError through the shared request helper.
 */
package app.viewmodel;


import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;


import app.api.ComicService;
import app.base.core.mvvm.BaseViewModel;
import app.base.core.mvvm.Requests;
import app.comic.api.ChapterCallback;
import app.comic.api.ComicApi;
import app.comic.api.StringPairCallback2;
import app.model.ErrorEvent;
import app.ui.base.BaseRepository;
import app.util2.AnalyticsHelper;
import io.reactivex.Observable;

/**
 * The online reader's chapters (v/comic/chapter_detail, its string parsed as a Bean of
 * ChapterDetails): onPairSaved(comic id, chapter id) loads a chapter to read from its start
 * (onChapterLoaded), onPairUpdated the chapter that follows the pages on screen (onNextChapter),
 * onPairRemoved the one before them (onPrevChapter); onPairIndexed(chapter id, type) unlocks a chapter
 * by a watched ad (watch_ad_unlock_chapter, onPurchaseCount). Offline: onError and ErrorEvent 99.
 */
public final class ChapterViewModel extends BaseViewModel<ChapterCallback, ComicApi> implements StringPairCallback2 {

    @Override
    public BaseRepository createState() {
        return new ComicService();
    }

    @Override
    public void onPairSaved(String comicId, String chapterId) {
        request(repository.getChapterContent(comicId, chapterId), bean -> view.onChapterLoaded(parse(bean, new ChapterTypeTokenA())));
    }

    @Override
    public void onPairUpdated(String comicId, String chapterId) {
        request(repository.getChapterContent(comicId, chapterId), bean -> view.onNextChapter(parse(bean, new ChapterTypeTokenC())));
    }

    @Override
    public void onPairRemoved(String comicId, String chapterId) {
        request(repository.getChapterContent(comicId, chapterId), bean -> view.onPrevChapter(parse(bean, new ChapterTypeTokenD())));
    }

    @Override
    public void onPairIndexed(String chapterId, int type) {
        request(repository.unlockChapterByAd(chapterId, type), bean -> view.onPurchaseCount(bean));
    }

    /** The chapter the answer's string holds, or the answer's code and message when it holds none. */
    static Bean<ChapterDetails> parse(Bean<String> answer, TypeToken<Bean<ChapterDetails>> type) {
        // Only a 200 code with non-null data is parsed. Otherwise a new bean copies the code and
        // message and holds no data, so a 200 answer with null data comes back as code 200 with a
        // null chapter. The answer itself must not be null.
        if (answer.getCode() == 200 && answer.getData() != null) {
            return AnalyticsHelper.fromJson(answer.getData(), type);
        }
        Bean<ChapterDetails> bean = new Bean<>();
        bean.setCode(answer.getCode());
        bean.setMsg(answer.getMsg());
        return bean;
    }

    /**
     * All four requests share this helper, so every failure is routed to view.onError the same
     * way.
     */
    private <T> void request(Observable<T> call, Requests.Deliver<T> deliver) {
        Requests.send(this, call, e -> view.onError(e), deliver);
    }
}
