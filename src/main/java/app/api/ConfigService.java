package app.api;

import com.quadevik.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.base.core.mvvm.BaseRepository;
import app.comic.mvvm.model.datasource.ConfigApi;
import u19a9.u1867.u1d9c.u1862;

/**
 * Reads config through AboutApi on the shared Retrofit instance.
 */
public final class ConfigService extends BaseRepository implements ConfigApi {

    public final AboutApi api;

    public ConfigService() {
        Object created = BaseApplication.getRetrofit().create(AboutApi.class);
        u1862.Ỏ(created, "BaseApplication.getRetro\u2026ApiUrl.About::class.java)");
        api = (AboutApi) created;
    }

    @Override
    public Observable<Bean<Config>> fetchConfig() {
        return this.api.fetchConfig();
    }
}
