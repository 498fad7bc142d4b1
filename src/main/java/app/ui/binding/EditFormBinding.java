/*
 * Holds typed references to a form's two inputs, two icons, three text views and a FrameLayout
 * under a ConstraintLayout root, which getRoot returns. Instances come only from the constructor,
 * whose caller supplies every view.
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

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters are positional and several share a type: two EditTexts, two ImageViews and three
     * TextViews. The caller must pass them in exactly this order, and here secondText comes before
     * thirdText although the fields are declared the other way round.
     */
    public EditFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.frameLayout = frameLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.thirdText = thirdText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
