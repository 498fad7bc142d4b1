/*
 * Binds the dialog_clear_search layout. inflate inflates it and hands the FrameLayout root to
 * bind. bind finds six children through RequiredViews.find, passes them to the constructor and
 * keeps two of the texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.quadevik.comic.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding2 implements ViewBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final FrameLayout root;


    /**
     * In the order bind uses, titleText is tv_clear_confirm and subtitleText is tv_clear_cancel.
     */
    public TitleBinding2(FrameLayout root0, TextView textView, ImageView imageView, TextView textView1,
                         TextView textView2, TextView textView3, View view) {
        this.root = root0;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

    @Override
    public View getRoot() {
        return root;
    }


    public static TitleBinding2 inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached.
        return bind(inflater.inflate(R.layout.dialog_clear_search, null, false));
    }

    /**
     * The root must be a FrameLayout for the cast. The six finds run in argument order, from
     * tv_clear_title to v_clear_divider.
     */
    public static TitleBinding2 bind(View root) {
        return new TitleBinding2((FrameLayout) root, RequiredViews.find(root, R.id.tv_clear_title),
                RequiredViews.find(root, R.id.iv_clear_icon), RequiredViews.find(root, R.id.tv_clear_message),
                RequiredViews.find(root, R.id.tv_clear_confirm), RequiredViews.find(root, R.id.tv_clear_cancel),
                RequiredViews.find(root, R.id.v_clear_divider));
    }
}
