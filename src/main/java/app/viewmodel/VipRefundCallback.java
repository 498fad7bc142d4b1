package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.api.VipUseCallback;
import u19a9.u1867.u1d9c.u1862;

/**
 * Pushes a refund result into the view model's vipUseRefund data, so that data must already exist;
 * errors skip it and go straight to the view model's callback.
 */
public final class VipRefundCallback implements ResultCallback {

    public final VipViewModel viewModel;

    public VipRefundCallback(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        Bean bean = (Bean) t;
        u1862.ᵤ(bean, "t");
        LiveData liveData = viewModel.vipUseRefund;
        if (liveData == null) {
            u1862.ᡢ("vipUseRefund");
            // Only reached if createRepository has not yet run, since that is where vipUseRefund
            // is assigned.
            throw null;
        }
        liveData.ᾦ(bean);
    }

    @Override
    public void onError(Throwable e) {
        u1862.ᵤ(e, "e");
        VipUseCallback callback = viewModel.callback;
        if (callback != null) {
            callback.onError(e);
        }
    }
}
