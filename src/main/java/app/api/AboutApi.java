/*
 * Retrofit declaration of a body-less POST that returns the app config wrapped in Bean.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface AboutApi {
    //【模块】:app上下文配置数据
    @POST("about/config_v3")
    Observable<Bean<Config>> getConfig();
}
