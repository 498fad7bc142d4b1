/*
 * Looks up the unlock panel's views once, by id, from the inflated dialog_buy_chapterv3 root and
 * exposes them as final fields. The panel's code fills the prices and lists and toggles whole
 * areas, such as the coupon row through one Group.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvitix.tools.widget.banner.IndicatorView;
import com.quadevik.comic.R;

/**
 * Views of the reader's unlock panel (dialog_buy_chapterv3): price and balance, the coin purchase,
 * the VIP privileges pager with its dots, the VIP items, the member promotion, the coupon row, the
 * VIP buttons, night mode and the joint-member entry.
 */
public final class DialogBuyChapterv3Binding implements ViewBinding {
    /**
     * Always set by the constructor from the inflated view.
     */
    public final ConstraintLayout root;
    public final ImageView ivNightMode;
    public final TextView tvNightMode;
    public final ImageView ivClose;
    public final TextView tvPrice;
    public final TextView tvBalance;
    public final TextView tvBuy;
    /**
     * A ViewPager2 despite its rc prefix, while rv is the RecyclerView.
     */
    public final ViewPager2 rcVipPrivilege;
    public final IndicatorView indicatorView;
    public final RecyclerView rv;
    public final TextView tvQhxsMemberDes;
    public final TextView tvQhxsMemberPrice;
    public final TextView tvQhxsMemberFreeOriginal;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the whole
     * coupon row shows or hides through this one field.
     */
    public final Group couponGroup;
    public final TextView tvVip;
    public final TextView tvOpenVip;
    public final LinearLayout bottomLayout;

    /**
     * Takes a plain View and casts it, so the layout root must be a ConstraintLayout, which the
     * Group also needs in order to work. Ids missing from the layout leave their fields null.
     */
    private DialogBuyChapterv3Binding(View view) {
        root = (ConstraintLayout) view;
        ivNightMode = view.findViewById(R.id.iv_night_mode);
        tvNightMode = view.findViewById(R.id.tv_night_mode);
        ivClose = view.findViewById(R.id.iv_close);
        tvPrice = view.findViewById(R.id.tv_price);
        tvBalance = view.findViewById(R.id.tv_balance);
        tvBuy = view.findViewById(R.id.tv_buy);
        rcVipPrivilege = view.findViewById(R.id.rc_vip_privilege);
        indicatorView = view.findViewById(R.id.indicator_view);
        rv = view.findViewById(R.id.rv);
        tvQhxsMemberDes = view.findViewById(R.id.tv_qhxs_member_des);
        tvQhxsMemberPrice = view.findViewById(R.id.tv_qhxs_member_price);
        tvQhxsMemberFreeOriginal = view.findViewById(R.id.tv_qhxs_member_free_original);
        couponGroup = view.findViewById(R.id.coupon_group);
        tvVip = view.findViewById(R.id.tv_vip);
        tvOpenVip = view.findViewById(R.id.tv_open_vip);
        bottomLayout = view.findViewById(R.id.bottom_layout);
    }

    public static DialogBuyChapterv3Binding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied and the
        // caller decides where the view is attached.
        return new DialogBuyChapterv3Binding(inflater.inflate(R.layout.dialog_buy_chapterv3, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
