/*
 * Implements PopupSource by forwarding ad and popup requests to a Retrofit AdApi proxy created
 * when the instance is built. Only fetchAds takes an argument, and it must not be null.
 */
package app.api;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.PopContentBean;
import com.quadevik.comic.mvvm.model.bean.PopSwitchBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

import java.util.List;

import app.comic.api.PopupSource;
import app.init.BaseApplication;
import app.ui.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AdPopupService extends BaseRepository implements PopupSource {
    public final AdApi api = BaseApplication.getRetrofit().create(AdApi.class);

    @Override
    public Observable<Bean<List<AD>>> fetchAds(String id) {
        // A null id fails here, before getAds builds any request.
        Intrinsics.checkNotNullParameter(id, "id");
        return this.api.getAds(id);
    }

    @Override
    public Observable<Bean<PopSwitchBean>> fetchPopSwitch() {
        // Both popup fetches take no input, and switch and content are separate calls.
        return this.api.getPopSwitch();
    }

    @Override
    public Observable<Bean<PopContentBean>> fetchPopContent() {
        return this.api.getPopContent();
    }
}
