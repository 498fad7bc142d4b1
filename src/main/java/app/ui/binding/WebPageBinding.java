package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * ❖ 网页视图
 */
public final class WebPageBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout webContainer;

    public final ImageView back;

    public final LinearLayout toolbar;

    public final TextView titleText;

    public final WebView webView;

    /**
     * Every parameter is stored, some under new names: container becomes webContainer, bar becomes
     * toolbar, label becomes titleText, web becomes webView.
     */
    public WebPageBinding(LinearLayout root,
                          FrameLayout container,
                          ImageView back,
                          LinearLayout bar,
                          TextView label,
                          WebView web) {
        this.root = root;
        this.webContainer = container;
        this.back = back;
        this.toolbar = bar;
        this.titleText = label;
        this.webView = web;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
