// Stand-in for the ADSuyi SDK's Kuaishou adapter: a bid for an ad without a price of its own (price 0, no notice).
package cn.zalretro.adsuyi.adapter.ksad.bid.ad;

import cn.zalretro.adsuyi.bid.ADSuyiBidNotice;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;

public class FallbackBidResult implements ADSuyiBidResponsed {
    @Override
    public double getCPM() {
        return 0;
    }

    @Override
    public ADSuyiBidNotice getNotice() {
        return null;
    }
}
