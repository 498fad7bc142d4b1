/*
 * Binds a block of two pendant icons, four privilege texts and four privilege icons laid out under
 * a ConstraintLayout. bind looks up the ten child views in a fixed order, with one nested null
 * check per view, and builds the binding only if all ten are present. The variable i is updated
 * before every lookup, so when a view is absent the final throw names that exact id. The
 * constructor stores each argument in its same-named field, and the argument order follows the
 * lookup order rather than the field declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class ImageTextGridBinding implements ViewBinding {
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconSix;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final ConstraintLayout rootView;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    /**
     * The arguments run icons one and two, texts one to four, then icons three to six, matching
     * bind. Swapping two ImageView or two TextView arguments still compiles but wires the wrong
     * views.
     */
    public ImageTextGridBinding(ConstraintLayout rootView, ImageView iconOne, ImageView iconTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ImageTextGridBinding bind(View rootView) {
        // Lookups run pendant, pendant2, privilege texts 1 to 4, then privilege icons 1 to 4. For
        // example, if tv_privilege_3 is missing, the first four lookups succeed and i was last set
        // to tv_privilege_3. The exception then names that id, and none of the icons are searched.
        int i = R.id.iv_svip_pendant;
        ImageView iconOne = (ImageView) rootView.findViewById(R.id.iv_svip_pendant);
        if (iconOne != null) {
            i = R.id.iv_svip_pendant2;
            ImageView iconTwo = (ImageView) rootView.findViewById(R.id.iv_svip_pendant2);
            if (iconTwo != null) {
                i = R.id.tv_privilege_1;
                TextView textOne = (TextView) rootView.findViewById(R.id.tv_privilege_1);
                if (textOne != null) {
                    i = R.id.tv_privilege_2;
                    TextView textTwo = (TextView) rootView.findViewById(R.id.tv_privilege_2);
                    if (textTwo != null) {
                        i = R.id.tv_privilege_3;
                        TextView textThree = (TextView) rootView.findViewById(R.id.tv_privilege_3);
                        if (textThree != null) {
                            i = R.id.tv_privilege_4;
                            TextView textFour = (TextView) rootView.findViewById(R.id.tv_privilege_4);
                            if (textFour != null) {
                                i = R.id.iv_privilege_1;
                                ImageView iconThree = (ImageView) rootView.findViewById(R.id.iv_privilege_1);
                                if (iconThree != null) {
                                    i = R.id.iv_privilege_2;
                                    ImageView iconFour = (ImageView) rootView.findViewById(R.id.iv_privilege_2);
                                    if (iconFour != null) {
                                        i = R.id.iv_privilege_3;
                                        ImageView iconFive = (ImageView) rootView.findViewById(R.id.iv_privilege_3);
                                        if (iconFive != null) {
                                            i = R.id.iv_privilege_4;
                                            ImageView iconSix = (ImageView) rootView.findViewById(R.id.iv_privilege_4);
                                            if (iconSix != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all ten lookups succeed.
                                                return new ImageTextGridBinding((ConstraintLayout) rootView, iconOne, iconTwo, textOne, textTwo, textThree, textFour, iconThree, iconFour, iconFive, iconSix);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only through a failed null check. getResourceName turns the numeric
        // id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
