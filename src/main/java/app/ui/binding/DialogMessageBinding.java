/*
 * Wraps the inflated dialog_message layout and exposes its message, privilege and confirm text
 * views as final fields for the dialog to fill and wire.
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
 * A message dialog (dialog_message): the message, an optional "look at the privileges" button and the confirm button.
 */
public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final TextView tvMessage;
    public final TextView tvLookPrivilege;
    public final TextView tvConfirm;

    /**
     * Found with findViewById on the root. An id missing from dialog_message leaves its field
     * null, because nothing checks.
     */
    private DialogMessageBinding(LinearLayout root) {
        this.root = root;
        tvMessage = root.findViewById(R.id.tv_message);
        tvLookPrivilege = root.findViewById(R.id.tv_look_privilege);
        tvConfirm = root.findViewById(R.id.tv_confirm);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast throws. With a null parent the root's
        // layout_ attributes are not applied.
        return new DialogMessageBinding((LinearLayout) inflater.inflate(R.layout.dialog_message, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
