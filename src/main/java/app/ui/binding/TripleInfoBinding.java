/*
 * Binds a ConstraintLayout layout whose children include a title, a tip, a background view and
 * four more TextViews. bind casts the root, then looks up seven ids in a fixed order, tracking the
 * current id so a missing view is reported by name. It builds the binding only when all seven
 * exist, and the same root object fills both rootView and root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quadevik.comic.R;

public final class TripleInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView countText;

    public TripleInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView titleText,
                             @NonNull TextView fourthText, @NonNull View dividerView, @NonNull TextView firstText,
                             @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.root = root;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleInfoBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // Id of the view currently looked up; reported if that view is missing
        int generatedViewId = R.id.tv_pay_title;
        // Order and mapping: tv_pay_title gives titleText, tv_pay_tip the constructor's
        // fourthText, svip_item_bg dividerView, svip_item_subtitle firstText, svip_item_title
        // secondText, tv_price thirdText and tv_svip_suggestions countText. A field name need not
        // match its id.
        TextView titleText = rootView.findViewById(R.id.tv_pay_title);
        if (titleText != null) {
            generatedViewId = R.id.tv_pay_tip;
            TextView fourthText = rootView.findViewById(R.id.tv_pay_tip);
            if (fourthText != null) {
                generatedViewId = R.id.svip_item_bg;
                View dividerView = rootView.findViewById(R.id.svip_item_bg);
                if (dividerView != null) {
                    generatedViewId = R.id.svip_item_subtitle;
                    TextView firstText = rootView.findViewById(R.id.svip_item_subtitle);
                    if (firstText != null) {
                        generatedViewId = R.id.svip_item_title;
                        TextView secondText = rootView.findViewById(R.id.svip_item_title);
                        if (secondText != null) {
                            generatedViewId = R.id.tv_price;
                            TextView thirdText = rootView.findViewById(R.id.tv_price);
                            if (thirdText != null) {
                                generatedViewId = R.id.tv_svip_suggestions;
                                TextView countText = rootView.findViewById(R.id.tv_svip_suggestions);
                                if (countText != null) {
                                    // rootView is cast again and passed alongside layout, which is
                                    // the same object, so rootView and root refer to one view
                                    // whenever the binding comes from here.
                                    return new TripleInfoBinding((ConstraintLayout) rootView, layout, titleText,
                                            fourthText, dividerView, firstText, secondText, thirdText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(generatedViewId);
        // For example, if svip_item_bg is missing, generatedViewId was set to it just before the
        // failed lookup, so the message names svip_item_bg. The four later ids are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
