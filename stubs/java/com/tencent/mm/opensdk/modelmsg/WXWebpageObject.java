// Stand-in for the WeChat open SDK: a web page to share (its address).
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
