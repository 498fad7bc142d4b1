// Stand-in for the Tencent QQ open SDK: keeps its app id; QQ is never installed here, so checkSetup answers false and no sign-in starts.
package core.open.auth;

import android.app.Activity;
import android.content.Context;

import core.app.main.data.source.DataSource;

public final class OpenSdk {

    /** The shared instance; the app creates and replaces it under the class lock. */
    public static OpenSdk instance;

    private final String appId;

    public OpenSdk(String appId, Context context) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void release() {
    }

    /** Starts a QQ sign-in: with no QQ here, the listener is answered as cancelled. */
    public void login(Activity activity, String scope, DataSource listener) {
        listener.onCancel();
    }

    /** Whether QQ is set up to sign in with this app id: never, on this stand-in. */
    public static boolean checkSetup(Context context, String appId) {
        return false;
    }
}
