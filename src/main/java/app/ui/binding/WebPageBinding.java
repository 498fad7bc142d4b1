/*
 * Holds a web page screen: a LinearLayout root, a frame, a back icon, a second LinearLayout, a
 * title text and the WebView. inflate builds them from activity_web_view with no parent and passes
 * the views it finds to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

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
     * Parameter names differ from field names. container becomes webContainer, bar becomes
     * toolbar, label becomes titleText and web becomes webView.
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

    /** Inflates activity_web_view: the title bar (fl with iv_back, tv_title) over ll_container holding the WebView. */
    public static WebPageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_web_view, null, false);
        // Traced by position, fl fills webContainer and ll_container fills toolbar. Each cast lets
        // a missing id through as null but throws ClassCastException on a view of the wrong type,
        // and the root must be a LinearLayout.
        return new WebPageBinding((LinearLayout) root, (FrameLayout) root.findViewById(R.id.fl),
                (ImageView) root.findViewById(R.id.iv_back), (LinearLayout) root.findViewById(R.id.ll_container),
                (TextView) root.findViewById(R.id.tv_title), (WebView) root.findViewById(R.id.web_view));
    }
}
