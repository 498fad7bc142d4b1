// Stand-in for the Tencent QQ open SDK: its setup helper, which has nothing to prepare here.
package core.open.common.utils;

import android.content.Context;

public final class TencentUtils {

    private TencentUtils() {
    }

    public static void prepare(Context context, String appId) {
    }
}
