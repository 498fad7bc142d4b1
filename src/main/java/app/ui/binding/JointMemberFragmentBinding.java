/*
 * Binds the joint-member page: inflate builds the FrameLayout tree and the constructor looks up
 * every child once, so the fragment works on fields. Unlike the bindings that use RequiredViews,
 * these lookups are unchecked. A view missing from the layout leaves its field null instead of
 * failing at inflation, so code touching such a part must check for null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.quadevik.comic.R;

/**
 * The joint-member page (fragment_joint_member): header, redemption code and copy, VIP_365 price and discount, partner
 * app entry, top bars, coupon bar with countdown and the pay button.
 */
public final class JointMemberFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    public final SpringLayout sl;
    public final SpringScrollView scrollView;
    public final ImageView ivTop;
    public final View bgUserContent;
    public final TextView tvRedemptionCode;
    public final TextView tvCopy;
    public final ImageView ivImg;
    public final View clPay;
    public final TextView money;
    public final TextView tvDiscount;
    public final View subscribeOne;
    public final View ivUnion;
    public final View fifthLabel;
    public final FrameLayout flTopBlack;
    public final View closeBtn;
    public final FrameLayout fl;
    public final View ivBack;
    public final View ivShare;
    public final View ivCustomer;
    public final View couponGroup;
    public final TextView tvCouponPrice;
    public final TextView tvCountdown;
    public final View payNow;

    /**
     * findViewById's type follows the field, so a view of another widget type under one of these
     * ids throws ClassCastException here. flTopBlack and fl must be FrameLayouts.
     */
    private JointMemberFragmentBinding(FrameLayout root) {
        this.root = root;
        sl = root.findViewById(R.id.spring_layout);
        scrollView = root.findViewById(R.id.scroll_view);
        ivTop = root.findViewById(R.id.iv_top);
        bgUserContent = root.findViewById(R.id.bg_user_content);
        tvRedemptionCode = root.findViewById(R.id.tv_redemption_code);
        tvCopy = root.findViewById(R.id.tv_copy);
        ivImg = root.findViewById(R.id.iv_img);
        clPay = root.findViewById(R.id.cl_pay);
        money = root.findViewById(R.id.money);
        tvDiscount = root.findViewById(R.id.tv_discount);
        subscribeOne = root.findViewById(R.id.subscribe_one);
        ivUnion = root.findViewById(R.id.iv_union);
        fifthLabel = root.findViewById(R.id.fifth_label);
        flTopBlack = root.findViewById(R.id.fl_top_black);
        closeBtn = root.findViewById(R.id.close_btn);
        fl = root.findViewById(R.id.fl);
        ivBack = root.findViewById(R.id.iv_back);
        ivShare = root.findViewById(R.id.iv_share);
        ivCustomer = root.findViewById(R.id.iv_customer);
        // couponGroup, tvCouponPrice and tvCountdown make up the coupon bar. tvCountdown is a
        // plain TextView, so whatever counts down must set its text.
        couponGroup = root.findViewById(R.id.coupon_group);
        tvCouponPrice = root.findViewById(R.id.tv_coupon_price);
        tvCountdown = root.findViewById(R.id.tv_countdown);
        payNow = root.findViewById(R.id.pay_now);
    }

    @NonNull
    public static JointMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied when inflating. The
        // root view must be a FrameLayout.
        return new JointMemberFragmentBinding((FrameLayout) inflater.inflate(R.layout.fragment_joint_member, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same FrameLayout the fields were found in.
        return root;
    }
}
