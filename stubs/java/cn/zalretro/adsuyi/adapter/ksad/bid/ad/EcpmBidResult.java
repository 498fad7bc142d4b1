// Stand-in for the ADSuyi SDK's Kuaishou adapter: a bid at the ad's own price (eCPM); winning sets the price on the ad.
package cn.zalretro.adsuyi.adapter.ksad.bid.ad;

import android.content.Context;

import cn.zalretro.adsuyi.bid.ADSuyiBidNotice;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;

public class EcpmBidResult implements ADSuyiBidResponsed {
    private final AdWrapper ad;
    private final int ecpm;

    public EcpmBidResult(AdWrapper ad, int ecpm) {
        this.ad = ad;
        this.ecpm = ecpm;
    }

    @Override
    public double getCPM() {
        return ecpm;
    }

    @Override
    public ADSuyiBidNotice getNotice() {
        return new ADSuyiBidNotice() {
            @Override
            public void sendWinNotice(Context context) {
                ad.setBidEcpm(ecpm);
            }
        };
    }
}
