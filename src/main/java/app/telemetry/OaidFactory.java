/*
 * Shares one lazily built OaidHelper. Only the Context given as the first argument of the first
 * get is used.
 */
package app.telemetry;

import android.content.Context;

public final class OaidFactory {

    public static LazyValue<OaidHelper> factory = new LazyValue<OaidHelper>() {
        @Override
        public OaidHelper create(Object[] params) {
            return new OaidHelper((Context) params[0]);
        }
    };

}
