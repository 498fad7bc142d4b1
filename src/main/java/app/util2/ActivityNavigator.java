/*
 * Keeps a process-wide list of live activities and acts on it: existence checks, finishing by
 * class, and starting screens. BaseActivity2 appends each activity in onCreate and removes it in
 * onDestroy, so the last entry is the most recently created one still alive. Launches and the home
 * jump use that entry as their context.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityNavigator {

    public static final ActivityNavigator instance = null;
    public static List<Activity> activities = new ArrayList<>();

    /**
     * Matches the exact runtime class; a subclass of cla does not count.
     */
    public static final boolean hasActivity(Class<?> cla) {
        for (Activity el : activities) {
            Class<?> activityClass = el.getClass();
            if (activityClass.equals(cla)) {
                return true;
            }
        }
        return false;
    }


    /**
     * finish only asks an activity to close; each one leaves the list later, in its own onDestroy.
     */
    public static final void finishAll() {
        for (Activity element : activities) {
            if (!element.isFinishing()) {
                element.finish();
            }
        }

    }

    /**
     * A null bundle adds no extras; with no tracked activity, nothing starts.
     */
    public static final <T extends Activity> void startActivityWithBundle(Class<T> cla, Bundle b) {
        Activity top = getTopActivity();
        if (top != null) {
            Intent intent = new Intent(top, cla);
            if (b != null) {
                intent.putExtras(b);
            }
            top.startActivity(intent);
        }
    }




    /**
     * Finishes every other open instance of a's exact class and keeps a itself.
     */
    public static final void finishOthers(Activity a) {
        for (Activity element : activities) {
            if (!element.isFinishing() && element != a && element.getClass().equals(a.getClass())) {
                element.finish();
            }
        }
    }

    /**
     * Returns null when the list is empty.
     */
    public static final Activity getTopActivity() {
        return activities.size() > 0 ? activities.get(activities.size() - 1) : null;
    }

    /**
     * Finishes every open activity whose class is not exactly c.
     */
    public static final void finishExcept(Class<?> c) {
        for (Activity a : activities) {
            if (!a.isFinishing()) {
                if (!a.getClass().equals(c)) {
                    a.finish();
                }
            }
        }
    }


    /** Shows the phone's home screen (the app goes to the background). Nothing happens when no activity is tracked. */
    public static final void navigateHome() {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Nothing starts when no activity is tracked.
     */
    public static final <T extends Activity> void startActivity(Class<T> cla) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(new Intent(top, cla));
        }
    }

}
