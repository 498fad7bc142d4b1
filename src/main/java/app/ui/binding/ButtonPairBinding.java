/*
 * Holds direct references to the views of a frame-rooted layout with two buttons and a state
 * image, so callers reach them without repeated lookups; getRoot hands the frame back to whatever
 * hosts the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final ImageView mImageViewStates;

    /**
     * Stores the given views as they are, with no lookup or check, so callers must pass views
     * taken from the same inflated tree.
     */
    public ButtonPairBinding(@NonNull FrameLayout rootView, @NonNull Button button,
                              @NonNull Button button2, @NonNull ImageView mImageViewStates,
                              @NonNull TextView mTextViewTitle) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.mImageViewStates = mImageViewStates;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
