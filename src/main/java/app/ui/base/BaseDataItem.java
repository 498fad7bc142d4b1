/*
 * Base for a list entry that carries its data and, once shown, the row holder, context and binding
 * that outside code assigns. Subclasses supply the layout id, build the binding from a row view
 * and fill it in initView.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDataItem<T, B extends ViewBinding> {

    public T data;
    public OaidTimeLog host;
    public Context context;
    public B binding;




    public BaseDataItem(T data) {
        this.data = data;

    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract B createBinding(View itemView);

    /** The item's row is let go; an item holding something (an ad, a player) frees it here. */
    public void release() {
    }

    /**
     * Throws Kotlin's uninitialized-property exception while binding is still null; the throw null
     * after it is never reached. getContext works the same way.
     */
    public final B getBinding() {
        B b = binding;
        if (b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
