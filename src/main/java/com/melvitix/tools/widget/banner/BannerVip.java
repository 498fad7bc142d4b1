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

import app.banner.BannerItemClickListener;
import app.banner.BannerVipPageTransformer;
import app.banner.ImageLoader;
import app.banner.ImageTextLoader;
import app.banner.VipAutoPlayHandler;
import app.banner.VipPageListener;
import app.banner.VipStartRunnable;

/**
 * The VIP page's looping image pager: pages with an image layer and a label of their own ({@link #setImageLoaderSubscript}),
 * an optional indicator that follows its scroll. Pages are built by {@link #setImages}; once {@link #startTimer()
 * started} it turns every {@link #setDuration duration} ms while resumed and not dragged.
 */
public class BannerVip extends ViewPager implements LifecycleObserver {
    /** The pager position of the first image (two copies of the last images come before it). */
    public static final int START_POSITION = 2;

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
    public List<?> imageUrls = new ArrayList<>();
    /** The current pager position. */
    public int initialPosition = START_POSITION;
    public int lastPosition;
    public int currentPosition = -1;
    /** Off until the pager stands on its first image, so the jumps between copies wait for it. */
    public boolean initialized;
    public int displayStyle;
    public float cardScale;
    public float cardOffset;
    public final ViewPager.PageTransformer pageTransformer = new BannerVipPageTransformer(this);
    public Banner.OnPageScrollListener onPageScrollListener;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public BannerBackdropView backdropView;
    public IndicatorView indicatorView;
    public ItemClickListener onItemClickListener;

    private final VipAutoPlayHandler handler = new VipAutoPlayHandler(this);
    private ImageLoader imageLoader;
    private ImageTextLoader imageLoaderSubscript;
    private int duration = 3000;
    private int speed;
    private boolean autoPlay;
    private boolean paused;

    public BannerVip(@NonNull Context context) {
        this(context, null);
    }

    public BannerVip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, pageTransformer);
        addOnPageChangeListener(new VipPageListener(this));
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

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        BannerPages.setSpeed(this, speed);
    }

    public List<?> getImages() {
        return imageUrls;
    }

    /** Builds a page for each image (and the looping copies) and stands on the first image. */
    public void setImages(List<?> images) {
        imageUrls = new ArrayList<>(images);
        List<View> views = new ArrayList<>();
        items = new ArrayList<>();
        for (int index : BannerPages.loop(imageUrls.size())) {
            Item item = new Item(BannerPages.subscriptPage(getContext(), imageUrls.get(index), index, imageLoader,
                    imageLoaderSubscript), index);
            item.view.setOnClickListener(new BannerItemClickListener(this, item));
            items.add(item);
            views.add(item.view);
        }
        initialized = false;
        initialPosition = START_POSITION;
        currentPosition = -1;
        setAdapter(new BannerPages.Adapter(views));
        if (indicatorView != null) {
            indicatorView.setCount(imageUrls.size());
        }
        if (backdropView != null) {
            backdropView.setImages(imageUrls);
        }
        if (items.size() > 1) {
            post(new VipStartRunnable(this));
        }
        scheduleNext();
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleNext();
    }

    public void startTimer() {
        setAutoPlay(true);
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
        if (autoPlay && !paused && items.size() > 1 && isAttachedToWindow()) {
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
