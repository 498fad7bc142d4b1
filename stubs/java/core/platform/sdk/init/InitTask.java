// Stand-in for the platform SDK: the start task the app submits to SdkInitializer.executor; there is nothing to start, so it does nothing.
package core.platform.sdk.init;

public final class InitTask implements Runnable {

    private final SdkInitializer initializer;
    private final int mode;

    public InitTask(SdkInitializer initializer, int mode) {
        this.initializer = initializer;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
