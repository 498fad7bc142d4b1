package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.mvvm.model.datasource.BlindBoxViewCallback;
import u19a9.u1867.u1d9c.u1862;

/**
 * Pushes a blind-box result into createBlindBoxData; errors bypass it and go to the view model's
 * callback if one is attached.
 */
public final class BlindBoxCallback implements ResultCallback {

    public final BlindBoxViewModel viewModel;

    public BlindBoxCallback(BlindBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        Bean bean = (Bean) t;
        u1862.ᵤ(bean, "t");
        LiveData liveData = viewModel.createBlindBoxData;
        if (liveData == null) {
            u1862.ᡢ("createBlindBox");
            // Only reached if createBlindBoxData was read before it was assigned.
            throw null;
        }
        liveData.ᾦ(bean);
    }

    @Override
    public void onError(Throwable e) {
        u1862.ᵤ(e, "e");
        BlindBoxViewCallback callback = viewModel.callback;
        if (callback != null) {
            callback.onError(e);
        }
    }
}
