/*
 * Handles the user's followed-comic list through a ComicFollowApi Retrofit proxy made in the
 * constructor. Listing is paged by page and limit. Follow and unfollow each take one work id,
 * while batch unfollow takes all its ids as one String and passes it through unchanged.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.comic.api.PageApi;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the PageApi interface onto ComicFollowApi calls; each override calls the endpoint that
 * its name says.
 */
public final class BookLikeRepository extends BaseRepository implements PageApi {
    /**
     * Assigned once from the constructor's null-checked Retrofit create result.
     */
    public final ComicFollowApi api;

    public BookLikeRepository() {
        Object create = BaseApplication.getRetrofit().create(ComicFollowApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "BaseApplication.getRetro…ApiUrl.Shelf::class.java)");
        this.api = (ComicFollowApi) create;
    }

    @Override
    public Observable<Bean<Page>> getMyComics(int page, int limit) {
        return this.api.getMyComics(page, limit);
    }

    @Override
    public Observable<Bean<String>> followComic(String work_id) {
        Intrinsics.checkNotNullParameter(work_id, "work_id");
        return this.api.followComic(work_id);
    }

    @Override
    public Observable<Bean<String>> batchUnfollowComics(String word_ids) {
        // The combined id string is only null-checked; its contents are not split or validated
        // here.
        Intrinsics.checkNotNullParameter(word_ids, "word_ids");
        return this.api.batchUnfollowComics(word_ids);
    }

    @Override
    public Observable<Bean<String>> unfollowComic(String work_id) {
        Intrinsics.checkNotNullParameter(work_id, "work_id");
        return this.api.unfollowComic(work_id);
    }
}
