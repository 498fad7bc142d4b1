package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerSubscriptClickListener;
import app.banner.BannerSubscriptPageListener;
import app.banner.BannerSubscriptPageTransformer;
import app.banner.BannerSubscriptStartRunnable;
import app.banner.ImageLoader;
import app.banner.ImageTextLoader;
import app.banner.SubscriptHandler;

/**
 * Looping image pager whose pages carry an image layer and a label of their own ({@link #setImageLoaderSubscript}), with an
 * optional blurred backdrop and indicator that follow its scroll. Pages are built by {@link #setImages}; once
 * {@link #startAutoPlay() started} it turns every {@link #setDuration duration} ms while resumed and not dragged.
 */
public class BannerSubscript extends ViewPager implements LifecycleObserver {
    /** The pager position of the first image (two copies of the last images come before it). */
    public static final int INITIAL_POSITION = 2;

    public interface ItemClickListener {
        /** {@code position} is the index of the clicked image. */
        void onItemClick(View view, int position);
    }

    /** A page: its view and the index of the image it shows. */
    public static final class Item {
        public final View view;
        public final int position;

        Item(View view, int position) {
            this.view = view;
            this.position = position;
        }
    }

    public List<Item> items = new ArrayList<>();
    public List<?> images = new ArrayList<>();
    /** The current pager position. */
    public int startPosition = INITIAL_POSITION;
    public int cardIndex;
    public int lastPosition = -1;
    /** Off until the pager stands on its first image, so the jumps between copies wait for it. */
    public boolean looping;
    public int displayStyle;
    public float cardScale;
    public float cardOffset;
    public final ViewPager.PageTransformer pageTransformer = new BannerSubscriptPageTransformer(this);
    public Banner.OnPageScrollListener pageScrollListener;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public BannerBackdropView backdropView;
    public IndicatorView indicatorView;
    public ItemClickListener onItemClickListener;

    private final SubscriptHandler handler = new SubscriptHandler(this);
    private ImageLoader imageLoader;
    private ImageTextLoader imageLoaderSubscript;
    private int duration = 3000;
    private boolean autoPlaying;
    private boolean paused;

    public BannerSubscript(@NonNull Context context) {
        this(context, null);
    }

    public BannerSubscript(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, pageTransformer);
        addOnPageChangeListener(new BannerSubscriptPageListener(this));
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scheduleNext();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    handler.removeMessages(1);
                } else if (state == SCROLL_STATE_IDLE) {
                    scheduleNext();
                }
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImageLoaderSubscript(ImageTextLoader loader) {
        imageLoaderSubscript = loader;
    }

    /** The backdrop shows the images through {@code loader} (blurred, say), cross-fading as the pages scroll. */
    public void setBackdropView(BannerBackdropView view, ImageLoader loader) {
        backdropView = view;
        view.setImageLoader(loader);
        view.setImages(images);
    }

    public void setIndicatorView(IndicatorView view) {
        indicatorView = view;
        view.setCount(images.size());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        BannerPages.setSpeed(this, speed);
    }

    /** Builds a page for each image (and the looping copies) and stands on the first image. */
    public void setImages(List<?> images) {
        this.images = new ArrayList<>(images);
        List<View> views = new ArrayList<>();
        items = new ArrayList<>();
        for (int index : BannerPages.loop(this.images.size())) {
            Item item = new Item(BannerPages.subscriptPage(getContext(), this.images.get(index), index, imageLoader,
                    imageLoaderSubscript), index);
            item.view.setOnClickListener(new BannerSubscriptClickListener(this, item));
            items.add(item);
            views.add(item.view);
        }
        looping = false;
        startPosition = INITIAL_POSITION;
        lastPosition = -1;
        setAdapter(new BannerPages.Adapter(views));
        if (indicatorView != null) {
            indicatorView.setCount(this.images.size());
        }
        if (backdropView != null) {
            backdropView.setImages(this.images);
        }
        if (items.size() > 1) {
            post(new BannerSubscriptStartRunnable(this));
        }
        scheduleNext();
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        scheduleNext();
    }

    public void startAutoPlay() {
        setAutoPlaying(true);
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
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
}
