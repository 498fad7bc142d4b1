// Stand-in for the ADSuyi ad SDK: a loaded full-screen video ad, the type its listeners are typed with; the stand-in
// SDK has no full-screen video ad and never makes one.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiFullScreenVodAdInfo extends ADSuyiAdInfo {
}
