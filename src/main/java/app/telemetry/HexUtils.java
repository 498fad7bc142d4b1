/*
 * Turns a byte array into a lowercase hexadecimal string with two characters per byte.
 */
package app.telemetry;

import com.alipay.sdk.app.PayResultActivity;

public class HexUtils {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes) {
        String result = null;
        // A null array is logged as a failed assertion and yields null.
        if (bytes == null) {
            Log2.error("[Assert failed] bytes is null", null);
            return null;
        }
        int length = bytes.length;
        // The conversion runs only when this check returns false; otherwise result stays null.
        if (!PayResultActivity.u1d9c_2.₸(true, "bytes is null")) {
            if (length > bytes.length) {
                throw new IndexOutOfBoundsException();
            }
            // The output is twice the input length, so 3 bytes give 6 chars.
            char[] chars = new char[length * 2];
            int index = 0;

            // Two lowercase hex digits per byte, high nibble first
            for (int i = 0; i < length; ++i) {
                // Masking with 255 maps a signed byte to 0..255, so -1 becomes 255. The high
                // nibble (255 >> 4 = 15) gives 'f' and the low nibble (255 & 15 = 15) gives 'f'.
                int value = bytes[i] & 255;
                int next = index + 1;
                char[] digits = HEX_DIGITS;
                chars[index] = digits[value >> 4];
                index = next + 1;
                chars[next] = digits[value & 15];
            }

            result = new String(chars, 0, chars.length);
        }
        return result;
    }
}
