/*
 * Looping pager for the VIP page, with composite image pages and its own handler, page listener,
 * transformer and click listener, all bound to this instance. setImages copies the list, resets
 * the position fields and builds the pages through the inherited showPages. Auto-play is switched
 * by setAutoPlay or startTimer, separately from the images.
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

import app.banner.BannerItemClickListener;
import app.banner.BannerVipPageTransformer;
import app.banner.VipAutoPlayHandler;
import app.banner.VipPageListener;
import app.banner.VipStartRunnable;

/**
 * The VIP page's looping image pager: pages with an image layer and a label of their own ({@link #setImageLoaderSubscript}),
 * an optional indicator that follows its scroll. Pages are built by {@link #setImages}; once {@link #startTimer()
 * started} it turns every {@link #setDuration duration} ms while resumed and not dragged.
 */
public class BannerVip extends LoopingBanner {
    /** The pager position of the first image (two copies of the last images come before it). */
    public static final int START_POSITION = 2;

    public interface ItemClickListener {
        /** {@code position} is the index of the clicked image. */
        void onItemClick(View view, int position);
    }

    /**
     * setImages swaps in a new list rather than editing this one.
     */
    public List<?> imageUrls = new ArrayList<>();
    /** The current pager position. */
    public int initialPosition = START_POSITION;
    public int lastPosition;
    public int currentPosition = -1;
    /** Off until the pager stands on its first image, so the jumps between copies wait for it. */
    public boolean initialized;
    public final ViewPager.PageTransformer pageTransformer = new BannerVipPageTransformer(this);
    public Banner.OnPageScrollListener onPageScrollListener;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public ItemClickListener onItemClickListener;

    public BannerVip(@NonNull Context context) {
        this(context, null);
    }

    public BannerVip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new VipAutoPlayHandler(this);
        setPageTransformer(false, pageTransformer);
        addOnPageChangeListener(new VipPageListener(this));
    }

    public List<?> getImages() {
        // Returns the live list, not a copy; a list obtained before a later setImages keeps the
        // old images.
        return imageUrls;
    }

    /** Builds a page for each image (and the looping copies) and stands on the first image. */
    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setImages(List<?> images) {
        // Copied, so the caller's list can change afterwards without affecting the pages.
        imageUrls = new ArrayList<>(images);
        // Cleared before showPages, so the looping jumps wait until the pager stands on the first
        // image again.
        initialized = false;
        initialPosition = START_POSITION;
        currentPosition = -1;
        showPages(imageUrls, new VipStartRunnable(this));
    }

    /**
     * Thin aliases over the inherited auto-play switch; startTimer is the same as
     * setAutoPlay(true).
     */
    public boolean isAutoPlay() {
        return isAutoPlaying();
    }

    public void setAutoPlay(boolean autoPlay) {
        setAutoPlaying(autoPlay);
    }

    public void startTimer() {
        setAutoPlay(true);
    }

    @Override
    View page(Object image, int index) {
        // Builds the same composite page as the subscript banner, passing the image index on for
        // the subscript loader.
        return BannerPages.subscriptPage(getContext(), image, index, imageLoader, imageLoaderSubscript);
    }

    @Override
    View.OnClickListener clickListener(Item item) {
        return new BannerItemClickListener(this, item);
    }
}
