// Stand-in for the AppLog analytics SDK: the remote setting of the hosts whose pages get its JS bridge.
package app.telemetry;

public final class BridgeAllowlistKey {
    public static final BridgeAllowlistKey INSTANCE = new BridgeAllowlistKey();

    private BridgeAllowlistKey() {
    }
}
