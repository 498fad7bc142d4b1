// Stand-in for the WeChat open SDK: a message to share (the shared object, title, description, thumbnail).
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public final Object mediaObject;
    public String title;
    public String description;
    public Bitmap thumb;

    public WXMediaMessage(Object mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * The bitmap is kept as is, while WeChat's SDK stores it as thumbData bytes.
     */
    public void setThumbImage(Bitmap bitmap) {
        this.thumb = bitmap;
    }
}
