/*
 * Declares one form-POST endpoint that returns the welfare video list as a string payload, paged
 * by page and limit.
 */
package app.api;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface VideoApi {
    @FormUrlEncoded
    @POST("welfare/video/list")
    Observable<Bean<String>> getVideoList(@Field("page")int page,@Field("limit")int limit);
}
