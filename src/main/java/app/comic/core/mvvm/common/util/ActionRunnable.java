/*
 * Lets a Kotlin () -> Unit be passed where a Runnable is required; run invokes it and drops the
 * Unit result.
 */
package app.comic.core.mvvm.common.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin function as a Runnable.
 */
public final class ActionRunnable implements Runnable {
    private final Function0<Unit> action;

    public ActionRunnable(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
