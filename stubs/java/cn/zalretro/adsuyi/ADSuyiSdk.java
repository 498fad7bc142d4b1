// Stand-in for the ADSuyi ad SDK: a single instance whose init keeps the config, and its image loader (see
// ADSuyiImageLoader); it loads no ad and reaches no network.
package cn.zalretro.adsuyi;

import android.content.Context;

import cn.zalretro.adsuyi.config.ADSuyiInitConfig;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoader;

public final class ADSuyiSdk {

    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    private ADSuyiInitConfig config;
    private final ADSuyiImageLoader imageLoader = new ADSuyiImageLoader();

    private ADSuyiSdk() {
    }

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, ADSuyiInitConfig config) {
        this.config = config;
    }

    public ADSuyiImageLoader getImageLoader() {
        return imageLoader;
    }
}
