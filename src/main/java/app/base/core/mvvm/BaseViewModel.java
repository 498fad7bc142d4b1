/*
 * Holds what NoteViewModel wires in: the lifecycle owner, the screen as view V, and the
 * repository; subclasses only create the repository. currentContext turns the owner into the
 * Context that Requests needs, and gives null for an owner that is unset or neither an activity
 * nor a fragment.
 */
package app.base.core.mvvm;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui.base.BaseRepository;

/**
 * View model of a screen: NoteViewModel attaches the screen as owner and view, and the repository
 * that createState makes.
 */
public abstract class BaseViewModel<V, R> extends ViewModel {
    public LifecycleOwner owner;
    public V view;
    public R repository;

    /** The screen's context, or null once a fragment is detached. */
    public Context currentContext() {
        if (owner instanceof Activity) {
            return (Context) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getContext();
        }
        return null;
    }

    /**
     * The result is stored into the R-typed repository without a check, so it must also be an R.
     */
    public abstract BaseRepository createState();
}
