/*
 * Detects the app coming back from the background by counting started activities. The count drops
 * to 0 when the last one stops, and returning from 0 to 1 triggers a hot start. The callbacks must
 * be registered on the Application before any activity starts, or the count goes wrong.
 */
package core.app.main.data;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.quadevik.comic.mvvm.view.activity.LauncherActivity;
import com.quadevik.comic.mvvm.view.activity.ShortcutLauncher;

import app.comic.core.config.AppConfig;

/**
 * Hot start: when the app comes back from the background, the launcher runs again with splashType
 * set, so it opens the hot-start ad screen; when the screen that starts is the launcher or the
 * shortcut relay, that launcher is the one.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    /**
     * The number of started activities; stops decrement it.
     */
    private int started;
    private boolean inBackground;

    public LifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count. For example, after activity A stops, the
        // count goes 1 to 0 and inBackground is set. When B starts, 0 is compared, so the hot
        // start runs and the count becomes 1.
        if (started++ == 0 && inBackground) {
            inBackground = false;
            AppConfig.INSTANCE.setSplashType("1");
            if (activity instanceof LauncherActivity || activity instanceof ShortcutLauncher) {
                return; // that launcher (or the one the relay starts) runs the hot start itself
            }
            Intent intent = new Intent(application, LauncherActivity.class);
            // Starting an activity from the Application context needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A configuration change such as rotation stops the last activity without going to the
        // background, so it is excluded.
        if (--started == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
