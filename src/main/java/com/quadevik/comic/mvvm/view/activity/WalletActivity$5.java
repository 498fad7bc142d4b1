package com.quadevik.comic.mvvm.view.activity;

import android.content.Context;
import android.widget.ImageView;

import app.banner.ImageLoader;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class WalletActivity$5 implements ImageLoader {
    @Override
    public void displayImage(Context context, Object obj, ImageView imageView) {
        // Null arguments fail here before any request starts.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(obj, "path");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The path object goes to the loader unconverted, whatever its type.
        Glide.with(context).load(obj).into(imageView);
    }
}
