/*
 * Serves comic detail, chapter list and content, search, downloads and ad-based unlocking by
 * forwarding ComicApi calls to a Retrofit proxy of app.api.ComicApi. The proxy is built once per
 * instance in the constructor. Each method null-checks its String arguments and returns the
 * proxy's Observable as-is. Chapter list and chapter content both arrive as a Bean of String, so
 * parsing them falls to the subscriber.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.quadevik.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.comic.api.ComicApi;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ComicService extends BaseRepository implements ComicApi {

    /**
     * The qualified name is needed because the implemented interface, app.comic.api.ComicApi, has
     * the same simple name.
     */
    public final app.api.ComicApi api;

    public ComicService() {
        Object create = BaseApplication.getRetrofit().create(app.api.ComicApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…ComicChapter::class.java)");
        this.api = (app.api.ComicApi) create;
    }

    @Override
    public Observable<Bean<List<Comic>>> getLikedComics() {
        return this.api.getLikedComics();
    }

    @Override
    public Observable<Bean<Page>> searchComics(String value, int page, int limit) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.api.searchComics(value, page, limit);
    }

    @Override
    public Observable<Bean<String>> getChapterContent(String work_id, String chapter_id) {
        Intrinsics.checkNotNullParameter(work_id, "work_id");
        Intrinsics.checkNotNullParameter(chapter_id, "chapter_id");
        return this.api.getChapterContent(work_id, chapter_id);
    }

    @Override
    public Observable<Bean<Integer>> unlockChapterByAd(String chapter_id, int unlockWay) {
        Intrinsics.checkNotNullParameter(chapter_id, "chapter_id");
        // unlockWay is an int forwarded unchecked; chapter_id is the only argument guarded.
        return this.api.unlockChapterByAd(chapter_id, unlockWay);
    }

    @Override
    public Observable<Bean<ComicDownloadBean>> getDownloadInfo(int comicId) {
        // Takes a numeric comic id, unlike the String work ids used elsewhere, and goes to
        // getComicDownloads.
        return this.api.getComicDownloads(comicId);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> getSearchRecommend(String keyword) {
        // keyword is not null-checked, so a null reaches the proxy unchanged.
        return this.api.getSearchRecommend(keyword);
    }

    @Override
    public Observable<Bean<String>> getChapterList(String work_id) {
        Intrinsics.checkNotNullParameter(work_id, "work_id");
        return this.api.getChapterList(work_id);
    }

    @Override
    public Observable<Bean<Comic>> getComic(String work_id) {
        Intrinsics.checkNotNullParameter(work_id, "work_id");
        return this.api.getComicDetail(work_id);
    }
}
