// Stand-in for the AppLog analytics SDK: the background task that makes the device's ids; here it does nothing.
package app.telemetry;

public class DeviceIdTask implements Runnable {
    private final IdGenerator generator;

    public DeviceIdTask(IdGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void run() {
    }
}
