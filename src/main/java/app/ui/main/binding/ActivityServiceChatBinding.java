/*
 * Holds the chat screen's views, which the caller finds and passes in; nothing is inflated or
 * looked up here.
 */
package app.ui.main.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The customer-service chat (activity_service_chat): title bar panel with back icon and title, and the chat page.
 */
public final class ActivityServiceChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The FrameLayout of the title bar.
     */
    public final FrameLayout panel;
    public final ImageView icon;
    public final TextView tvTitle;
    public final WebView wv;

    /**
     * title is stored as tvTitle and webView as wv. None of the arguments is checked, and getRoot
     * returns rootView.
     */
    public ActivityServiceChatBinding(LinearLayout rootView, FrameLayout panel, ImageView icon, LinearLayout root,
                                      TextView title, WebView webView) {
        this.rootView = rootView;
        this.panel = panel;
        this.icon = icon;
        this.tvTitle = title;
        this.wv = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
