/*
 * Builds a picture-only banner with the ad marker and close view. Title, description and action
 * button are not looked up, so those fields stay null and the base bind skips setting text on
 * them.
 */
package cn.zalretro.adsuyi.adapter.admobile.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.adapter.admobile.R;

/**
 * 纯图风格视图
 */
public class BannerPicTemplate extends BannerTemplate {

    public BannerPicTemplate(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = (ViewGroup) inflater.inflate(R.layout.adsuyi_admobile_banner_template_style_pic, parent, false);
        imageView = rootView.findViewById(R.id.adsuyi_admobile_banner_iv_pic);
        contentContainer = rootView.findViewById(R.id.adsuyi_admobile_banner_content_container);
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
        // 纯图片, 无需设置布局
    }
}
