/*
 * Holds a FrameLayout-rooted detail screen. It has a cover image, a ConstraintLayout header with a
 * Group, left and right panels, six icons, a header title, a spring scroll view and layout, and
 * nine labels. Only a constructor is given, so whatever builds the binding must find the views
 * itself and pass all thirty-four of them in order. getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class DetailBinding2 implements ViewBinding {
    public final ImageView coverImage;

    public final ConstraintLayout headerLayout;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
     * it references, so one call here can show or hide several views together.
     */
    public final Group infoGroup;

    public final FrameLayout leftPanel;

    public final FrameLayout rightPanel;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final ImageView sixthIcon;

    public final TextView headerTitle;

    public final SpringScrollView scrollView;

    public final SpringLayout springLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    public final TextView seventhLabel;

    public final TextView eighthLabel;

    public final TextView ninthLabel;

    public final FrameLayout root;


    /**
     * Many arguments share a type, so a shifted argument compiles silently. coverImage is the
     * second ImageView and headerLayout the first ConstraintLayout. The icons come from the third,
     * fourth and sixth to ninth ImageView. headerTitle is the first TextView. The labels come from
     * the fifth to eleventh and the thirteenth and fourteenth TextView. No argument is checked, so
     * a null one leaves its field null.
     */
    public DetailBinding2(FrameLayout root0, View view, View view1, ImageView imageView, ImageView imageView1,
                          ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1, Group group,
                          FrameLayout frameLayout, FrameLayout frameLayout1, Guideline guideline, ImageView imageView2,
                          ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
                          ImageView imageView7, ImageView imageView8, TextView textView, SpringScrollView springScrollView,
                          SpringLayout springLayout1, TextView textView1, TextView textView2, TextView textView3,
                          TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
                          TextView textView9, TextView textView10, TextView textView11, TextView textView12,
                          TextView textView13) {
        this.root = root0;
        this.coverImage = imageView1;
        this.headerLayout = constraintLayout;
        this.infoGroup = group;
        this.leftPanel = frameLayout;
        this.rightPanel = frameLayout1;
        this.firstIcon = imageView2;
        this.secondIcon = imageView3;
        this.thirdIcon = imageView5;
        this.fourthIcon = imageView6;
        this.fifthIcon = imageView7;
        this.sixthIcon = imageView8;
        this.headerTitle = textView;
        this.scrollView = springScrollView;
        this.springLayout = springLayout1;
        this.firstLabel = textView4;
        this.secondLabel = textView5;
        this.thirdLabel = textView6;
        this.fourthLabel = textView7;
        this.fifthLabel = textView8;
        this.sixthLabel = textView9;
        this.seventhLabel = textView10;
        this.eighthLabel = textView12;
        this.ninthLabel = textView13;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
