// Stand-in for the AppLog analytics SDK: holds the default instance and its "initialized" flag; nothing is sent.
package core.analytics.applog;

public final class Analytics {

    /** The default instance; the app initializes it once per process. */
    public static final AppLogInstance core = new AppLogInstance();

    /** Set by the app (under the class lock) once the default instance is initialized. */
    public static boolean initialized;

    private Analytics() {
    }
}
