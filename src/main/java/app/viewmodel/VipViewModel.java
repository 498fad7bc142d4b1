package app.viewmodel;

import com.quadevik.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;



import app.api.Log2;
import app.base.core.mvvm.Requests;
import app.base.core.mvvm.ResultCallback;
import app.model.ErrorEvent;
import io.reactivex.Observable;
import app.ui.base.BaseRepository;
import app.base.core.mvvm.BaseViewModel;
import app.comic.api.UserApi;
import app.comic.api.VipUseCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each result goes through its data object and observer; createState must run before the
 * callbacks deliver.
 */
public final class VipViewModel extends BaseViewModel<VipUseCallback, UserApi> {

    public MutableLiveData<Bean<VipUseBean>> vipUseTime;

    public MutableLiveData<Bean<Object>> vipUseRefund;

    @Override
    public BaseRepository createState() {
        // The data must be assigned before the callbacks fire, or they throw on a null field.
        MutableLiveData<Bean<VipUseBean>> timeData = new MutableLiveData<>();
        this.vipUseTime = timeData;
        // Forwards each usage-time update to the attached callback.
        Observer timeObserver = new Observer() {

            @Override
            public void onChanged(Object t) {
                Bean it = (Bean) t;
                VipUseCallback callback = VipViewModel.this.view;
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
        LifecycleOwner owner = this.owner;
        if (owner != null) {
            timeData.observe(owner, timeObserver);
        }

        MutableLiveData<Bean<Object>> refundData = new MutableLiveData<>();
        this.vipUseRefund = refundData;
        // Forwards each refund result to the attached callback.
        Observer refundObserver = new Observer() {

            @Override
            public void onChanged(Object t) {
                Bean it = (Bean) t;
                VipUseCallback callback = VipViewModel.this.view;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    callback.onSuccess(it);
                }
            }
        };
        Intrinsics.checkNotNullParameter(this, "$this$observe");
        Intrinsics.checkNotNullParameter(refundData, "liveData");
        Intrinsics.checkNotNullParameter(refundObserver, "observer");
        LifecycleOwner refundOwner = this.owner;
        if (refundOwner != null) {
            refundData.observe(refundOwner, refundObserver);
        }

        // The observers are registered before the repository is returned, so the first result can
        // be observed.
        return new Log2();
    }

    /** The user's VIP used time (member/used), to onVipUse. */
    public void getVipUse() {
        send(repository.getVipUse(), new VipUseTimeCallback(this));
    }

    /** Asks for the VIP refund (member/refund: contact, reason), the result to onSuccess. */
    public void applyReimburse(String contact, String content) {
        send(repository.refundVip(contact, content), new VipRefundCallback(this));
    }

    /** Online, sends call with its result to callback on the main thread; offline, callback.onError and ErrorEvent 99. */
    @SuppressWarnings("unchecked")
    private void send(Observable call, ResultCallback callback) {
        Requests.send(currentContext(), call, callback);
    }
}
