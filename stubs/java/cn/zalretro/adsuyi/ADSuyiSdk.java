// Stand-in for the ADSuyi ad SDK: a single instance whose init keeps the config; it loads no ad and reaches no network.
package cn.zalretro.adsuyi;

import android.content.Context;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

public final class ADSuyiSdk {

    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    private ADSuyiInitConfig config;

    private ADSuyiSdk() {
    }

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, ADSuyiInitConfig config) {
        this.config = config;
    }
}
