// Stand-in for the ADSuyi SDK's AdMobile adapter: a splash ad of the platform with its listener; it counts as exposed
// once it was seen and its image loaded.
package cn.zalretro.adsuyi.adapter.admobile.data;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;

public class SplashAdInfoHolder<L, A> implements ADSuyiAdInfo {
    private A adapterAdInfo;
    private L listener;
    private boolean exposed;
    private boolean imageLoaded;

    public SplashAdInfoHolder(L listener, A adapterAdInfo) {
        this.listener = listener;
        this.adapterAdInfo = adapterAdInfo;
    }

    public A getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setExposed() {
        exposed = true;
    }

    public void setImageLoaded() {
        imageLoaded = true;
    }

    public boolean isReadyToExpose() {
        return exposed && imageLoaded;
    }

    public void release() {
        adapterAdInfo = null;
        listener = null;
    }
}
