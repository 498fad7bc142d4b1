/*
 * Holds an editing form's views in a constraint layout: two text inputs, an image-holder frame,
 * add and delete image controls, and three labels. The constructor copies each reference into a
 * final field and getRoot exposes the outer layout, so the binding is fixed once built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText aboutEditText;

    @NonNull
    public final EditText contentEditText;

    @NonNull
    public final FrameLayout imagerParent;

    @NonNull
    public final ImageView imgAddStart;

    @NonNull
    public final ImageView imgDeleteStart;

    /**
     * Only references are held here, so any text these labels show, such as a word count or image
     * count, must be written by the caller and kept in step with the inputs.
     */
    @NonNull
    public final TextView textTitleTChoose;

    @NonNull
    public final TextView tvAboutWordSUm;

    @NonNull
    public final TextView tvImagerCountNow;

    public EditFormBinding2(@NonNull ConstraintLayout rootView,
                        @NonNull ConstraintLayout contentLayout, @NonNull EditText aboutEditText,
                        @NonNull EditText contentEditText, @NonNull FrameLayout imagerParent,
                        @NonNull ImageView imgAddStart, @NonNull ImageView imgDeleteStart,
                        @NonNull TextView textTitleTChoose, @NonNull TextView tvAboutWordSUm,
                        @NonNull TextView tvImagerCountNow) {
        this.rootView = rootView;
        this.aboutEditText = aboutEditText;
        this.contentEditText = contentEditText;
        this.imagerParent = imagerParent;
        this.imgAddStart = imgAddStart;
        this.imgDeleteStart = imgDeleteStart;
        this.textTitleTChoose = textTitleTChoose;
        this.tvAboutWordSUm = tvAboutWordSUm;
        this.tvImagerCountNow = tvImagerCountNow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
