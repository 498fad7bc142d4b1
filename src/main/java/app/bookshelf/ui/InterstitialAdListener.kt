/*
 * Keeps the home fragment and the tab's adPos as properties and implements only onAdFailed, whose
 * body is empty.
 */
package app.bookshelf.ui

import app.comic.core.mvvm.view.util.AdConfig
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo

/**
 * What the home page hears of the interstitial of one of its tabs (adPos: 0 hot, 1 recommend, 5 joint member);
 * the page acts on none of its events.
 */
class InterstitialAdListener(val fragment: HomeFragment, val adPos: Int) : AdConfig.AdListener<ADSuyiInterstitialAdInfo> {
    override fun onAdFailed(errorMsg: String?) {}
}
