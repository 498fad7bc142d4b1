/*
 * Keeps a FrameLayout root, an icon, an info LinearLayout and a name TextView for a small panel.
 * The caller supplies all of them through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SmallPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;

    /**
     * Each parameter has a distinct type and none is a subtype of another, so the compiler rejects
     * any misordered argument.
     */
    public SmallPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage, @NonNull LinearLayout infoLayout,
                             @NonNull TextView nameText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
