/*
 * Keeps typed references to a panel under a FrameLayout root: a background image, a header row, a
 * RecyclerView list, text views and a close icon. The constructor copies its arguments into final
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView closeImage;

    /**
     * Four TextView parameters sit next to each other (firstText, secondText, countText,
     * thirdText), followed by emptyText, so callers must keep this order. A swap compiles and
     * shows text in the wrong view.
     */
    public ListPanelBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView backgroundImage,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView listView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView countText,
            @NonNull TextView thirdText,
            @NonNull TextView emptyText,
            @NonNull ImageView closeImage
    ) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.emptyText = emptyText;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
