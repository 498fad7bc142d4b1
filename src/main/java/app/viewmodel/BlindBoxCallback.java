package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.mvvm.model.datasource.BlindBoxViewCallback;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(bean, "t");
        LiveData liveData = viewModel.createBlindBoxData;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createBlindBox");
            // Only reached if createBlindBoxData was read before it was assigned.
            throw null;
        }
        liveData.ᾦ(bean);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        BlindBoxViewCallback callback = viewModel.callback;
        if (callback != null) {
            callback.onError(e);
        }
    }
}
