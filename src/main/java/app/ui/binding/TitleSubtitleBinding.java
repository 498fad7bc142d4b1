/*
 * Inflates the unfavorite dialog and exposes its root and two text views. inflate builds the
 * layout without a parent, casts its root to FrameLayout and passes six lookups to the
 * constructor. The constructor stores the views found at tv_dialog_confirm and tv_dialog_cancel as
 * titleText and subtitleText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

public final class TitleSubtitleBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;

    public TitleSubtitleBinding(
            FrameLayout rootLayout,
            TextView titleText,
            ImageView imageView,
            TextView subtitleNewText,
            TextView titleText2,
            TextView subtitleText,
            View dividerView
    ) {
        this.rootLayout = rootLayout;
        // The field takes titleText2, not the titleText parameter, so it refers to the view that
        // inflate found at tv_dialog_confirm.
        this.titleText = titleText2;
        this.subtitleText = subtitleText;
    }

    public static TitleSubtitleBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is not attached. None of
        // the following lookups is checked, so a missing id passes a null argument.
        View root = inflater.inflate(R.layout.dialog_unfavorite, null, false);
        return new TitleSubtitleBinding((FrameLayout) root, root.findViewById(R.id.tv_dialog_title),
                root.findViewById(R.id.iv_dialog_icon), root.findViewById(R.id.tv_dialog_message),
                root.findViewById(R.id.tv_dialog_confirm), root.findViewById(R.id.tv_dialog_cancel),
                root.findViewById(R.id.v_dialog_divider));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
