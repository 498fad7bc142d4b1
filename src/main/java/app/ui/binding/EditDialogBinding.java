package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for an edit dialog that has two AppCompatEditText inputs. getRoot returns the
 * ConstraintLayout root.
 */
public final class EditDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameLayout;
    public final TextView textA;
    public final TextView titleText;
    public final TextView textD;
    public final AppCompatEditText inputA;
    public final SpringLayout springLayout;
    public final AppCompatEditText inputB;
    public final TextView textB;
    public final TextView textC;

    /**
     * Only a few of the twenty-plus parameters are stored. textView1 through textView8, imageView,
     * scrollView, view4 and view5 are dropped.
     */
    public EditDialogBinding(ConstraintLayout rootLayout, TextView textView, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, AppCompatEditText inputA, AppCompatEditText inputB, FrameLayout frameLayout, TextView textView6,
            ImageView imageView, TextView textView7, SpringScrollView scrollView, SpringLayout springLayout, TextView textView8,
            TextView textA, TextView textB, TextView textC, TextView textD, View view4, View view5) {
        this.rootLayout = rootLayout;
        // The first TextView argument after the root becomes titleText.
        this.titleText = textView;
        this.inputA = inputA;
        this.inputB = inputB;
        this.frameLayout = frameLayout;
        this.springLayout = springLayout;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }

    @Override public View getRoot() {
        return rootLayout;
    }
}
