/*
 * A plain mutable holder: all four fields are public, start as null and are never checked here, so
 * callers fill each one before it is read.
 */
package app.dialog;

import android.content.Context;

/**
 * The page a share sends to WeChat (WxShareTarget reads it when the thumbnail has loaded): its address, title and
 * description, and the context the WeChat API is asked from.
 */
public final class ShareDialog {
    public String url;
    public String title;
    public String description;
    public Context context;
}
