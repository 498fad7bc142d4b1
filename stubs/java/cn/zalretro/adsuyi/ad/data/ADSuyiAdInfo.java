// Stand-in for the ADSuyi ad SDK: the ad object type its listeners are typed with; the stand-in never makes one.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiAdInfo {
}
