package core.app.main.ui.common.events;

import core.analytics.applog.AppLogListener;

/**
 * The app's listener on the default analytics instance (App.onCreate adds it); it reacts to nothing.
 */
public final class AppEventListener implements AppLogListener {
}
