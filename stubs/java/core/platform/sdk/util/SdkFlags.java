// Stand-in for the platform SDK: its run mode flag (0, the default).
package core.platform.sdk.util;

public final class SdkFlags {

    public static int mode;

    private SdkFlags() {
    }
}
