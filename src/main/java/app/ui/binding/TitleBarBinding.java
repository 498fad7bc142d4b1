/*
 * Binds a title bar to a ConstraintLayout root that is already inflated and has one required text
 * view. bind uses a labeled block, so a missing tv_title jumps to the shared error path instead of
 * returning.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

/**
 * ❖ 标题栏
 */
public final class TitleBarBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final TextView label;

    public TitleBarBinding(ConstraintLayout root,
                           ConstraintLayout content,
                           TextView label) {
        this.root = root;
        this.content = content;
        this.label = label;
    }

    public static TitleBarBinding bind(View rootView) {
        int id;
        // Breaking out of missingId skips the return and reaches the throw, with id already set to
        // R.id.tv_title.
        missingId:
        {
                // The root itself serves as content, so root and content hold the same object. The
                // cast throws ClassCastException before the lookup if the root has another type.
                ConstraintLayout content = (ConstraintLayout) rootView;
                id = R.id.tv_title;
                TextView label = rootView.findViewById(R.id.tv_title);
                if (label == null) {
                    break missingId;
                }

                return new TitleBarBinding((ConstraintLayout) rootView,
                        content, label);
        }
        // tv_title is the only lookup here, so when this line runs the message always names that
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
