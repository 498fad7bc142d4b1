/*
 * One call fetching the Config, wrapped in a Bean, as an RxJava Observable.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/** 配置接口 */
public interface ConfigApi {
    Observable<Bean<Config>> fetchConfig();
}
