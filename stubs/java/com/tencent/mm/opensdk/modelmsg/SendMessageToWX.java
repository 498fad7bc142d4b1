// Stand-in for the WeChat open SDK: the share request the app sends through IWXAPI.sendReq (scene 0 a chat, 1 the
// moments).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static final class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }
}
