/*
 * Routes the result of a blind-box request back into its view model. A success is pushed into
 * createBlindBoxData so its observers see it. An error goes straight to the attached view callback
 * and is skipped when no view is attached.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.melvitix.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BlindBoxCallback implements ResultCallback {

    public final BlindBoxViewModel viewModel;

    public BlindBoxCallback(BlindBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        Bean bean = (Bean) t;
        Intrinsics.checkNotNullParameter(bean, "t");
        MutableLiveData liveData = viewModel.createBlindBoxData;
        // A null createBlindBoxData throws Kotlin's uninitialized-property exception, so a result
        // that arrives before the field is assigned fails loudly.
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createBlindBox");
            throw null;
        }
        liveData.setValue(bean);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        app.comic.api.BlindBoxCallback callback = viewModel.view;
        if (callback != null) {
            callback.onError(e);
        }
    }
}
