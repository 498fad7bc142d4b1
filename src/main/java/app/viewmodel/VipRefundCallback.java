/*
 * Delivers a VIP refund response from the request layer into VipViewModel. onSuccess sets
 * vipUseRefund, whose observer passes the value to the view's onSuccess, while onError calls the
 * view's onError directly. Both paths read the view model's fields at delivery time, so a view
 * detached by then receives nothing.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.api.VipUseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class VipRefundCallback implements ResultCallback {

    public final VipViewModel viewModel;

    public VipRefundCallback(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        Bean bean = (Bean) t;
        Intrinsics.checkNotNullParameter(bean, "t");
        MutableLiveData liveData = viewModel.vipUseRefund;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipUseRefund");
            // Only reached if createState has not yet run, since that is where vipUseRefund
            // is assigned.
            throw null;
        }
        // LiveData requires setValue to run on the main thread.
        liveData.setValue(bean);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        VipUseCallback callback = viewModel.view;
        // With no view attached, the error is not reported anywhere.
        if (callback != null) {
            callback.onError(e);
        }
    }
}
