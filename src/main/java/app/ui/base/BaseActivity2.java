/*
 * Base activity that ties each screen into app-wide bookkeeping. onCreate registers the activity
 * with EventBus, appends it to ActivityNavigator.activities and then calls initData; onDestroy
 * undoes both. Because initData runs inside super.onCreate, a subclass's code placed after its
 * super call runs after initData.
 */
package app.ui.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.ActivityNavigator;

public abstract class BaseActivity2 extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityNavigator.activities.add(this);
        initData();
        // On API 28 and up, the window may draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            Window window1 = getWindow();
            window1.setAttributes(attributes);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityNavigator.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 0xa858 are handled. Whether or not every permission was
        // granted, onPermissionsChecked runs exactly once; a denial only ends the loop early.
        if (requestCode == 0xa858) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    onPermissionsChecked();
                    return;
                }
            }
            onPermissionsChecked();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
    }


    /**
     * 权限检测后
     */
    public void onPermissionsChecked() {

    }

    public abstract void initData();
}
