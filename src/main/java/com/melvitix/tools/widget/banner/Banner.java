/*
 * Image pager that loops by padding its pages with copies at both ends and turns them on a timer.
 * The work is done by the inherited looping base and by handler, listener, transformer and
 * runnable objects bound to this instance, which read and write its public fields. The setters
 * only store state; start resets the position fields, builds the pages and switches auto-play on.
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

import app.banner.BannerAutoPlayHandler;
import app.banner.BannerItemClickListener2;
import app.banner.BannerPageListener;
import app.banner.BannerPageTransformer;
import app.banner.BannerStartRunnable;

/**
 * Looping image pager that turns to the next image every {@link #setDuration duration} ms (paused while the user
 * drags it). Set the loader, click listener, duration, speed and images, then {@link #start()}.
 */
public class Banner extends LoopingBanner {
    /** The pager position of the first image (two copies of the last images come before it). */
    public static final int START_POSITION = 2;

    public interface ItemClickListener {
        /** {@code position} is the index of the clicked image. */
        void onItemClick(View view, int position);
    }

    /** Told the scroll between two images: the one left, the one coming and how much of the first still shows. */
    public interface OnPageScrollListener {
        void onPageScrolled(int from, int to, float fromFraction);
    }

    public List<?> images = new ArrayList<>();
    /** The current pager position. */
    public int startPosition = START_POSITION;
    public int lastPosition;
    public int currentPosition = -1;
    /** Off until the pager stands on its first image, so the jumps between copies wait for it. */
    public boolean looping;
    public final ViewPager.PageTransformer pageTransformer = new BannerPageTransformer(this);
    public OnPageScrollListener pageScrollListener;
    public ViewPager.OnPageChangeListener pageSelectedListener;
    public ItemClickListener onItemClickListener;

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Installs a handler bound to this banner in the inherited field, then wires the page
        // transformer and page listener, all of which share this banner's public position fields.
        super(context, attrs);
        handler = new BannerAutoPlayHandler(this);
        setPageTransformer(false, pageTransformer);
        addOnPageChangeListener(new BannerPageListener(this));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setImages(List<?> images) {
        // The list is copied, so later edits to the caller's list have no effect, and a null list
        // throws. The copy is shown only at the next start.
        this.images = new ArrayList<>(images);
    }

    /** Builds the pages of the images set and starts turning them. */
    public void start() {
        // Clears the state an earlier start left behind, so a restart begins again at the first
        // real image.
        looping = false;
        startPosition = START_POSITION;
        currentPosition = -1;
        showPages(images, new BannerStartRunnable(this));
        setAutoPlaying(true);
    }

    @Override
    View page(Object image, int index) {
        // Each page is a plain image view; the index is not used here.
        return BannerPages.image(getContext(), image, imageLoader);
    }

    @Override
    View.OnClickListener clickListener(Item item) {
        return new BannerItemClickListener2(this, item);
    }
}
