/*
 * Looks up the wallet screen's views once, by id, from the inflated activity_wallet root and
 * exposes them as final fields for the screen to fill and wire.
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

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.quadevik.comic.R;

/**
 * The wallet (activity_wallet): coin balance, ad banner, coin packages, the recharge agreement link and the pay button.
 */
public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final ImageView ivBack;
    public final SpringLayout springLayout;
    public final TextView tvBalance;
    public final Banner banner;
    public final RecyclerView rv;
    /** The recharge agreement link (WalletActivity.AgreementAction id 0). */
    public final TextView tvAgreement;
    public final TextView tvPay;

    /**
     * Each field comes from findViewById on the root. An id missing from activity_wallet leaves
     * its field null, because nothing checks.
     */
    private ActivityWalletBinding(LinearLayout root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        springLayout = root.findViewById(R.id.spring_layout);
        tvBalance = root.findViewById(R.id.tv_balance);
        banner = root.findViewById(R.id.banner);
        rv = root.findViewById(R.id.rv);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvPay = root.findViewById(R.id.tv_pay);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast throws. It is inflated with no parent, so
        // nothing is attached until a caller adds getRoot.
        return new ActivityWalletBinding((LinearLayout) inflater.inflate(R.layout.activity_wallet, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
