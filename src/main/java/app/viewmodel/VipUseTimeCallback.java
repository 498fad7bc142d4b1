package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.api.VipUseCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes a usage-time result into vipUseTime, which createState must have assigned first;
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
        Intrinsics.checkNotNullParameter(bean, "t");
        MutableLiveData liveData = viewModel.vipUseTime;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipUseTime");
            // Only reached if vipUseTime was read before createState ran.
            throw null;
        }
        liveData.setValue(bean);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        VipUseCallback callback = viewModel.view;
        if (callback != null) {
            callback.onError(e);
        }
    }
}
