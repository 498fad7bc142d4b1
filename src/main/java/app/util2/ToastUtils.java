package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("ShowToast")
public final class ToastUtils {

    /**
     * One Toast shared across the process through this static field.
     */
    public static Toast toast;

    /**
     * Shows text in the shared Toast, short, as the callers' inline code does: created once with
     * makeText, then its duration and text reset on every call; an empty text shows nothing.
     */
    public static void show(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }
}
