/*
 * Shows an exit prompt with an ad icon loaded by Glide and two choices, each logged as a
 * "quitPopClick" pageClick event with common params. "Stay" hands the ad to BannerClickHandler and
 * then closes the dialog. "Exit" closes the dialog, goes to the home screen and finishes the
 * hosting activity. A "quitPopShow" event is sent just before the dialog is shown from the
 * constructor.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.quadevik.comic.mvvm.model.bean.AD;

import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.imagepicker.DialogHelper;
import app.ui.binding.DialogQuitBinding;
import app.pay.Analytics;
import app.util.BannerClickHandler;
import com.bumptech.glide.Glide;
import app.track.core.click.ClickTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class QuitDialog {

    public final Activity activity;
    public final DialogQuitBinding binding;
    public final DialogHelper popup;
    public final AD ad;


    public QuitDialog(Activity activity, AD ad) {
        this.activity = activity;
        this.ad = ad;
        // The fields are assigned before these checks, but a null argument still throws before any
        // view is inflated.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ad, "ad");
        binding = DialogQuitBinding.inflate(activity.getLayoutInflater());
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialogHelper.setSize(true, false);
        dialogHelper.apply();
        popup = dialogHelper;
        // Glide loads the ad icon asynchronously, so the image may appear after the dialog is
        // already visible.
        Glide.with(activity).load(ad.getIcon()).into(binding.icon);
        binding.stay.setOnClickListener(v -> {
            ClickTracker.track(v);
            Map<String, String> params = new LinkedHashMap<>();
            String key = "quitPopClick";
            params.put(key, "goRead");
            JSONObject properties = new JSONObject(params);
            AnalyticsHelper.addCommonParams(properties);
            Analytics.track("pageClick", properties);
            // The ad's click handling runs before the dialog is dismissed.
            BannerClickHandler.handleClick(this.ad);
            popup.dismiss();
        });
        binding.exit.setOnClickListener(v -> {
            ClickTracker.track(v);
            Map<String, String> params = new LinkedHashMap<>();
            String key = "quitPopClick";
            params.put(key, "quit");
            JSONObject properties = new JSONObject(params);
            AnalyticsHelper.addCommonParams(properties);
            Analytics.track("pageClick", properties);
            // The dialog is dismissed before the home navigation and before the hosting activity
            // finishes.
            popup.dismiss();
            ActivityNavigator.navigateHome();
            this.activity.finish();
        });

        // Unlike the coupon dialog, this one sends its show event before show() is called.
        if (!popup.isShowing()) {
            Analytics.track("quitPopShow");
            popup.show();
        }
    }
}
