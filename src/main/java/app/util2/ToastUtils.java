package app.util2;

import android.annotation.SuppressLint;
import android.widget.Toast;

@SuppressLint("ShowToast")
public final class ToastUtils {

    /**
     * One Toast shared across the process through this static field.
     */
    public static Toast toast;

}
