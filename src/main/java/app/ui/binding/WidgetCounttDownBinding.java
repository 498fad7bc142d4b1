/*
 * Binds an already inflated countdown view, looking up its hour, minute and second texts and its
 * title_text and subtitle_text views once, so the countdown code sets text through fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * The countdown (widget_countt_down): hours, minutes and seconds with the two colons between them.
 */
public final class WidgetCounttDownBinding implements ViewBinding {
    @NonNull
    public final View root;
    public final TextView hour;
    public final TextView minute;
    public final TextView second;
    public final TextView titleText;
    public final TextView subtitleText;

    private WidgetCounttDownBinding(View root) {
        this.root = root;
        // These are unchecked lookups: a missing id leaves that field null. All five views must be
        // TextViews, or the assignment throws ClassCastException.
        hour = root.findViewById(R.id.hour);
        minute = root.findViewById(R.id.minute);
        second = root.findViewById(R.id.second);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
    }

    @NonNull
    public static WidgetCounttDownBinding bind(@NonNull View view) {
        return new WidgetCounttDownBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
