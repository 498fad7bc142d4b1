// Stand-in for the WeChat open SDK: the API handle the app registers its app id with and sends requests through.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands the request to WeChat; false when it could not (WeChat is not there). */
    boolean sendReq(BaseReq req);
}
