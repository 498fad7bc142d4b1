/*
 * Wraps the inflated quit popup and looks up its picture and its two buttons once, so the dialog
 * code reads fields instead of searching the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

/**
 * The quit popup (dialog_quit): the ad's picture, "stay" (opens the ad) and "exit".
 */
public final class DialogQuitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final ImageView icon;
    public final View stay;
    public final View exit;

    private DialogQuitBinding(LinearLayout root) {
        this.root = root;
        // These are plain findViewById calls, so a layout without one of these ids leaves that
        // field null rather than failing.
        icon = root.findViewById(R.id.icon);
        stay = root.findViewById(R.id.stay);
        exit = root.findViewById(R.id.exit);
    }

    @NonNull
    public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied. The root must be a
        // LinearLayout or the cast throws.
        return new DialogQuitBinding((LinearLayout) inflater.inflate(R.layout.dialog_quit, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
