/*
 * Sets Glide's app-wide defaults. Decoded images prefer RGB_565, and the memory cache, bitmap pool
 * and array pool each get half of the size MemorySizeCalculator computes for the device. The disk
 * cache lives in the app's internal cache directory.
 */
package com.quadevik.comic;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * glide自定义配置
 */
@GlideModule
public final class GlideConfiguration extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");

        // The calculator sizes its caches from the device's memory and screen. Halving them below,
        // for example a computed 40 MB memory cache becoming 20 MB, lowers heap use at the cost of
        // fewer cache hits.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        Intrinsics.checkNotNullExpressionValue(calculator, "calculator");
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultArrayPoolSize = calculator.getArrayPoolSizeInBytes();
        //设置图片的显示格式为RGB_565
        RequestOptions requestOptions;
        requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(requestOptions);
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize / 2));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize / 2));
        builder.setArrayPool(new LruArrayPool(defaultArrayPoolSize / 2));
        // The GlideImgCache limit is 2000 * 1024 * 1024 = 2,097,152,000 bytes, about 2 GB, which
        // still fits in an int (max 2,147,483,647).
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImgCache", 2000 * 1024 * 1024));
    }
}
