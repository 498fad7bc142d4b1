// Stand-in for the ADSuyi ad SDK: told whether an ad image loaded; both callbacks are optional.
package cn.zalretro.adsuyi.listener;

public abstract class ADSuyiImageLoaderCallback {
    public void onSuccess() {
    }

    public void onError() {
    }
}
