// Stand-in for the WeChat open SDK: the API handle the app registers its app id with.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);
}
