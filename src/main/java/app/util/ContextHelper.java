/*
 * Shows toasts through the app context and tip dialogs over an activity. Both dialog methods
 * prepare a view and hand it to showTip, which fills in the icon and message and shows the view
 * centred through DialogHelper.
 */
package app.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;
import com.quadevik.comic.app.App;

import app.imagepicker.DialogHelper;

import app.util2.ToastUtils;

/**
 * Short messages to the user: toasts and tip dialogs.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static void showToast(String message) {
        ToastUtils.show(App.getAppContext(), message);
    }

    /** A tip dialog over the activity: icon and message (in textColor) on a background colour; a tap outside closes it. */
    public static void showDialog(Activity activity, int icon, int textColor, int background, String message) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_tip, null, false);
        // background and textColor are colour resource ids, resolved with ContextCompat. The
        // message view gets its text later, in showTip.
        view.setBackgroundColor(ContextCompat.getColor(activity, background));
        TextView text = view.findViewById(R.id.tv_tip_message);
        text.setTextColor(ContextCompat.getColor(activity, textColor));
        showTip(activity, view, icon, message);
    }

    /** A tip dialog in its own layout (its iv_tip_icon and tv_tip_message) on a background drawable. */
    public static void showDialogquanxian(Activity activity, int layout, int background, int icon, String message) {
        View view = activity.getLayoutInflater().inflate(layout, null, false);
        // Here background is a resource set on the root view. The layout must contain iv_tip_icon
        // and tv_tip_message, or showTip throws a NullPointerException.
        view.setBackgroundResource(background);
        showTip(activity, view, icon, message);
    }

    private static void showTip(Activity activity, View view, int icon, String message) {
        ((ImageView) view.findViewById(R.id.iv_tip_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tv_tip_message)).setText(message);
        new DialogHelper(activity, view, Gravity.CENTER).apply().show();
    }
}
