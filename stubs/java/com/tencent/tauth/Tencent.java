// Stand-in for the Tencent QQ open SDK's result hook: QQ is never installed here, so every QQ sign-in the app hands
// back from an activity result answers its listener as cancelled.
package com.tencent.tauth;

import android.content.Intent;

import core.app.main.data.source.DataSource;

public final class Tencent {
    private Tencent() {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, DataSource listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }
}
