/*
 * Starts the app the way a home-screen tap does and follows its screens. launch resolves the
 * manifest's launcher activity, and followTo keeps starting whatever activity the app asks for
 * next until the wanted one appears. Both go through start, which builds each activity all the way
 * to visible.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util2.ActivityNavigator;

/** Starts the app as Android does, from its manifest's launcher, and follows each screen it opens. */
public final class StartFlow {
    private StartFlow() {
    }

    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // This takes the first MAIN plus LAUNCHER activity in this package; get(0) throws if the
        // manifest declares none.
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // Clears the tracked activities so that screens from an earlier launch in the same test
        // are not counted.
        ActivityNavigator.activities.clear();
        return start(main);
    }

    /** Runs the main looper until the app opens target (each opened screen is started in turn), or 10 s pass. */
    public static Activity followTo(Activity from, Class<? extends Activity> target) throws Exception {
        Activity current = from;
        long end = System.currentTimeMillis() + 10_000;
        while (!target.isInstance(current) && System.currentTimeMillis() < end) {
            // Runs queued main-thread work, such as a screen opening the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
            } else {
                // Nothing has started yet; the short pause lets work on other threads progress
                // before the next check.
                Thread.sleep(20);
            }
        }
        // On timeout this is the last screen reached, so callers check its type.
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
