package cn.zalretro.adsuyi.cache;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterDestroyLoader;
import cn.zalretro.adsuyi.core.util.lifecycle.ActivityLifecycleCallbacks;

/**
 * Forwards lifecycle events for the single activity held by owner; events from other activities
 * are ignored.
 */
public class ActivityWatcher implements ActivityLifecycleCallbacks {

    public final AdContainer owner;

    public ActivityWatcher(AdContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Reference comparison: only the exact activity instance held by owner tells its presenter
        // and triggers release; other activities' destroys leave the presenter alone.
        if (owner.activity == activity) {
            if (owner.presenter != null && owner.presenter instanceof ADSuyiAdapterDestroyLoader) {
                ((ADSuyiAdapterDestroyLoader) owner.presenter).onDestroy();
            }
            owner.release();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both checks are needed: presenter may be absent, and other activities' resumes must not
        // reach it.
        if (owner.presenter != null && owner.activity == activity) {
            owner.presenter.onResumed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (owner.presenter != null && owner.activity == activity) {
            owner.presenter.onPaused();
        }
    }
}
