/*
 * Abstract pager base: subclasses build each page and its click action and supply the handler,
 * while this class assembles the pages and runs the auto-play timer. showPages turns an image list
 * into Items and an adapter, then passes the real image count to the indicator and the images to
 * the backdrop. scheduleNext is the only place that queues message 1. It runs after a page is
 * selected, when a scroll goes idle, on every settings change, on resume and on attach, while
 * dragging, pause and detach only remove the message. handler is dereferenced without a check, so
 * a subclass must set it before the view is attached or any page event or lifecycle call arrives.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.ImageLoader;
import app.banner.ImageTextLoader;

/**
 * What the three looping banners share: their pages ({@link #showPages}), the views that follow their scroll and the
 * auto-play, which turns to the next page every {@link #setDuration duration} ms while it
 * is on, the banner attached and (for a lifecycle observer) resumed, and the user not dragging.
 */
public abstract class LoopingBanner extends ViewPager implements LifecycleObserver {
    /** A page: its view and the index of the image it shows. */
    public static final class Item {
        public final View view;
        /**
         * Index into the image list given to showPages, so looping copies of one image share it.
         */
        public final int position;

        Item(View view, int position) {
            this.view = view;
            this.position = position;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Replaced by each showPages call with one Item per adapter page, in adapter order. Its size
     * decides whether auto-play runs at all.
     */
    public List<Item> items = new ArrayList<>();
    public int displayStyle;
    public float cardScale;
    public float cardOffset;
    public BannerBackdropView backdropView;
    public IndicatorView indicatorView;

    /** Its message 1 turns to the next page; each banner sets its own. */
    Handler handler;
    ImageLoader imageLoader;
    ImageTextLoader imageLoaderSubscript;
    /**
     * Read at every scheduleNext, so a new value applies from the next scheduled turn.
     */
    private long duration = 3000;
    private int speed;
    private boolean autoPlaying;
    /**
     * Set on ON_PAUSE and cleared on ON_RESUME; it stays false unless the banner is registered as
     * a lifecycle observer.
     */
    private boolean paused;

    LoopingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scheduleNext();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag cancels the queued turn and the following idle requeues it, so the full
                // delay restarts after each user scroll.
                if (state == SCROLL_STATE_DRAGGING) {
                    handler.removeMessages(1);
                } else if (state == SCROLL_STATE_IDLE) {
                    scheduleNext();
                }
            }
        });
    }

    /** The page that shows image {@code index}. */
    abstract View page(Object image, int index);

    /** What a tap on the item's page does. */
    abstract View.OnClickListener clickListener(Item item);

    /**
     * Builds a page for each image (and the looping copies) and shows them; with more than one, {@code start} stands
     * the pager on the first image.
     */
    void showPages(List<?> images, Runnable start) {
        List<View> views = new ArrayList<>();
        items = new ArrayList<>();
        // BannerPages.loop may list an image more than once, and each page gets a click listener
        // built from its own Item.
        for (int index : BannerPages.loop(images.size())) {
            Item item = new Item(page(images.get(index), index), index);
            item.view.setOnClickListener(clickListener(item));
            items.add(item);
            views.add(item.view);
        }
        setAdapter(new BannerPages.Adapter(views));
        if (indicatorView != null) {
            // The indicator counts images, not adapter pages.
            indicatorView.setCount(images.size());
        }
        if (backdropView != null) {
            backdropView.setImages(images);
        }
        // Posted so start runs after this call returns and the new adapter is in place; a single
        // page needs no positioning.
        if (items.size() > 1) {
            post(start);
        }
        // Also clears any turn queued for the previous pages.
        scheduleNext();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageTextLoader getImageLoaderSubscript() {
        return imageLoaderSubscript;
    }

    public void setImageLoaderSubscript(ImageTextLoader loader) {
        imageLoaderSubscript = loader;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        BannerPages.setSpeed(this, speed);
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        // Turning auto-play off cancels a queued turn, because scheduleNext always removes before
        // it checks.
        scheduleNext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        paused = false;
        scheduleNext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        paused = true;
        handler.removeMessages(1);
    }

    /**
     * Removing first keeps at most one turn queued. With duration 3000, a page selected at time t
     * turns again at t+3000 unless a drag, pause, detach or new call intervenes.
     */
    private void scheduleNext() {
        handler.removeMessages(1);
        if (autoPlaying && !paused && items.size() > 1 && isAttachedToWindow()) {
            handler.sendEmptyMessageDelayed(1, duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching; attaching again reschedules through onAttachedToWindow.
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
}
