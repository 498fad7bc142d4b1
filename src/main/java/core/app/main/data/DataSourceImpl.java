/*
 * Each callback only writes an info log line under one tag; no state changes.
 */
package core.app.main.data;

import android.util.Log;

import core.app.main.data.source.DataSource;

/**
 * The app's QQ sign-in listener: logs what the QQ SDK answers.
 */
public final class DataSourceImpl implements DataSource {
    @Override
    public void onComplete(Object response) {
        Log.i("QQLogin", "complete: " + response);
    }

    @Override
    public void onCancel() {
        Log.i("QQLogin", "cancelled");
    }
}
