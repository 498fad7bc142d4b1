package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.api.VipUseCallback;
import u19a9.u1867.u1d9c.u1862;

/**
 * Pushes a usage-time result into vipUseTime, which createRepository must have assigned first;
 * errors go to the callback directly.
 */
public final class VipUseTimeCallback implements ResultCallback {

    public final VipViewModel viewModel;

    public VipUseTimeCallback(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        Bean bean = (Bean) t;
        u1862.ᵤ(bean, "t");
        LiveData liveData = viewModel.vipUseTime;
        if (liveData == null) {
            u1862.ᡢ("vipUseTime");
            // Only reached if vipUseTime was read before createRepository ran.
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
