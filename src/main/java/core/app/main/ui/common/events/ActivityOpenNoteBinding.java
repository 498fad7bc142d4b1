/*
 * A stateless singleton; the private constructor leaves INSTANCE as the only object. It overrides
 * no InitCallback method, so the interface's own behaviour applies.
 */
package core.app.main.ui.common.events;

import core.platform.sdk.init.InitCallback;

/**
 * The app's hook for the platform SDK's start (App.onCreate sets it as SdkInitializer.callback); it reacts to
 * nothing. Not a view binding, despite its name.
 */
public final class ActivityOpenNoteBinding implements InitCallback {

    public static final ActivityOpenNoteBinding INSTANCE = new ActivityOpenNoteBinding();

    private ActivityOpenNoteBinding() {
    }
}
