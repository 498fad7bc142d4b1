package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.pay.Analytics;

/**
 * Shared lambda whose behaviour depends on $id; 0 swaps the floating coupon for the drag view, 1
 * logs the coupon click and opens the VIP page.
 */
final public class ComicReadActivityV2$10 extends Lambda implements Function0 {
    // Selects which of the shared actions this instance runs
    public final int $id;
    public final Object activity;

    public ComicReadActivityV2$10(int i, Object comicReadActivityV2) {
        super(0);
        $id = i;
        activity = comicReadActivityV2;
    }
    @Override
    public final Object invoke() {
        // Any $id other than 0 or 1 throws a NullPointerException, so callers must pass only those
        // values.
        switch ($id) {
            case 0:
                FrameLayout frameLayout = ComicReadActivityV2.getBinding((ComicReadActivityV2) activity).floatCoupon;
                // 8 is View.GONE and 0 below is View.VISIBLE, so the coupon and drag view are
                // never both shown by this step.
                frameLayout.setVisibility(8);
                FrameLayout frameLayout2 = ComicReadActivityV2.getBinding((ComicReadActivityV2) activity).dragView;
                frameLayout2.setVisibility(0);
                // The coupon is hidden before its countdown is cancelled, so it disappears even
                // while its animation is still winding down.
                ComicReadActivityV2.getBinding((ComicReadActivityV2) activity).floatCoupon.cancelCountDown();
                break;
            case 1:
                    Map linkedHashMap = new LinkedHashMap<Object, Object>();

                    linkedHashMap.put("couponClick", "readPageFloatCoupon");
                    JSONObject jsonObject = new JSONObject(linkedHashMap);
                    AnalyticsHelper.addCommonParams(jsonObject);
                    Analytics.track("pageClick", jsonObject);

                    String comicId = ((ComicReadActivityV2) activity).comicId;
                    Bundle bundle = new Bundle();
                    // The key is "form", not "from"; the VIP page must read this same spelling.
                    bundle.putString("form", "readPageFloatCoupon");
                    bundle.putString("comicId", comicId);
                    ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
                    break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
