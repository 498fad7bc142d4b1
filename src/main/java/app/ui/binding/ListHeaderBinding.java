/*
 * Binds a linear-layout header holding five constraint layouts, a frame, an icon, an inner linear
 * layout and four labels. Views arrive either through the constructor or through inflate, which
 * builds the tree from a layout resource and pulls each view out by ID in the constructor's order.
 * After construction every reference is final and getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout downloadClickLayout;

    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final ConstraintLayout favoritesClickLayout;

    @NonNull
    public final ConstraintLayout favoritesLayout;

    @NonNull
    public final ConstraintLayout historyClickLayout;

    @NonNull
    public final FrameLayout ivDeleteAll;

    @NonNull
    public final ImageView ivHeaderIcon;

    @NonNull
    public final LinearLayout linearHead;

    @NonNull
    public final TextView tvDownloadTitle;

    @NonNull
    public final TextView tvFavoritesTitle;

    @NonNull
    public final TextView tvHeaderTiTle;

    @NonNull
    public final TextView tvHistoryTips;

    /**
     * Each argument is assigned to the field of the same name; nothing is checked here.
     */
    public ListHeaderBinding(@NonNull LinearLayout rootView,
                              @NonNull ConstraintLayout downloadClickLayout,
                              @NonNull ConstraintLayout downloadLayout,
                              @NonNull ConstraintLayout favoritesClickLayout,
                              @NonNull ConstraintLayout favoritesLayout,
                              @NonNull ConstraintLayout historyClickLayout,
                              @NonNull FrameLayout ivDeleteAll,
                              @NonNull ImageView ivHeaderIcon,
                              @NonNull ImageView ivDownloadIcon,
                              @NonNull ImageView ivFavoritesIcon,
                              @NonNull ImageView ivHistoryIcon,
                              @NonNull LinearLayout linearHead,
                              @NonNull TextView tvDownloadTitle,
                              @NonNull TextView tvFavoritesTitle,
                              @NonNull TextView tvHeaderTiTle,
                              @NonNull TextView tvHistoryTips) {
        this.rootView = rootView;
        this.downloadClickLayout = downloadClickLayout;
        this.downloadLayout = downloadLayout;
        this.favoritesClickLayout = favoritesClickLayout;
        this.favoritesLayout = favoritesLayout;
        this.historyClickLayout = historyClickLayout;
        this.ivDeleteAll = ivDeleteAll;
        this.ivHeaderIcon = ivHeaderIcon;
        this.linearHead = linearHead;
        this.tvDownloadTitle = tvDownloadTitle;
        this.tvFavoritesTitle = tvFavoritesTitle;
        this.tvHeaderTiTle = tvHeaderTiTle;
        this.tvHistoryTips = tvHistoryTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /**
     * Inflates activity_safe: the password, cancel-account, mobile, WeChat and QQ rows, the title
     * frame with its back icon, the rows' list and their status texts.
     */
    public static ListHeaderBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns an unattached tree whose
        // root layout params are not resolved against any parent, so the caller must add getRoot
        // to a container itself.
        View root = inflater.inflate(R.layout.activity_safe, null, false);
        // The cast throws ClassCastException unless the layout's root is a LinearLayout. Arguments
        // are positional and findViewById infers its type from each parameter, so the ID order
        // must follow the constructor: R.id.fl lands in ivDeleteAll as a FrameLayout, and a view
        // of another type at that ID fails with ClassCastException at this call.
        return new ListHeaderBinding((LinearLayout) root, root.findViewById(R.id.clPassword),
                root.findViewById(R.id.extraLayout), root.findViewById(R.id.midLayout),
                root.findViewById(R.id.sideLayout), root.findViewById(R.id.topLayout), root.findViewById(R.id.fl),
                root.findViewById(R.id.icon), root.findViewById(R.id.iv_arrow_1), root.findViewById(R.id.iv_arrow_2),
                root.findViewById(R.id.iv_arrow_3), root.findViewById(R.id.ll), root.findViewById(R.id.tv_password),
                root.findViewById(R.id.tv_status_mobile), root.findViewById(R.id.tv_status_qq),
                root.findViewById(R.id.tv_status_wx));
    }
}
