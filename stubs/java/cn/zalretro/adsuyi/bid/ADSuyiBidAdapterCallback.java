// Stand-in for the ADSuyi ad SDK: where a platform adapter reports its bid (or why it has none).
package cn.zalretro.adsuyi.bid;

public interface ADSuyiBidAdapterCallback {
    void onSuccess(ADSuyiBidResponsed response);

    void onFailed(String platform, String error);
}
