/*
 * Binds a LinearLayout row holding an icon and a title. bind looks up iv and then tv, and builds
 * the binding only when both exist. Otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

/**
 * ViewBinding for a layout with an icon and text.
 */
public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;

    public IconTextBinding(@NonNull LinearLayout root,
                           @NonNull ImageView iconImage,
                           @NonNull LinearLayout contentLayout,
                           @NonNull TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The same view is passed as both root and contentLayout, so both fields hold one object. The
     * LinearLayout cast runs only after iv is found, so a wrong root type surfaces as
     * ClassCastException there.
     */
    public static IconTextBinding bind(@NonNull View view) {
        int id = R.id.iv;
        ImageView iconImage = view.findViewById(R.id.iv);
        if (iconImage != null) {
            LinearLayout contentLayout = (LinearLayout) view;
            TextView titleText = view.findViewById(R.id.tv);
            if (titleText != null) {
                return new IconTextBinding(contentLayout, iconImage, contentLayout, titleText);
            }
            // Reached only when iv was found but tv was not. This switch makes the message name
            // tv; if iv itself is missing, id keeps its initial value.
            id = R.id.tv;
        }
        String missingId = view.getResources().getResourceName(id);
        // The message ends with the full package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
