/*
 * Looks up the VIP screen's views once, by id, from the inflated activity_vip2 root and exposes
 * them as final fields. inflate builds the layout without a parent and wraps its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;

/**
 * The VIP page (activity_vip2): member state, coupon countdown, the two privilege pages, pay items, agreement link and
 * the pay button.
 */
public final class ActivityVip2Binding implements ViewBinding {
    /**
     * The inflated root, under which every other field is found.
     */
    @NonNull
    public final LinearLayout root;
    public final ImageView ivBack;
    public final SpringLayout springLayout;
    public final TextView tvUser;
    public final LinearLayout llCoupon;
    public final TextView tvCouponPrice;
    public final TextView tvCountdown;
    public final TextView tvPageOne;
    public final TextView tvPageTwo;
    public final ViewPager2 vpPrivilege;
    public final RecyclerView rv;
    public final TextView tvRetry;
    /** The recharge agreement link (Vip2Activity.AgreementAction id 0). */
    public final TextView tvAgreement;
    public final TextView tvPay;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks the result. A
     * field is non-null only if activity_vip2 contains that id.
     */
    private ActivityVip2Binding(LinearLayout root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        springLayout = root.findViewById(R.id.spring_layout);
        tvUser = root.findViewById(R.id.tv_user);
        llCoupon = root.findViewById(R.id.ll_coupon);
        tvCouponPrice = root.findViewById(R.id.tv_coupon_price);
        tvCountdown = root.findViewById(R.id.tv_countdown);
        tvPageOne = root.findViewById(R.id.tv_page_one);
        tvPageTwo = root.findViewById(R.id.tv_page_two);
        vpPrivilege = root.findViewById(R.id.vp_privilege);
        rv = root.findViewById(R.id.rv);
        tvRetry = root.findViewById(R.id.tv_retry);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvPay = root.findViewById(R.id.tv_pay);
    }

    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or the cast throws. Because the parent is
        // null, the root's layout_ attributes are not turned into LayoutParams until the view is
        // added somewhere.
        return new ActivityVip2Binding((LinearLayout) inflater.inflate(R.layout.activity_vip2, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
