// Stand-in for the AppLog analytics SDK: the listener type an app registers with AppLogInstance.addListener; the stand-in reports nothing to it.
package core.analytics.applog;

public interface AppLogListener {
}
