/*
 * Shows a centered dialog that cannot be cancelled, with a running countdown and an amount taken
 * from an optional coupon. Its two buttons each send a "pageClick" analytics event built from a
 * small ordered map plus common params. The close icon always dismisses the dialog. The receive
 * button dismisses only after running receiveCallback, which callers set after construction
 * because the dialog is shown from the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;

import com.quadevik.comic.mvvm.model.bean.CouponInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util2.AnalyticsHelper;
import app.imagepicker.DialogHelper;
import app.ui.binding.CountDownBinding;
import app.pay.Analytics;
import app.track.core.click.ClickTracker;
import com.quadevik.comic.R;

public final class DelayCouponDialog {

    public CountDownBinding binding;
    public DialogHelper popup;

    /**
     * Checked on each tap of the receive button. While it is null, the click is still tracked but
     * the dialog stays open.
     */
    public Function0<Unit> receiveCallback;

    public DelayCouponDialog(Activity activity, CouponInfo.Coupon coupon) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        binding = CountDownBinding.inflate(activity.getLayoutInflater());
        // A null coupon or a null remaining time leaves the countdown at the base set by the
        // layout.
        if (coupon != null) {
            Number remainTime = coupon.getRemainTime();
            if (remainTime != null) {
                binding.countDown.setBaseTime(remainTime.longValue());
            }
        }

        if (coupon != null) {
            Number amount = coupon.getAmount();
            if (amount != null) {
                // Truncated to an int before display, so an amount of 5.9 shows as "5".
                binding.label.setText(String.valueOf(amount.intValue()));
            }
        }

        binding.countDown.setBackColor(R.drawable.countdown_digit_bg);
        binding.countDown.setTextColor(Color.parseColor("#800B0F"));
        binding.countDown.setColonColor(Color.parseColor("#F7A131"));
        // The countdown starts before the dialog is built and shown, so it is already running when
        // the dialog appears.
        binding.countDown.startCountDown(activity);
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialogHelper.setSize(true, false);
        // With outside touches and back presses disabled, this dialog closes only through the icon
        // or the receive button.
        dialogHelper.cancelOnTouchOutside = false;
        dialogHelper.setCancelable(false);
        dialogHelper.apply();
        popup = dialogHelper;
        binding.button.setOnClickListener(v -> {
            ClickTracker.track(v);
            // LinkedHashMap keeps the two entries in insertion order when they are copied into the
            // JSON properties.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("couponClick", "couponClick");
            params.put("delayCouponReceive", "delayCouponReceive");

            JSONObject properties = new JSONObject(params);

            AnalyticsHelper.addCommonParams(properties);

            Analytics.track("pageClick", properties);
            if (receiveCallback != null) {
                receiveCallback.invoke();
                popup.dismiss();
            }
        });
        binding.icon.setOnClickListener(v -> {
            ClickTracker.track(v);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("couponClick", "couponClick");
            params.put("delayCouponClose", "delayCouponClose");

            JSONObject properties = new JSONObject(params);

            AnalyticsHelper.addCommonParams(properties);

            Analytics.track("pageClick", properties);
            popup.dismiss();
        });
        // The "delayCoupon" event is sent only when this call actually shows the popup.
        if (!popup.isShowing()) {
            popup.show();
            Analytics.track("delayCoupon");
        }
    }
}
