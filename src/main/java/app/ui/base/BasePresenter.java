package app.ui.base;

import android.content.Context;

import java.lang.ref.WeakReference;

import u17a5.u19a4.u1f85;
import u17a5.u19a4.u1fab_2;

abstract public class BasePresenter<V, M> extends u1fab_2 {
    public V view;
    public M model;
    public u1f85 helper;
    public WeakReference<Context> contextRef;


    /**
     * Weak reference, so the presenter does not keep a Context alive; returns null when unset or
     * already collected.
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
