/*
 * Adapts the app's blind-box contract onto a Retrofit proxy built once in the constructor from the
 * shared client. Each method returns the proxy's Observable unsubscribed, so no request goes out
 * until a caller subscribes.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class BlindBoxService extends BaseRepository implements app.comic.api.BlindBoxApi {

    public final BlindBoxApi api;

    public BlindBoxService() {
        Object created = BaseApplication.getRetrofit().create(BlindBoxApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "BaseApplication.getRetro\u2026Url.BlindBox::class.java)");
        api = (BlindBoxApi) created;
    }

    @Override
    public Observable<Bean<BlindBoxBean>> getBlindBox(int blindBoxId) {
        return this.api.find(blindBoxId);
    }

    @Override
    public Observable<Bean<Object>> drawBlindBox(int blindBoxId, String wechat, String city, String content, int ssid) {
        // wechat, city and content must be non-null; blindBoxId and ssid are primitives and pass
        // through unchecked.
        Intrinsics.checkNotNullParameter(wechat, "wechat");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(content, "content");
        return this.api.create(blindBoxId, wechat, city, content, ssid);
    }
}
