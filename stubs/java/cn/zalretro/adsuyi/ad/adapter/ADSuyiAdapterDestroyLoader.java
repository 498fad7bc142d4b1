// Stand-in for the ADSuyi ad SDK: a platform loader that lets its ads go when its activity is destroyed.
package cn.zalretro.adsuyi.ad.adapter;

public interface ADSuyiAdapterDestroyLoader {
    void onDestroy();
}
