// Stand-in for the Alipay security SDK's store cipher, as its secure store calls it. The stand-in keeps values as
// they are (no key, no cipher).
package core.security.store.codec.cipher.engine.util;

public final class CryptoHelper {
    private CryptoHelper() {
    }

    public static String getKey() {
        return "";
    }

    public static String encrypt(String key, String value) {
        return value;
    }

    public static String decrypt(String key, String value) {
        return value;
    }
}
