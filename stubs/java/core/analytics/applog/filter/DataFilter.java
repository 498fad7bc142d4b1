// Stand-in for the AppLog analytics SDK: the event filter set on AppLogConfig.filter; it filters nothing, as nothing is sent.
package core.analytics.applog.filter;

public class DataFilter {
}
