/*
 * Renders a splash ad inside a splash container and reports its exposure and clicks. showAd builds
 * either a card with a rounded 16:9 image, title and description (material type 2) or a single
 * image, then adds a bottom action button and a corner logo. It wires the listener, expose checker
 * and skip listener into the container, attaches itself and starts the expose check.
 * reportExposure fires only when the held ad info says it is ready; image load success, the expose
 * checker and a skip each mark state on the holder before calling it. After release drops the
 * listener, container and ad info, every callback here returns without reporting.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import admsdk.library.ad.model.IAdmNativeAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.ad.widget.ADSuyiWebClickView;
import cn.zalretro.adsuyi.ad.widget.roundimage.RoundedImageView;
import cn.zalretro.adsuyi.adapter.admobile.R;
import cn.zalretro.adsuyi.adapter.admobile.data.SplashAdInfoHolder;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.listener.ADSuyiSplashSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class SplashAdView extends ADSuyiWebClickView implements ADSuyiExposeListener {

    public ADSuyiSplashAdListener listener;
    public SplashAdInfoHolder<ADSuyiSplashAdListener, IAdmNativeAd> adInfo;
    public ADSuyiExposeChecker exposeChecker;
    public ADSuyiSplashAdContainer container;

    /**
     * Parallel to backgroundResources: the same random index picks a title color and its matching
     * background.
     */
    public int[] titleColors = new int[]{R.color.adsuyi_admobile_splash_title_color1, R.color.adsuyi_admobile_splash_title_color2, R.color.adsuyi_admobile_splash_title_color3};
    public int[] backgroundResources = new int[]{R.drawable.adsuyi_admobile_splash_bg1, R.drawable.adsuyi_admobile_splash_bg2, R.drawable.adsuyi_admobile_splash_bg3};

    public SplashAdView(ADSuyiSplashAdContainer container, SplashAdInfoHolder<ADSuyiSplashAdListener, IAdmNativeAd> adInfo, ADSuyiSplashAdListener listener) {
        super(container.getContext(), R.drawable.adsuyi_admobile_platform_icon, false);
        this.container = container;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    /**
     * Success marks the image as loaded and then tries to report. Errors only run the base
     * behavior, so a failed load never triggers exposure from this callback.
     */
    public ADSuyiImageLoaderCallback imageLoaderCallback = new ADSuyiImageLoaderCallback() {
        @Override
        public void onError() {
            super.onError();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (adInfo != null){
                adInfo.setImageLoaded();
                reportExposure();
            }
        }
    };

    private String getActionButtonContent() {
        return adInfo.getAdapterAdInfo().getButtonText();
    }

    private void setClickView(final View clickView) {
        // A tap reports exposure first and then the click, both to the native ad object and to the
        // listener, so this handler never sends a click without an exposure call before it.
        clickView.setOnClickListener(new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (adInfo != null) {
                    if (adInfo.getAdapterAdInfo() != null) {
                        adInfo.getAdapterAdInfo().adExposure(v);
                        adInfo.getAdapterAdInfo().adClick(v);
                    }
                    if (listener != null) {
                        listener.onAdExpose(adInfo);
                        listener.onAdClick(adInfo);
                    }
                }
            }
        });
        // Called only from showAd, after adInfo and its ad object were checked as non-null.
        adInfo.getAdapterAdInfo().readyTouch(clickView);
    }

    public void showAd() {
        // Nothing is built unless the container, the holder and the native ad object are all
        // present.
        if (container == null || adInfo == null || adInfo.getAdapterAdInfo() == null) return;
        if(adInfo.getAdapterAdInfo().getMaterialType() == 2){
            IAdmNativeAd adData = adInfo.getAdapterAdInfo();
            if(adData != null){
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View contentView = inflater.inflate(R.layout.adsuyi_admobile_view_native_adapter_splash, this, false);
                // The card image spans the screen width minus 33 dp on each side and keeps 16:9.
                // On a 1080 px screen where dp2px(66) is 198, the width is 882 and the height is
                // 882*9/16 = 496.
                int width = getContext().getResources().getDisplayMetrics().widthPixels - ADSuyiDisplayUtil.dp2px(33 * 2);
                RoundedImageView bigImageView = (RoundedImageView) contentView.findViewById(R.id.adsuyi_admobile_iv_splash_image);
                TextView tv_title = (TextView) contentView.findViewById(R.id.adsuyi_admobile_tv_splash_title);
                TextView tv_desc = (TextView) contentView.findViewById(R.id.adsuyi_admobile_tv_splash_desc);
                ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), adData.getImageUrl(), bigImageView, imageLoaderCallback);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bigImageView.getLayoutParams();
                params.width = (int) width;
                params.height = (width*9)/16;
                bigImageView.setLayoutParams(params);
                bigImageView.setCornerRadius(ADSuyiDisplayUtil.dp2px(8));
                tv_title.setText(adData.getTitle());
                tv_desc.setText(adData.getContent());
                // Math.random()*3 lies in [0, 3) and the cast truncates, so index is 0, 1 or 2,
                // which is a valid position in both arrays.
                int index = (int)(Math.random()*3 + 0);
                TextView tv_big_title = (TextView) contentView.findViewById(R.id.adsuyi_admobile_tv_splash_big_title);
                tv_big_title.setTextColor(getResources().getColor(titleColors[index]));
                setBackgroundResource(backgroundResources[index]);
                addView(contentView);
            }
        }else{
            IAdmNativeAd adData = adInfo.getAdapterAdInfo();
            if(adData != null){
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View contentView = inflater.inflate(R.layout.adsuyi_admobile_view_splash, this, false);
                ImageView imageView = (ImageView) contentView.findViewById(R.id.adsuyi_admobile_iv_splash_image);
                ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), adData.getImageUrl(), imageView, imageLoaderCallback);
                addView(contentView);
            }
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated for both material types and anchored at the bottom center with a 32 dp bottom
        // margin and a minimum width of 187 dp.
        View actionContainer = inflater.inflate(R.layout.adsuyi_admobile_view_splash_action_button, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ADSuyiDisplayUtil.dp2px(32);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        actionContainer.setLayoutParams(params);
        actionContainer.setMinimumWidth(ADSuyiDisplayUtil.dp2px(187));
        TextView actionButton = (TextView) actionContainer.findViewById(R.id.adsuyi_admobile_tv_splash_action_button);
        // Falls back to a fixed default prompt when the ad object gives no button text.
        actionButton.setText(TextUtils.isEmpty(getActionButtonContent()) ? "点击跳转至详情页或第三方应用" : getActionButtonContent());
        // Only the action container is made clickable; the image and text take no click listener
        // here.
        setClickView(actionContainer);
        addView(actionContainer);

        // The container receives the listener and the checker before this view is added to it.
        container.setSplashAdListener(listener);
        exposeChecker = new ADSuyiExposeChecker(this);
        container.setExposeChecker(exposeChecker);

        // The logo sits at the bottom-left with 10 dp margins on every side.
        addLogoView(R.drawable.adsuyi_admobile_platform_icon,this,10);

        // A skip sets both the exposed and image-loaded flags on the holder before trying to
        // report.
        container.setSplashSkipListener(new ADSuyiSplashSkipListener() {
            @Override
            public void onAdSkip() {
                if(adInfo != null){
                    adInfo.setExposed();
                    adInfo.setImageLoaded();
                    reportExposure();
                }
            }
        });
        // Detached from any previous parent first, since adding a view that already has a parent
        // throws.
        ADSuyiViewUtil.removeSelfFromParent(this);
        container.addView(this, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Started only after this view is filled and attached to the container.
        exposeChecker.startExposeCheck(container);
    }

    @Override
    public void onExpose() {
        // Marks the holder as exposed before reportExposure checks whether it is ready.
        if (adInfo != null){
            adInfo.setExposed();
            reportExposure();
        }
    }

    @Override
    public void release() {
        super.release();
        listener = null;
        container = null;
        if (adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
    }

    public final void reportExposure() {
        // Guarded by the holder's readiness. The exposure goes to the ad object with getClickView
        // as its view, then to the listener.
        if (adInfo != null && adInfo.isReadyToExpose()){
            if (adInfo != null && adInfo.getAdapterAdInfo() != null && getClickView() != null) {
                adInfo.getAdapterAdInfo().adExposure(getClickView());
            }
            if (listener != null && adInfo != null) {
                listener.onAdExpose(adInfo);
            }
        }
    }

    /**
     * 在左下角添加平台LOGO
     *
     * @param resId LOGO资源id
     * @param rootView 父布局
     * @param margins 边距(dp)
     */
    public static void addLogoView( int resId,RelativeLayout rootView,int margins ) {
        // A null parent is ignored. Any exception while building the logo is printed and
        // swallowed, so a logo failure does not stop showAd.
        if (rootView == null) return;
        try {//容错
            ImageView logoIv = new ImageView(rootView.getContext());
            logoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            logoIv.setImageResource(resId);
            //logo高度为12dp，宽高比为46:18
            int height = (int) (12 * rootView.getResources().getDisplayMetrics().density);
            // At density 3, the height is 36 px and the width is 46*36/18 = 92 px.
            int width = 46 * height / 18;
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(width, height);
            //左对齐
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(ADSuyiDisplayUtil.dp2px(margins),ADSuyiDisplayUtil.dp2px(margins),ADSuyiDisplayUtil.dp2px(margins),ADSuyiDisplayUtil.dp2px(margins));
            logoIv.setLayoutParams(params);
            rootView.addView(logoIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
