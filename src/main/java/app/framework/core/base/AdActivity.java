/*
 * A base class whose only work is bookkeeping around the lifecycle; no layout is set here, and
 * subclasses supply loadData.
 */
package app.framework.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util2.ActivityNavigator;

/**
 * Base of the screens without a layout of their own (the launcher): tracked in
 * ActivityNavigator.activities while alive, so navigation can start from them, and loadData runs
 * once they are created.
 */
public abstract class AdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered before loadData runs, so navigation started from loadData
        // already finds it in the list.
        ActivityNavigator.activities.add(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super.onDestroy, so the list drops it before the rest of
        // the teardown runs.
        ActivityNavigator.activities.remove(this);
        super.onDestroy();
    }

    public abstract void loadData();
}
