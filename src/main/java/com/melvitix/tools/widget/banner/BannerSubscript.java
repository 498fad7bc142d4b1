/*
 * Looping pager whose pages are composite (image, layer and label) and which can drive a backdrop
 * and an indicator alongside it. setImages copies the list, resets the position fields and passes
 * the pages to the inherited showPages with a start runnable bound to this instance. Auto-play is
 * switched on separately by startAutoPlay. The handler, page listener, transformer and click
 * listeners each hold this banner and work through its public fields.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerSubscriptClickListener;
import app.banner.BannerSubscriptPageListener;
import app.banner.BannerSubscriptPageTransformer;
import app.banner.BannerSubscriptStartRunnable;
import app.banner.ImageLoader;
import app.banner.SubscriptHandler;

/**
 * Looping image pager whose pages carry an image layer and a label of their own ({@link #setImageLoaderSubscript}), with an
 * optional blurred backdrop and indicator that follow its scroll. Pages are built by {@link #setImages}; once
 * {@link #startAutoPlay() started} it turns every {@link #setDuration duration} ms while resumed and not dragged.
 */
public class BannerSubscript extends LoopingBanner {
    /** The pager position of the first image (two copies of the last images come before it). */
    public static final int INITIAL_POSITION = 2;

    public interface ItemClickListener {
        /** {@code position} is the index of the clicked image. */
        void onItemClick(View view, int position);
    }

    public List<?> images = new ArrayList<>();
    /** The current pager position. */
    public int startPosition = INITIAL_POSITION;
    public int cardIndex;
    public int lastPosition = -1;
    /** Off until the pager stands on its first image, so the jumps between copies wait for it. */
    public boolean looping;
    public final ViewPager.PageTransformer pageTransformer = new BannerSubscriptPageTransformer(this);
    public Banner.OnPageScrollListener pageScrollListener;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public ItemClickListener onItemClickListener;

    public BannerSubscript(@NonNull Context context) {
        this(context, null);
    }

    public BannerSubscript(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new SubscriptHandler(this);
        setPageTransformer(false, pageTransformer);
        addOnPageChangeListener(new BannerSubscriptPageListener(this));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The backdrop shows the images through {@code loader} (blurred, say), cross-fading as the pages scroll. */
    public void setBackdropView(BannerBackdropView view, ImageLoader loader) {
        // Stored in the inherited field. The loader is set before the images, and the images
        // passed are the ones set at this moment.
        backdropView = view;
        view.setImageLoader(loader);
        view.setImages(images);
    }

    public void setIndicatorView(IndicatorView view) {
        indicatorView = view;
        // The count is taken now from the real images set so far, not counting the looping copies.
        view.setCount(images.size());
    }

    /** Builds a page for each image (and the looping copies) and stands on the first image. */
    public void setImages(List<?> images) {
        // A copy, so the caller's list can change afterwards without affecting the pages.
        this.images = new ArrayList<>(images);
        // Resetting these before showPages makes a new list start over at the first real image.
        looping = false;
        startPosition = INITIAL_POSITION;
        lastPosition = -1;
        showPages(this.images, new BannerSubscriptStartRunnable(this));
    }

    public void startAutoPlay() {
        setAutoPlaying(true);
    }

    @Override
    View page(Object image, int index) {
        // Both loaders are passed through, and the index lets the subscript loader label each
        // page.
        return BannerPages.subscriptPage(getContext(), image, index, imageLoader, imageLoaderSubscript);
    }

    @Override
    View.OnClickListener clickListener(Item item) {
        return new BannerSubscriptClickListener(this, item);
    }
}
