// Stand-in for the ADSuyi ad SDK: a platform's answer to a bid: its price and the notice sent when it wins.
package cn.zalretro.adsuyi.bid;

public interface ADSuyiBidResponsed {
    double getCPM();

    ADSuyiBidNotice getNotice();
}
