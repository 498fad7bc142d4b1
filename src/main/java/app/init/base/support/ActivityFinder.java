/*
 * Walks the base-context chain one wrapper at a time.
 */
package app.init.base.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity a view's context belongs to (unwrapping context wrappers), or null.
 */
public final class ActivityFinder {
    private ActivityFinder() {
    }

    public static Activity find(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Each pass removes one wrapper, so a themed wrapper around an activity gives the
            // activity on the second pass. A context that is not a wrapper ends the loop with
            // null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
