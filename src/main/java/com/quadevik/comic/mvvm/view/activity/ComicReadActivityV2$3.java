/*
 * Dispatches clicks from the buttons of a dialog on ComicReadActivityV2, using id to choose the
 * action. Each case records the raw click with ClickTracker. Cases 0, 1, 2 and 4 also send a
 * "pageClick" analytics event tagged with a readPageClick label. Every case then closes the
 * activity's dialog if there is one. Cases 0 and 4 send week-VIP holders to SpecialEventActivity
 * and everyone else to Vip2Activity. The activity's comicId and dialogHelper fields are read only
 * when the click happens.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.imagepicker.DialogHelper;
import app.comic.core.config.AppConfig;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.pay.Analytics;
import app.track.core.click.ClickTracker;

/**
 * One listener class serves five buttons; id picks the action, and any value outside 0 to 4
 * throws.
 */
public final class ComicReadActivityV2$3 implements View.OnClickListener {
    // Selects which of the shared click actions this instance runs
    public final int id;
    /**
     * Stored as Object and cast to ComicReadActivityV2 inside onClick, so passing any other type
     * fails with ClassCastException on the first click, not here.
     */
    public final Object activity;

    /**
     * Neither argument is checked here; a bad id or activity only shows up when a button is
     * pressed.
     */
    public ComicReadActivityV2$3(int i, Object comicReadActivityV2) {
        id = i;
        activity = comicReadActivityV2;
    }
    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:

                    ClickTracker.track(view);
                    // Week-VIP holders skip the purchase screen entirely; others reach
                    // Vip2Activity with a bundle naming where they came from.
                    if (AppConfig.vipState.getWeekVip()) {
                        ActivityNavigator.startActivity(SpecialEventActivity.class);
                    } else {
                        // comicId is read at click time, so it is the comic open when the button
                        // is pressed, not when the listener was built.
                        String comicId = ((ComicReadActivityV2) activity).comicId;
                        Bundle bundle = new Bundle();
                        // The "form" key tells Vip2Activity which button opened it: this case
                        // sends "valueSpecial", and case 4 sends "cannotWait" under the same key.
                        bundle.putString("form", "valueSpecial");
                        bundle.putString("comicId", comicId);
                        ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle);
                    }

                    JSONObject jsonObject;
                    // The payload starts with only the readPageClick entry; addCommonParams then
                    // works on the same JSONObject before it is sent as "pageClick".
                    Map linkedHashMap = new LinkedHashMap<Object, Object>();

                    linkedHashMap.put("readPageClick", "valueSpecial");
                    jsonObject = new JSONObject(linkedHashMap);
                    AnalyticsHelper.addCommonParams(jsonObject);
                    Analytics.track("pageClick", jsonObject);

                    // dialogHelper may be null, so dismissal is guarded; navigation and tracking
                    // above have already run either way.
                    DialogHelper dialogHelper = ((ComicReadActivityV2) activity).dialogHelper;
                    if (dialogHelper != null) {
                        dialogHelper.dismiss();
                    }
                    HashMap hashMap = new HashMap<Object, Object>();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    hashMap.put("time", format);
                    return;
            case 1:

                    ClickTracker.track(view);
                    Map linkedHashMap1 = new LinkedHashMap<Object, Object>();

                    linkedHashMap1.put("readPageClick", "closeButton");
                    JSONObject jsonObject1 = new JSONObject(linkedHashMap1);
                    AnalyticsHelper.addCommonParams(jsonObject1);
                    Analytics.track("pageClick", jsonObject1);
                    DialogHelper dialogHelper2 = ((ComicReadActivityV2) activity).dialogHelper;
                    if (dialogHelper2 != null) {
                        dialogHelper2.dismiss();
                    }
                    return;
            case 2:

                    ClickTracker.track(view);
                    Map linkedHashMap2 = new LinkedHashMap<Object, Object>();

                    // Besides tracking and closing the dialog, this case calls setMode(1) on the
                    // activity; no other case changes the activity's mode.
                    linkedHashMap2.put("readPageClick", "watchAdUnlock");
                    JSONObject jsonObject2 = new JSONObject(linkedHashMap2);
                    AnalyticsHelper.addCommonParams(jsonObject2);
                    Analytics.track("pageClick", jsonObject2);
                    ((ComicReadActivityV2) activity).setMode(1);
                    DialogHelper dialogHelper3 = ((ComicReadActivityV2) activity).dialogHelper;
                    if (dialogHelper3 != null) {
                        dialogHelper3.dismiss();
                    }
                    return;
            case 3:
                // This case only records the click and closes the dialog; it sends no "pageClick"
                // event.
                ClickTracker.track(view);
                DialogHelper dialogHelper4 = ((ComicReadActivityV2) activity).dialogHelper;
                if (dialogHelper4 != null) {
                    dialogHelper4.dismiss();
                }
                return;
            case 4:

                    ClickTracker.track(view);
                    // The routing matches case 0; only the form value and the readPageClick label
                    // differ.
                    if (AppConfig.vipState.getWeekVip()) {
                        ActivityNavigator.startActivity(SpecialEventActivity.class);
                    } else {
                        String comicId2 = ((ComicReadActivityV2) activity).comicId;
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("form", "cannotWait");
                        bundle2.putString("comicId", comicId2);
                        ActivityNavigator.startActivityWithBundle(Vip2Activity.class, bundle2);
                    }

                    HashMap hashMap3 = new HashMap<Object, Object>();
                    String format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    hashMap3.put("time", format2);
                    Map linkedHashMap3 = new LinkedHashMap<Object, Object>();

                    linkedHashMap3.put("readPageClick", "cannotWait");
                    JSONObject jsonObject3 = new JSONObject(linkedHashMap3);
                    AnalyticsHelper.addCommonParams(jsonObject3);
                    Analytics.track("pageClick", jsonObject3);
                    DialogHelper dialogHelper5 = ((ComicReadActivityV2) activity).dialogHelper;
                    if (dialogHelper5 != null) {
                        dialogHelper5.dismiss();
                    }
                    return;
            default:
                throw null;
        }
    }
}
