/*
 * A zero-argument Kotlin function that, when invoked, calls onClear on the reading activity's
 * user-refresh view model and returns Unit.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;

import app.comic.api.SelectCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComicReadRefreshTask extends Lambda<Unit> implements Function0<Unit> {
    public final ComicReadActivityV2 activity;

    public ComicReadRefreshTask(ComicReadActivityV2 activity) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SelectCallback selectCallback = this.activity.userRefreshViewModel;
        if (selectCallback == null) {
            // This always throws, so invoking the function before the view model is assigned fails
            // instead of clearing anything.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            selectCallback = null;
        }
        selectCallback.onClear();
        return Unit.INSTANCE;
    }
}
