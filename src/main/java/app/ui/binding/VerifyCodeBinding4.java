/*
 * Holds a linear-layout block around the tools library's VerifyCodeView, a frame, a switch image
 * and a title label, and returns the linear layout from getRoot for the host.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

public final class VerifyCodeBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as VerifyCodeView rather than View so its own methods are callable without a cast.
     */
    @NonNull
    public final VerifyCodeView codeView;

    @NonNull
    public final FrameLayout codeViewParent;

    /**
     * An ImageView; any switching it does comes from a listener the caller attaches.
     */
    @NonNull
    public final ImageView codeViewSwitch;

    @NonNull
    public final TextView mTvGifTitle;

    public VerifyCodeBinding4(@NonNull LinearLayout rootView,
                            @NonNull VerifyCodeView codeView,
                            @NonNull FrameLayout codeViewParent,
                            @NonNull ImageView codeViewSwitch,
                            @NonNull TextView mTvGifTitle) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.codeViewParent = codeViewParent;
        this.codeViewSwitch = codeViewSwitch;
        this.mTvGifTitle = mTvGifTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
