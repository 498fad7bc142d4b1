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
import app.banner.ImageLoader;

/**
 * Looping image pager that turns to the next image every {@link #setDuration duration} ms (paused while the user
 * drags it). Set the loader, click listener, duration, speed and images, then {@link #start()}.
 */
public class Banner extends ViewPager {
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

    /** A page: its view and the index of the image it shows. */
    public static final class Item {
        public final int position;
        private final View view;

        Item(View view, int position) {
            this.view = view;
            this.position = position;
        }

        public View getView() {
            return view;
        }
    }

    public List<Item> items = new ArrayList<>();
    public List<?> images = new ArrayList<>();
    /** The current pager position. */
    public int startPosition = START_POSITION;
    public int lastPosition;
    public int currentPosition = -1;
    /** Off until the pager stands on its first image, so the jumps between copies wait for it. */
    public boolean looping;
    public int displayStyle;
    public float cardScale;
    public float cardOffset;
    public final ViewPager.PageTransformer pageTransformer = new BannerPageTransformer(this);
    public OnPageScrollListener pageScrollListener;
    public ViewPager.OnPageChangeListener pageSelectedListener;
    public BannerBackdropView backdropView;
    public IndicatorView indicatorView;
    public ItemClickListener onItemClickListener;

    private final BannerAutoPlayHandler handler = new BannerAutoPlayHandler(this);
    private ImageLoader imageLoader;
    private long duration = 3000;
    private boolean autoPlaying;

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, pageTransformer);
        addOnPageChangeListener(new BannerPageListener(this));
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

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        BannerPages.setSpeed(this, speed);
    }

    public void setImages(List<?> images) {
        this.images = new ArrayList<>(images);
    }

    /** Builds the pages of the images set and starts turning them. */
    public void start() {
        List<View> views = new ArrayList<>();
        items = new ArrayList<>();
        for (int index : BannerPages.loop(images.size())) {
            Item item = new Item(BannerPages.image(getContext(), images.get(index), imageLoader), index);
            item.view.setOnClickListener(new BannerItemClickListener2(this, item));
            items.add(item);
            views.add(item.view);
        }
        looping = false;
        startPosition = START_POSITION;
        currentPosition = -1;
        setAdapter(new BannerPages.Adapter(views));
        if (indicatorView != null) {
            indicatorView.setCount(images.size());
        }
        if (backdropView != null) {
            backdropView.setImages(images);
        }
        if (items.size() > 1) {
            post(new BannerStartRunnable(this));
        }
        autoPlaying = true;
        scheduleNext();
    }

    private void scheduleNext() {
        handler.removeMessages(1);
        if (autoPlaying && items.size() > 1 && isAttachedToWindow()) {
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
