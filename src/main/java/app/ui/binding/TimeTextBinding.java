/*
 * Keeps a FrameLayout root with a time text and a content text, taken from views the caller
 * resolves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TimeTextBinding implements ViewBinding {
    public final TextView contentText;
    public final FrameLayout rootView;
    public final TextView timeText;

    /**
     * moreText, imageView, titleText and frameLayout are not stored. timeText is the fifth
     * argument and contentText is the sixth.
     */
    public TimeTextBinding(FrameLayout rootView, TextView moreText, ImageView imageView, TextView titleText, TextView timeText, TextView contentText, View frameLayout) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
