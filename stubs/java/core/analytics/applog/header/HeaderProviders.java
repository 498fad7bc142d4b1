// Stand-in for the AppLog analytics SDK: the stock header providers (only DEFAULT).
package core.analytics.applog.header;

import core.analytics.applog.HeaderProvider;

public final class HeaderProviders {

    public static final HeaderProvider DEFAULT = new HeaderProvider() {
    };

    private HeaderProviders() {
    }
}
