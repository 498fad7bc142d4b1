/*
 * Binds the welfare page: inflate builds the FrameLayout tree and the constructor resolves every
 * child once through RequiredViews.find. The fragment then reads fields, and a layout missing any
 * of these views fails at inflation instead of at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.quadevik.comic.R;

/**
 * The welfare page (fragment_welfare): header image, the sign-in card (signed in) or the login prompt, the daily and
 * novice task cards, and the two title bars that cross-fade on scroll.
 */
public final class FragmentWelfareBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    public final ImageView ivTop;
    public final SpringLayout sl;
    public final SpringScrollView scrollView;
    /**
     * layLogin and layNotLogin are both always bound; which one shows is left to the code using
     * the binding.
     */
    public final View layLogin;
    public final TextView tvSignInSuccessive;
    public final TextView tvCoin;
    public final TextView tvSignInTips;
    public final TextView tvSignIn;
    public final View layNotLogin;
    public final View tvLogin;
    public final View cvNormal;
    public final RecyclerView rvNormal;
    public final View cvNovice;
    public final RecyclerView rvNovice;
    public final View blackTitle;
    /**
     * Bound to R.id.iv_back, while ivBackOffWhite below is bound to R.id.iv_back_white.
     */
    public final View ivBackOff;
    public final View fl;
    public final View ivBackOffWhite;

    private FragmentWelfareBinding(FrameLayout root) {
        this.root = root;
        // find infers its type from the field, so a view of another widget type under one of these
        // ids throws ClassCastException. The order of the lookups does not matter.
        ivTop = RequiredViews.find(root, R.id.iv_top);
        sl = RequiredViews.find(root, R.id.spring_layout);
        scrollView = RequiredViews.find(root, R.id.scroll_view);
        layLogin = RequiredViews.find(root, R.id.lay_login);
        tvSignInSuccessive = RequiredViews.find(root, R.id.tv_sign_in_successive);
        tvCoin = RequiredViews.find(root, R.id.tv_coin);
        tvSignInTips = RequiredViews.find(root, R.id.tv_sign_in_tips);
        tvSignIn = RequiredViews.find(root, R.id.tv_sign_in);
        layNotLogin = RequiredViews.find(root, R.id.lay_not_login);
        tvLogin = RequiredViews.find(root, R.id.tv_login);
        cvNormal = RequiredViews.find(root, R.id.cv_normal);
        rvNormal = RequiredViews.find(root, R.id.rv_normal);
        cvNovice = RequiredViews.find(root, R.id.cv_novice);
        rvNovice = RequiredViews.find(root, R.id.rv_novice);
        blackTitle = RequiredViews.find(root, R.id.black_title);
        ivBackOff = RequiredViews.find(root, R.id.iv_back);
        fl = RequiredViews.find(root, R.id.fl);
        ivBackOffWhite = RequiredViews.find(root, R.id.iv_back_white);
    }

    @NonNull
    public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are ignored until it is
        // attached. The root must be a FrameLayout.
        return new FragmentWelfareBinding((FrameLayout) inflater.inflate(R.layout.fragment_welfare, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
