/*
 * Retrofit form-POST endpoints that find a blind-box match by sex and submit a blind-box entry.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In create the Java parameter names differ from the wire names: wxId is sent as wxid, cityId as
 * city, and reason as content.
 */
public interface BlindBoxApi {
//用于提交信息的POST请求去指定URL。 POST方法将数据作为HTTP消息的消息主体发送到指定的资源

    //【模块】:盲盒匹配
    @FormUrlEncoded
    @POST("blind_box/find")
    Observable<Bean<BlindBoxBean>> find(@Field("sex") int sex);

    //【模块】:盲盒提交
    @FormUrlEncoded
    @POST("blind_box/create")
    Observable<Bean<Object>> create(@Field("age") int age, @Field("wxid") String wxId,
                                    @Field("city") String cityId, @Field("content") String reason,
                                    @Field("sex") int sex);
}
