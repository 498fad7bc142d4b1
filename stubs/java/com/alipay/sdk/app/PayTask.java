// Stand-in for the Alipay SDK's payment call: there is no Alipay here, so every payment answers resultStatus "6001"
// (the user left without paying) and the order stays unpaid. Only a test can set it to paid (setPaidForTest): then it
// does what Alipay does for a paid order, sends the provider's notice to the merchant's server, and answers "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import stubs.pay.ProviderNotice;

public final class PayTask {
    private static volatile String paidNoticeUrl;

    public PayTask(Activity activity) {
    }

    /** For tests only: pay every order from now on, noticing noticeUrl; null makes payments unpaid again. */
    public static void setPaidForTest(String noticeUrl) {
        paidNoticeUrl = noticeUrl;
    }

    /** Pays orderInfo (the order number here); call it off the main thread, as with Alipay. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String noticeUrl = paidNoticeUrl;
        // The order counts as paid only when a test has set a notice url and ProviderNotice.send
        // returns true. showPayLoading is never read, while Alipay shows a loading view when it is
        // true.
        boolean paid = noticeUrl != null && ProviderNotice.send(noticeUrl, orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        // Always empty here, while Alipay puts its signed payment response here for a paid order.
        result.put("result", "");
        return result;
    }
}
