// Stand-in for the ADSuyi SDK's Kuaishou adapter: its bidding settings. The stand-in has no fallback bidding.
package cn.zalretro.adsuyi.adapter.ksad.util;

import cn.zalretro.adsuyi.adapter.ksad.bid.ad.AdWrapper;
import cn.zalretro.adsuyi.adapter.ksad.bid.ad.FallbackBidResult;

public final class BidUtil {
    private BidUtil() {
    }

    public static boolean isFallbackBidEnabled() {
        return false;
    }

    public static FallbackBidResult createFallbackBidResult(AdWrapper ad) {
        return ad == null ? null : new FallbackBidResult();
    }
}
