/*
 * Retrofit endpoints for the user's followed comics: a paged list, following or unfollowing one
 * work, and unfollowing in bulk.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComicFollowApi {
    @FormUrlEncoded
    @POST("comic/my_comic")
    Observable<Bean<Page>> getMyComics(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("comic/follow")
    Observable<Bean<String>> followComic(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("comic/unfollow")
    Observable<Bean<String>> unfollowComic(@Field("work_id") String workId);

    /**
     * All ids travel in one string field, word_ids, so the caller builds the joined value.
     */
    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    Observable<Bean<String>> batchUnfollowComics(@Field("word_ids") String wordIds);
}
