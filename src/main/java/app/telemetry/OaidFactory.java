package app.telemetry;

import android.content.Context;

public final class OaidFactory {

    public static Factory<OaidHelper> factory = new Factory<OaidHelper>() {
        @Override
        public OaidHelper create(Object[] params) {
            return new OaidHelper((Context) params[0]);
        }
    };

}
