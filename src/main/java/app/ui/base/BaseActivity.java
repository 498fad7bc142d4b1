/*
 * Sets up every screen in a fixed order in onCreate, and onDestroy undoes the EventBus
 * registration and the list entry. Subclasses supply the three abstract steps and can override
 * onEvent and onClick, which do nothing here. The two status bar helpers change only the window
 * flags.
 */
package app.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.ActivityNavigator;

/**
 * Base of the app's screens: shows the binding that createBinding makes, then runs initView and
 * bindListeners. Like BaseActivity2, every screen is registered with EventBus and tracked in
 * ActivityNavigator.activities from onCreate until onDestroy.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {
    private B binding;
    /** Set by setLightStatusBar: the status bar shows dark icons over the screen. */
    public boolean findStatusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check guards the call, because EventBus throws if the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityNavigator.activities.add(this);
        // createBinding must not return null, because getRoot is called on its result right away.
        // initView then runs with the content view already set.
        binding = createBinding();
        setContentView(binding.getRoot());
        initView();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityNavigator.activities.remove(this);
        super.onDestroy();
    }

    /** Hides (true) or shows the status bar over the screen. */
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public B getBinding() {
        return binding;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
    }

    @Override
    public void onClick(View view) {
    }

    /** Lets the screen draw under a transparent status bar; light gives it dark icons. */
    public void setLightStatusBar(boolean light) {
        findStatusBar = light;
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces the whole flag set, so any flags set earlier are dropped.
        // true sets LAYOUT_FULLSCREEN together with LIGHT_STATUS_BAR. false sets LAYOUT_FULLSCREEN
        // alone, which removes the dark icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    public abstract B createBinding();

    public abstract void initView();

    public abstract void bindListeners();
}
