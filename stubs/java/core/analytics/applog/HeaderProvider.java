// Stand-in for the AppLog analytics SDK: the type of AppLogConfig.header (which common header the events would carry).
package core.analytics.applog;

public interface HeaderProvider {
}
