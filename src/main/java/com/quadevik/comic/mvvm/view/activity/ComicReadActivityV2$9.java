package com.quadevik.comic.mvvm.view.activity;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.StringUtils;
import app.util2.AnalyticsHelper;
import app.util.BannerClickHandler;
import app.comic.core.config.AppConfig;
import app.pay.Analytics;

/**
 * Runs when the floating ad is clicked: sends a ReadPageClick event, then lets the banner handler
 * act on the ad.
 */
final public class ComicReadActivityV2$9 extends Lambda implements Function0 {
    public final AD ad;
    public final ComicReadActivityV2 activity;

    public ComicReadActivityV2$9(AD ad, ComicReadActivityV2 comicReadActivityV2) {
        super(0);
        this.ad = ad;
        activity = comicReadActivityV2;
    }
    @Override
    public Object invoke() {
        UserInfo userInfo;
        JSONObject jsonObject;

        // The map starts with the click name under "floatClick", the attribute and the current
        // comic id.
        Map newLinkedMap = StringUtils.newLinkedMap("floatClick", "attr", "floatClick", activity.comicId);

        userInfo = AppConfig.userInfo;

        // With no user info the value is the string "null" rather than an absent key, so
        // logged-out clicks can still be counted.
        newLinkedMap.put("userVip", String.valueOf(userInfo != null ? Integer.valueOf(userInfo.getIsvip()) : null));
        jsonObject = new JSONObject(newLinkedMap);
        AnalyticsHelper.addCommonParams(jsonObject);
        Analytics.track("ReadPageClick", jsonObject);

        // Tracking runs first so the event is sent even if handling the click leaves the page.
        BannerClickHandler.handleClick(ad, "floating", activity.comicId);
        return Unit.INSTANCE;
    }
}
