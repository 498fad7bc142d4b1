package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.util.BannerClickHandler;

public final class WalletActivity$2 implements Banner.ItemClickListener {
    public final List items;

    public WalletActivity$2(List items) {
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int i) {
        // The position must index items, and that entry must be an AD, or the click throws.
        BannerClickHandler.handleClick((AD) items.get(i));
    }
}
