/*
 * Holds the views of a home screen whose root is a SpringLayout. The screen contains ten
 * ConstraintLayout sections and ten numbered TextView labels, plus four icons, a second
 * SpringLayout and a divider. The constructor receives every view of the layout, including lines,
 * dots and a header label, but exposes only that subset as fields. getRoot returns the outer
 * SpringLayout, so the whole screen can be attached as one view. Whoever builds it must pass every
 * view in the exact order of the parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class HomeMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is a different field from scrollContent, which has the same type.
     */
    public final SpringLayout scrollLayout;

    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionTwo;
    public final ConstraintLayout sectionThree;
    public final ConstraintLayout sectionFour;
    public final ConstraintLayout sectionFive;
    public final ConstraintLayout sectionSix;
    public final ConstraintLayout sectionSeven;
    public final ConstraintLayout sectionEight;
    public final ConstraintLayout sectionNine;
    public final ConstraintLayout sectionTen;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final SpringLayout scrollContent;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    public final View divider;

    /**
     * There are forty-six parameters, and most share a type with their neighbours. Within the runs
     * of ConstraintLayout, ImageView and TextView, a shifted argument still compiles and quietly
     * puts a view in the wrong field. Icons three and four sit between dot parameters, so the
     * positions of the icons are not contiguous.
     */
    public HomeMainBinding(
            SpringLayout scrollLayout,
            View lineOne,
            View lineTwo,
            TextView labelUnused,
            ConstraintLayout sectionOne,
            ConstraintLayout sectionTwo,
            ConstraintLayout sectionThree,
            ConstraintLayout sectionFour,
            ConstraintLayout sectionFive,
            ConstraintLayout sectionSix,
            ConstraintLayout sectionSeven,
            ConstraintLayout sectionEight,
            ConstraintLayout sectionNine,
            ConstraintLayout sectionTen,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView dotOne,
            ImageView dotTwo,
            ImageView dotThree,
            ImageView dotFour,
            ImageView dotFive,
            ImageView dotSix,
            ImageView dotSeven,
            ImageView dotEight,
            ImageView dotNine,
            ImageView dotTen,
            ImageView dotEleven,
            ImageView dotTwelve,
            ImageView iconThree,
            ImageView dotThirteen,
            ImageView dotFourteen,
            ImageView iconFour,
            ImageView dotFifteen,
            SpringLayout scrollContent,
            TextView headerLabel,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive,
            TextView labelSix,
            TextView labelSeven,
            TextView labelEight,
            TextView labelNine,
            TextView labelTen,
            View divider
    ) {
        this.scrollLayout = scrollLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.scrollContent = scrollContent;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.divider = divider;
    }

    /**
     * Returns scrollLayout, the first constructor argument, not scrollContent.
     */
    @Override
    public View getRoot() {
        return scrollLayout;
    }

}
