package app.viewmodel;

import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.AppLiveData;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.ShelfApi;
import app.comic.mvvm.model.api.VipService;
import app.comic.mvvm.model.datasource.UserSource;
import app.comic.api.VipUseCallback;
import u17a5.u19a4.u1d39_2;
import u17a5.u19a4.u1f85;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each result goes through its data object and observer; createRepository must run before the
 * callbacks deliver.
 */
public final class VipViewModel extends ShelfApi<VipUseCallback, UserSource> {

    public AppLiveData<Bean<VipUseBean>> vipUseTime;

    public AppLiveData<Bean<Object>> vipUseRefund;

    @Override
    public BaseRepository createRepository() {
        // The data must be assigned before the callbacks fire, or they throw on a null field.
        AppLiveData<Bean<VipUseBean>> timeData = new AppLiveData<>();
        this.vipUseTime = timeData;
        // Forwards each usage-time update to the attached callback.
        u1d39_2 timeObserver = new u1d39_2() {

            @Override
            public void ᢗ(Object t) {
                Bean it = (Bean) t;
                VipUseCallback callback = VipViewModel.this.callback;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    callback.onVipUse(it);
                }
            }
        };
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(timeData, "liveData");
        Intrinsics.checkNotNullParameter(timeObserver, "observer");
        // With no lifecycle owner the observer is never attached, so updates are stored but never
        // reach the callback.
        u1f85 owner = this.lifecycleOwner;
        if (owner != null) {
            timeData.observe(owner, timeObserver);
        }

        AppLiveData<Bean<Object>> refundData = new AppLiveData<>();
        this.vipUseRefund = refundData;
        // Forwards each refund result to the attached callback.
        u1d39_2 refundObserver = new u1d39_2() {

            @Override
            public void ᢗ(Object t) {
                Bean it = (Bean) t;
                VipUseCallback callback = VipViewModel.this.callback;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    callback.onSuccess(it);
                }
            }
        };
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(refundData, "liveData");
        Intrinsics.checkNotNullParameter(refundObserver, "observer");
        u1f85 refundOwner = this.lifecycleOwner;
        if (refundOwner != null) {
            refundData.observe(refundOwner, refundObserver);
        }

        // The observers are registered before the repository is returned, so the first result can
        // be observed.
        return new VipService();
    }
}
