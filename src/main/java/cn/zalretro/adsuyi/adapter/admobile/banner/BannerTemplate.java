/*
 * Base for the banner styles. It holds the looked-up child views as public fields, creates a style
 * from a material type, and binds an image, title and description to them. Each constructor stores
 * the parent and its context, then calls initViews, onInit and setupLayout in that order.
 * Subclasses must therefore create their views in initViews before setupLayout uses them.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * 定义抽象 BannerTemplate, 用于不同的 Banner 风格
 */
public abstract class BannerTemplate {

    public ViewGroup rootView;
    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public ImageView adTargetView;
    public TextView actionButton;
    public ImageView closeView;
    public LinearLayout contentContainer;
    public String buttonText;
    public ViewGroup parent;
    public Context context;
    public ADSuyiImageLoaderCallback imageLoaderCallback;

    public BannerTemplate(ViewGroup parent) {
        this.parent = parent;
        this.context = parent.getContext();
        // These calls run overridden subclass methods before the subclass constructor body runs,
        // so any subclass field initializers have not yet been applied.
        initViews();
        onInit();
        setupLayout();
    }

    public BannerTemplate(ViewGroup parent, String buttonText) {
        this.parent = parent;
        this.buttonText = buttonText;
        this.context = parent.getContext();
        initViews();
        onInit();
        setupLayout();
    }

    /**
     * Material type 1 gives the compact left-picture style, 2 gives the left-picture style with
     * buttonText, and 4 gives the picture-only style. Any other value returns null, so callers
     * must check the result; buttonText is used only for type 2.
     */
    public static BannerTemplate create(ViewGroup parent, int materialType, String buttonText, ADSuyiImageLoaderCallback imageLoaderCallback) {
        BannerTemplate bannerStyle = null;
        switch (materialType) {
            case 1:
                bannerStyle = new BannerLeftPicCompactTemplate(parent);
                break;
            case 2:
                bannerStyle = new BannerLeftPicTemplate(parent, buttonText);
                break;
            case 4:
                bannerStyle = new BannerPicTemplate(parent);
                break;
            default:
                break;
        }
        if (bannerStyle != null) {
            bannerStyle.setImageLoaderCallback(imageLoaderCallback);
        }
        return bannerStyle;
    }

    public ImageView getCloseView() {
        return closeView;
    }

    public void setImageLoaderCallback(ADSuyiImageLoaderCallback callback) {
        this.imageLoaderCallback = callback;
    }

    public void bind(String imageUrl, String title, String desc) {
        // imageView is used without a check, so every style must find an image view in initViews.
        // Title and description are skipped when a style has none.
        ADSuyiSdk.getInstance().getImageLoader().loadImage(imageView.getContext(), imageUrl, imageView, imageLoaderCallback);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (descView != null) {
            descView.setText(desc);
        }
    }

    public abstract void initViews();

    public abstract View getRootView();

    public abstract View getClickView();

    public abstract void setupLayout();

    /**
     * Empty hook that runs between initViews and setupLayout during construction.
     */
    public void onInit() {

    }

    public void onDestroy() {

    }
}
