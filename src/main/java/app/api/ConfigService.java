/*
 * Serves the app configuration by passing fetchConfig to a Retrofit proxy of AboutApi, created in
 * the constructor from the shared application client. The Observable comes back unsubscribed, so
 * the request runs only when a caller subscribes.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import app.comic.api.ConfigApi;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigService extends BaseRepository implements ConfigApi {

    public final AboutApi api;

    public ConfigService() {
        Object created = BaseApplication.getRetrofit().create(AboutApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "BaseApplication.getRetro\u2026ApiUrl.About::class.java)");
        api = (AboutApi) created;
    }

    @Override
    public Observable<Bean<Config>> fetchConfig() {
        return this.api.getConfig();
    }
}
