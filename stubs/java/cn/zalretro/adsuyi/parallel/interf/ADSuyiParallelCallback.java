// Stand-in for the ADSuyi ad SDK: where a platform adapter reports a load it made in parallel with the others.
package cn.zalretro.adsuyi.parallel.interf;

public interface ADSuyiParallelCallback {
    void onSuccess();

    void onFailed(String platform, String error);
}
