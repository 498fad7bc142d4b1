/*
 * Builds a compact banner with the picture on the left and the title and description on the right,
 * sized to fit its parent. The base constructor calls initViews to inflate the layout and find the
 * child views, then setupLayout. setupLayout adds a one-shot pre-draw listener on the parent. Once
 * the parent has a nonzero size, that listener sizes the picture, the ad marker and the text from
 * the parent's height and width. The action button is looked up but left as the layout defines it.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

/**
 * 紧凑的左图右文风格视图
 */
public class BannerLeftPicCompactTemplate extends BannerTemplate {

    public BannerLeftPicCompactTemplate(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the view is not added to parent here; parent only supplies the
        // layout params for the inflated root.
        rootView = (ViewGroup) inflater.inflate(R.layout.adsuyi_admobile_banner_template_style_left_pic, parent, false);
        imageView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.adsuyi_admobile_banner_content_container);
        titleView = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_title);
        descView = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_desc);
        actionButton = rootView.findViewById(R.id.adsuyi_admobile_banner_tv_action_button);
        adTargetView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_ad_target);
        closeView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_close);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getClickView() {
        return rootView;
    }

    @Override
    public void setupLayout() {
        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final ViewTreeObserver observer = parent.getViewTreeObserver();
                // Removing a listener from a dead observer throws, so this pass is skipped and the
                // frame is allowed to draw.
                if (!observer.isAlive()) {
                    return true;
                }

                int height = parent.getHeight();
                int width = parent.getWidth();
                // The picture keeps 16:9 but takes at most half the width. With a 600x200 px
                // parent, 200*16/9 = 355 and 600/2 = 300, so the picture is 300 px wide and 200 px
                // tall.
                int imageWidth = Math.min(height * 16 / 9, width / 2);
                // 广告标识的高宽
                int targetHeight = Math.min(height / 5, ADSuyiDisplayUtil.dp2px(18));
                // The marker keeps a 23:9 shape: a 40 px tall marker gets 40*23/9 = 102 px of
                // width after integer division.
                int targetWidth = targetHeight * 23 / 9;
                int heightDiv8 = height / 8;
                int maxTitleSize = 16;
                int minTitleSize = 6;
                // Text grows with height but is capped at 16 sp for the title and 14 sp for the
                // description. If px2dp(heightDiv8) gives 8, the title is min(16, 14) = 14 and the
                // description is min(14, 13) = 13.
                int titleSizeSp = Math.min(maxTitleSize, ADSuyiDisplayUtil.px2dp(heightDiv8) + minTitleSize);
                int maxDescSize = 14;
                int minDescSize = 5;
                int descSizeSp = Math.min(maxDescSize, ADSuyiDisplayUtil.px2dp(heightDiv8) + minDescSize);
                // Before the first layout, height and width are 0, so imageWidth is 0. The
                // listener stays registered and tries again on the next pre-draw.
                if (imageWidth <= 0) {
                    return true;
                }
                // The listener is removed only after a usable size is seen, so the sizing below
                // runs once and later parent resizes do not repeat it.
                observer.removeOnPreDrawListener(this);

                if (adTargetView != null) {
                    ViewGroup.LayoutParams lp = adTargetView.getLayoutParams();
                    lp.width = targetWidth;
                    lp.height = targetHeight;
                    adTargetView.setLayoutParams(lp);
                }
                if (imageView != null) {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = imageWidth;
                    lp.height = height;
                    imageView.setLayoutParams(lp);
                }
                if (titleView != null) {
                    // This cast requires the title's parent in the layout to be a LinearLayout;
                    // any other parent type throws ClassCastException.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    titleView.setLayoutParams(lp);
                    titleView.setTextSize(titleSizeSp);
                }
                if (descView != null) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    // The gap above the description is the smaller of dp2px(8) and one eighth of
                    // the parent height, so short banners get a smaller gap.
                    lp.setMargins(0, Math.min(ADSuyiDisplayUtil.dp2px(8), heightDiv8), 0, 0);
                    descView.setLayoutParams(lp);
                    descView.setTextSize(descSizeSp);
                }
                return true;
            }
        });
        // Runs at construction rather than in the listener, centering the text column vertically
        // in its container.
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
    }
}
