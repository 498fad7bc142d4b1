/*
 * Builds a banner with the picture on the left and the title, description and an optional action
 * button on the right, sized to fit its parent. It inflates the same layout as the compact style.
 * setupLayout adds a one-shot pre-draw sizing pass that uses one tenth of the parent height for
 * text sizes and gaps. At construction it also shows the button with buttonText when that text is
 * non-empty; otherwise it hides the button and centers the text column vertically.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;

/**
 * 左图右文风格视图, 可显示操作按钮
 */
public class BannerLeftPicTemplate extends BannerTemplate {

    public BannerLeftPicTemplate(ViewGroup parent, String buttonText) {
        // The base constructor stores buttonText before calling initViews and setupLayout, so
        // setupLayout can already read it.
        super(parent, buttonText);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // 获取父容器的宽高, 用于动态设置图片和其他内容的大小
        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final ViewTreeObserver observer = parent.getViewTreeObserver();
                if (!observer.isAlive()) {
                    return true;
                }

                int height = parent.getHeight();
                int width = parent.getWidth();
                // With a 720x150 px parent, 150*16/9 = 266 and 720/2 = 360, so the picture is 266
                // px wide and 150 px tall.
                int imageWidth = Math.min(height * 16 / 9, width / 2);
                // 广告标识的高宽
                int targetHeight = Math.min(height / 5, ADSuyiDisplayUtil.dp2px(18));
                int targetWidth = targetHeight * 23 / 9;
                // One tenth of the height drives font sizes and gaps: a 150 px parent gives 15 px.
                int heightDiv10 = height / 10;
                int maxTitleSize = 16;
                int minTitleSize = 6;
                int titleSizeSp = Math.min(maxTitleSize, ADSuyiDisplayUtil.px2dp(heightDiv10) + minTitleSize);
                int maxDescSize = 14;
                int minDescSize = 5;
                int descSizeSp = Math.min(maxDescSize, ADSuyiDisplayUtil.px2dp(heightDiv10) + minDescSize);
                // While the parent is unmeasured, imageWidth is 0 and the listener waits for a
                // later pre-draw.
                if (imageWidth <= 0) {
                    return true;
                }
                // The listener is removed only once a usable size exists, so the sizing below is
                // applied a single time.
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
                    int marginTop = 0;
                    // The title gets a top margin only when a button is shown, which is the same
                    // case in which the text column is left uncentered. With heightDiv10 = 15 px
                    // and dp2px(10) larger than that, the margin is 15 px.
                    if (!TextUtils.isEmpty(buttonText)) {
                        marginTop = Math.min(ADSuyiDisplayUtil.dp2px(10), heightDiv10);
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    lp.setMargins(0, marginTop, 0, 0);
                    titleView.setLayoutParams(lp);
                    titleView.setTextSize(titleSizeSp);
                }
                if (descView != null) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) descView.getLayoutParams();
                    lp.setMargins(0, Math.min(ADSuyiDisplayUtil.dp2px(10), heightDiv10), 0, 0);
                    descView.setLayoutParams(lp);
                    descView.setTextSize(descSizeSp);
                    descView.setMaxLines(2);
                }
                if (actionButton != null) {
                    // This cast requires the button's parent in the layout to be a RelativeLayout.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
                    // The button height is the smaller of 25 dp and twice the description size in
                    // dp, and its width is 16/5 of the height. With descSizeSp 12 the height is
                    // dp2px(24); a 72 px height gives 72*16/5 = 230 px of width.
                    lp.height = Math.min(ADSuyiDisplayUtil.dp2px(25), ADSuyiDisplayUtil.dp2px(descSizeSp*2));
                    lp.width = lp.height * 16/5;
                    actionButton.setLayoutParams(lp);
                    actionButton.setTextSize(descSizeSp);
                }
                return true;
            }
        });
        // Visibility, text and gravity are set right away at construction, before the deferred
        // sizing pass runs.
        if (!TextUtils.isEmpty(buttonText)) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(buttonText);
        } else {
            contentContainer.setGravity(Gravity.CENTER_VERTICAL);
            actionButton.setVisibility(View.GONE);
        }
    }
}
