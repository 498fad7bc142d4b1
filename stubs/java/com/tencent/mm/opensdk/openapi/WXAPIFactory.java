// Stand-in for the WeChat open SDK: makes an API handle that behaves as if WeChat is not installed (registerApp and
// sendReq answer false), so a WeChat payment never happens and its order stays unpaid. Only a test can set it to paid
// (setPaidForTest): then a payment request does what WeChat does for a paid order, sends the provider's notice to the
// merchant's server, and sendReq answers true.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

import stubs.pay.ProviderNotice;

public final class WXAPIFactory {
    private static volatile String paidNoticeUrl;

    private WXAPIFactory() {
    }

    /** For tests only: pay every payment request from now on, noticing noticeUrl; null makes them unpaid again. */
    public static void setPaidForTest(String noticeUrl) {
        paidNoticeUrl = noticeUrl;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String noticeUrl = paidNoticeUrl;
                // Sign-in and share requests always answer false. For a PayReq, only its prepayId
                // goes into the notice, and its other fields, sign included, are never read.
                return noticeUrl != null && req instanceof PayReq && ProviderNotice.send(noticeUrl, ((PayReq) req).prepayId);
            }
        };
    }
}
