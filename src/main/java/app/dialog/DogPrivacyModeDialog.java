package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.analytics.Analytics;
import app.util2.AnalyticsHelper;
import app.track.core.click.ClickTracker;
import app.util.StringUtils;
import app.imagepicker.DialogHelper;
import app.ui.binding.DialogDogPrivacyModeBinding;

/**
 * Dialog with a single action; it has no dismiss button of its own, so closing relies on the title
 * tap with a callback set, or on whatever DialogHelper allows by default.
 */
public final class DogPrivacyModeDialog {

    public Function0<Unit> callback;
    public final Activity activity;
    public DialogDogPrivacyModeBinding binding;
    public DialogHelper dialog;

    public DogPrivacyModeDialog(Activity activity) {
        this.activity = activity;
        binding = DialogDogPrivacyModeBinding.inflate(activity.getLayoutInflater());
        DialogHelper helper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        helper.setSize(true, false);
        helper.apply();
        dialog = helper;
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // Without a callback the tap is tracked but the dialog stays open.
                if (callback != null) {
                    callback.invoke();
                    dialog.dismiss();
                }
            }
        });
        // The PageShow event is logged only when the dialog is actually shown, so events match
        // real displays.
        if (!dialog.isShowing()) {
            LinkedHashMap<?, ?> map = StringUtils.newLinkedHashMap("vipPrivacyPop", "pageName", "privacyMode", "vipPrivacyPop");
            JSONObject object = new JSONObject(map);
            AnalyticsHelper.appendCommonParams(object);
            Analytics.logEvent("PageShow", object);
            dialog.show();
        }
    }
}
