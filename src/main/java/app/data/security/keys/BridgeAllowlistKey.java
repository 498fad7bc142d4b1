/*
 * Encodes the text as UTF-8 whatever the device's default charset is; a null text throws
 * NullPointerException.
 */
package app.data.security.keys;

import java.nio.charset.StandardCharsets;

/**
 * Turns bridge allowlist text into the bytes that are Base64-encoded.
 */
public final class BridgeAllowlistKey {
    private BridgeAllowlistKey() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
