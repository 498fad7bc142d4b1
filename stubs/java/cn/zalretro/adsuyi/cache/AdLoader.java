// Stand-in for the ADSuyi ad SDK: a cache's loader: whether a load is still pending and whether ads are loaded.
package cn.zalretro.adsuyi.cache;

public class AdLoader {
    public boolean pending;
    private boolean loaded;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
