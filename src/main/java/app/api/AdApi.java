/*
 * Retrofit endpoints for ads by id and for the popup switch and content. getAds posts id as a form
 * field, which is why it carries FormUrlEncoded.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.PopContentBean;
import com.quadevik.comic.mvvm.model.bean.PopSwitchBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdApi {
    @FormUrlEncoded
    @POST("ad")
    Observable<Bean<List<AD>>> getAds(@Field("id") String id);

    /**
     * Sends no fields.
     */
    @POST("popup/index")
    Observable<Bean<PopSwitchBean>> getPopSwitch();

    @POST("popup/get_content")
    Observable<Bean<PopContentBean>> getPopContent();
}
