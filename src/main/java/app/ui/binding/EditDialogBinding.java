/*
 * Binds the views of a form screen with two text inputs and several labels. inflate creates the
 * layout, collects twenty-one children by ID and passes them by position to the constructor. The
 * constructor keeps the inputs, a frame, a spring layout, a title and four value texts in final
 * fields. getRoot returns the inflated ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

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
     * Mapping is by position: the view with ID textView becomes titleText, ed_reason becomes
     * inputA and ed_phone becomes inputB. tv_num, tv_use_time, tv_nick_name and tv_stretch become
     * textA through textD in that order.
     */
    public EditDialogBinding(ConstraintLayout rootLayout, TextView textView, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, AppCompatEditText inputA, AppCompatEditText inputB, FrameLayout frameLayout, TextView textView6,
            ImageView imageView, TextView textView7, SpringScrollView scrollView, SpringLayout springLayout, TextView textView8,
            TextView textA, TextView textB, TextView textC, TextView textD, View view4, View view5) {
        this.rootLayout = rootLayout;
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

    /** The member refund form (activity_reimburse). */
    public static EditDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root
        // unattached, so the caller decides where to add it. Without a parent, the root's layout
        // width and height attributes are not turned into layout parameters. The cast holds only
        // if the layout's top element is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_reimburse, null, false);
        // findViewById infers each view's type from the matching constructor parameter, so a view
        // of the wrong class fails here with a ClassCastException, while an absent ID yields null,
        // which the constructor stores as it is.
        return new EditDialogBinding(root, root.findViewById(R.id.textView), root.findViewById(R.id.tv_dear),
                root.findViewById(R.id.tv_used_label), root.findViewById(R.id.tv_reason_label),
                root.findViewById(R.id.tv_contact_label), root.findViewById(R.id.tv_tip), root.findViewById(R.id.ed_reason),
                root.findViewById(R.id.ed_phone), root.findViewById(R.id.fl), root.findViewById(R.id.title),
                root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_tip_more), root.findViewById(R.id.scroll_view),
                root.findViewById(R.id.spring_layout), root.findViewById(R.id.tv_read_label), root.findViewById(R.id.tv_num),
                root.findViewById(R.id.tv_use_time), root.findViewById(R.id.tv_nick_name), root.findViewById(R.id.tv_stretch),
                root.findViewById(R.id.v_divider_1), root.findViewById(R.id.v_divider_2));
    }

    /**
     * Returns the root produced by inflate or passed to the constructor.
     */
    @Override public View getRoot() {
        return rootLayout;
    }
}
