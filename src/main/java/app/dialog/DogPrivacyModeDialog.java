/*
 * Builds a centered dialog from the ProfileHeaderBinding layout, fills its title and subtitle from
 * string resources and hides the action view, then logs a PageShow analytics event and shows the
 * dialog. Tapping subtitle runs callback and dismisses only when a callback is set, and no other
 * click handler is attached here.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.pay.Analytics;
import app.util2.AnalyticsHelper;
import app.track.core.click.ClickTracker;
import app.util.StringUtils;
import app.imagepicker.DialogHelper;
import app.ui.binding.ProfileHeaderBinding;
import com.quadevik.comic.R;

public final class DogPrivacyModeDialog {

    public Function0<Unit> callback;
    /**
     * Kept as a public field; nothing in this class reads it after construction.
     */
    public final Activity activity;
    public ProfileHeaderBinding binding;
    public DialogHelper dialog;

    public DogPrivacyModeDialog(Activity activity) {
        this.activity = activity;
        binding = ProfileHeaderBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(R.string.privacy_vip_tip);
        binding.subtitle.setText(R.string.zfgsvv);
        binding.action.setVisibility(View.GONE);
        DialogHelper helper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        helper.setSize(true, false);
        helper.apply();
        dialog = helper;
        binding.subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // A null callback leaves the dialog open after the tap.
                if (callback != null) {
                    callback.invoke();
                    dialog.dismiss();
                }
            }
        });
        if (!dialog.isShowing()) {
            LinkedHashMap<?, ?> map = StringUtils.newLinkedMap("vipPrivacyPop", "pageName", "privacyMode", "vipPrivacyPop");
            JSONObject object = new JSONObject(map);
            AnalyticsHelper.toJson(object);
            Analytics.track("PageShow", object);
            dialog.show();
        }
    }
}
