// Stand-in for the platform SDK: its start state (status code, and whether the init task was submitted).
package core.platform.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkState {

    public static int code;

    public static final AtomicBoolean started = new AtomicBoolean(false);

    private SdkState() {
    }
}
