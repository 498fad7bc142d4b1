/*
 * Shows the footer row of a recommendation list: a left text holding the item's string and a right
 * text that, for types 0 and 1, opens CategoryActivity with a "type" extra of "hot" or "tanbi".
 * createBinding builds a TwoTextBinding from the inflated layout, and initView casts getBinding()
 * to that type to fill the texts and wire the right-hand tap.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.view.activity.CategoryActivity;

import app.ui.base.BaseDataItem;
import app.util2.ActivityNavigator;
import app.ui.binding.TwoTextBinding;
import app.track.core.click.ClickTracker;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendBottomItem extends BaseDataItem<String, ViewBinding> {

    /**
     * Chooses the right-hand link: 0 and 1 show it and pick its category, and any other value
     * hides it. It is read again on every tap, so changing it after initView changes where a tap
     * goes but not whether the link is visible.
     */
    public int type;

    public RecommendBottomItem(String data, int i) {
        super(data);
        this.type = i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_bottom;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id reported in the exception when a required child view is missing
        int missingId = R.id.tv;
        TextView tv = (TextView) view.findViewById(R.id.tv);
        if (tv != null) {
            // Updated before the second lookup so that, when only tv_bt is absent, the exception
            // names tv_bt rather than tv.
            missingId = R.id.tv_bt;
            TextView tvBt = (TextView) view.findViewById(R.id.tv_bt);
            if (tvBt != null) {
                TwoTextBinding bind0 = new TwoTextBinding((ConstraintLayout) view, tv, tvBt);
                Intrinsics.checkNotNullExpressionValue(bind0, "ItemHomeRecommendBottomBinding.bind(view)");
                return bind0;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        TextView textView = ((TwoTextBinding) getBinding()).tvLeft;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText((String) this.data);
        TextView textView2 = ((TwoTextBinding) getBinding()).tvRight;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvBt");
        textView2.setVisibility((this.type == 0 || this.type == 1) ? View.VISIBLE : View.GONE);
        ((TwoTextBinding) getBinding()).tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                Bundle bundle = new Bundle();
                // A type other than 0 or 1 builds the bundle but starts nothing.
                switch (type) {
                    case 0: {
                        bundle.putString("type", "hot");
                        ActivityNavigator.startActivityWithBundle(CategoryActivity.class, bundle);
                        break;
                    }
                    case 1: {
                        bundle.putString("type", "tanbi");
                        ActivityNavigator.startActivityWithBundle(CategoryActivity.class, bundle);
                        break;
                    }
                }
            }
        });
    }
}
