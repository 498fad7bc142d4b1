package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;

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
 * Shared lambda: 0 reports the title and closes, 1 logs the collect popup click and opens the VIP
 * page, 2 only closes; other ids throw.
 */
final public class ComicReadActivityV2$7 extends Lambda implements Function0 {
    // Selects which of the shared actions this instance runs
    public final int $id;
    public final Object activity;

    public ComicReadActivityV2$7(int i, Object comicReadActivityV2) {
        super(0);
        $id = i;
        activity = comicReadActivityV2;
    }
    @Override
    public final Object invoke() {
        switch ($id) {
            case 0:

                    String comicId = ((ComicReadActivityV2) activity).comicId;
                    // onTitle is skipped when comicId is null, but the activity still finishes.
                    if (comicId != null) {
                        ((ComicReadActivityV2) activity).followViewModel.onTitle(comicId);
                    }
                    ((ComicReadActivityV2) activity).finish();
                    return Unit.INSTANCE;
            case 1:

                    String comicId2 = ((ComicReadActivityV2) activity).comicId;
                    Map linkedHashMap = new LinkedHashMap<Object, Object>();

                    // comicId is used as the event value here and may be null; JSONObject leaves
                    // null-valued entries out.
                    linkedHashMap.put("collectPopClick", comicId2);
                    JSONObject jsonObject = new JSONObject(linkedHashMap);
                    AnalyticsHelper.addCommonParams(jsonObject);
                    Analytics.track("pageClick", jsonObject);

                    // comicId is read again after tracking, so the VIP page gets its value at
                    // navigation time.
                    String comicId3 = ((ComicReadActivityV2) activity).comicId;
                    Bundle bundle = new Bundle();
                    bundle.putString("form", "collectPop");
                    bundle.putString("comicId", comicId3);
                    ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
                    return Unit.INSTANCE;
            case 2:

                    ((ComicReadActivityV2) activity).finish();
                    return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
