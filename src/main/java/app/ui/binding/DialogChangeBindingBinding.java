/*
 * Wraps the inflated dialog_change_binding layout. It exposes the text view and the two action
 * views as final fields, and the dialog fills and wires them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * A confirm dialog with the caller's text (dialog_change_binding): the text, cancel (captionText) and confirm
 * (subtitleText).
 */
public final class DialogChangeBindingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final TextView content;
    /**
     * The two action views are typed as plain View, so only clicks, visibility and other View
     * members are reachable without a cast.
     */
    public final View captionText;
    public final View subtitleText;

    private DialogChangeBindingBinding(LinearLayout root) {
        this.root = root;
        content = root.findViewById(R.id.content);
        captionText = root.findViewById(R.id.caption_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
    }

    @NonNull
    public static DialogChangeBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast throws. It is inflated without a parent and
        // stays detached until added.
        return new DialogChangeBindingBinding((LinearLayout) inflater.inflate(R.layout.dialog_change_binding, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
