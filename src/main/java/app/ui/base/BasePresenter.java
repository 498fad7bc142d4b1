/*
 * ViewModel base holding a view, a model and a lifecycle owner that are assigned from outside,
 * with the context kept only weakly; subclasses choose the repository that createModel builds.
 */
package app.ui.base;

import android.content.Context;

import java.lang.ref.WeakReference;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

abstract public class BasePresenter<V, M> extends ViewModel {
    public V view;
    public M model;
    public LifecycleOwner helper;
    public WeakReference<Context> contextRef;


    /**
     * Returns null when no reference was set or the context has been collected.
     */
    public final Context getContext() {
        WeakReference<Context> weakReference = contextRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }


    public abstract BaseRepository createModel();

}
