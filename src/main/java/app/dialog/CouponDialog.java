/*
 * Builds a non-cancelable, centered coupon dialog that shows the coupon's amount and a countdown,
 * then shows it at once and logs a couponShow event. Each of its two buttons sends a pageClick
 * analytics event with common parameters added. secondText runs confirmCallback and closes only if
 * that callback is set; firstImage runs cancelCallback if present and always closes. Callbacks are
 * read at tap time, so they can be assigned after construction.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.CouponInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.pay.Analytics;
import app.util2.AnalyticsHelper;
import app.track.core.click.ClickTracker;
import app.imagepicker.DialogHelper;
import app.ui.binding.CountDownBinding2;

public final class CouponDialog {

    public Function0<Unit> confirmCallback;
    public Function0<Unit> cancelCallback;
    public CountDownBinding2 binding;
    public DialogHelper dialog;

    public CouponDialog(Activity activity, CouponInfo.Coupon coupon) {
        binding = CountDownBinding2.inflate(activity.getLayoutInflater());
        // A null coupon or a null remaining time leaves the countdown's base time unset, yet the
        // countdown is still started below.
        if (coupon != null) {
            final Number remainTime = coupon.getRemainTime();
            if (remainTime != null) {
                final long value = remainTime.longValue();
                binding.countDownLayout.setBaseTime(value);
            }
        }
        if (coupon != null) {
            final Number amount = coupon.getAmount();
            if (amount != null) {
                // Fractional amounts are truncated for display, so 5.9 becomes "5".
                final int value = amount.intValue();
                binding.firstText.setText(String.valueOf(value));
            }
        }
        binding.countDownLayout.startCountDown(activity);
        DialogHelper helper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        helper.setSize(true, false);
        // Together with cancelOnTouchOutside, this leaves the two button handlers as the only
        // close paths set up in this class.
        helper.setCancelable(false);
        helper.cancelOnTouchOutside = false;
        helper.apply();
        dialog = helper;
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // LinkedHashMap keeps insertion order, so the JSON fields follow the order of the
                // put calls.
                Map<String, String> map = new LinkedHashMap<>();
                map.put("couponClick", "couponClick");
                map.put("newCouponReceive", "newCouponReceive");
                JSONObject object = new JSONObject(map);
                AnalyticsHelper.addCommonParams(object);
                Analytics.track("pageClick", object);
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                    dialog.dismiss();
                }
            }
        });
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                Map<String, String> map = new LinkedHashMap<>();
                map.put("couponClick", "couponClick");
                map.put("newCouponClose", "newCouponClose");
                JSONObject object = new JSONObject(map);
                AnalyticsHelper.addCommonParams(object);
                Analytics.track("pageClick", object);
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
                // Unlike the confirm button, this closes the dialog even when no cancel callback
                // is set.
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
            Analytics.track("couponShow");
        }
    }
}
