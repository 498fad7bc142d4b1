// Stand-in for the WeChat open SDK: the API handle the app registers its app id with.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands a request (a sign-in, a share) to WeChat; answers whether it was sent. */
    boolean sendReq(BaseReq req);
}
