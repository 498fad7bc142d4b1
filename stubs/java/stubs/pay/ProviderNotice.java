// Part of the payment stand-ins (com.alipay.sdk.app.PayTask, WeChat's WXAPIFactory): what a payment provider does once
// a user has paid, sending its notice of the paid order to the merchant's server. The stand-ins call it only when a
// test has set them to paid; it is no part of the app.
package stubs.pay;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class ProviderNotice {
    private ProviderNotice() {
    }

    /** POSTs out_trade_no=orderNo&trade_status=TRADE_SUCCESS to noticeUrl; true when the server took it (HTTP 200). */
    public static boolean send(String noticeUrl, String orderNo) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(noticeUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                // Posts only these two fields; Alipay's real notice also carries the amount, its
                // own trade number and a signature.
                out.write(("out_trade_no=" + URLEncoder.encode(String.valueOf(orderNo), "UTF-8")
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            boolean ok = c.getResponseCode() == 200 && new String(c.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8).contains("\"code\":200");
            c.disconnect();
            return ok;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
