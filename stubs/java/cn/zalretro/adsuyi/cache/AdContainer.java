// Stand-in for the ADSuyi ad SDK: the ads cached for one activity (or fragment) and the loader that shows them.
package cn.zalretro.adsuyi.cache;

import android.app.Activity;

public class AdContainer {
    /** The loader of the cached ads, told when its screen pauses and resumes. */
    public interface Presenter {
        void onResumed();

        void onPaused();
    }

    public Activity activity;
    public Presenter presenter;

    public void release() {
        activity = null;
        presenter = null;
    }
}
