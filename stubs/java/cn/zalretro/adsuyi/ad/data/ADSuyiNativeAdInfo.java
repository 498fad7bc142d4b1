// Stand-in for the ADSuyi ad SDK: a native (feed) ad object, as passed to a render-failure callback; the stand-in never makes one.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {
}
