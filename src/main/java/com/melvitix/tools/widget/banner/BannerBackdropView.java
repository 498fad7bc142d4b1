/*
 * Two stacked full-size image views cross-fade between two banner images. The front view shows the
 * image being left, the back view the one coming, and the front's alpha follows the fraction of
 * the first image still visible. frontIndex and backIndex record what each view holds, so load
 * calls the image loader only when an index changes.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.banner.ImageLoader;

/**
 * The backdrop behind a banner: shows the banner's current image through its own loader (blurred, say) and
 * cross-fades to the next one as the banner scrolls.
 */
public class BannerBackdropView extends FrameLayout implements Banner.OnPageScrollListener {
    private final ImageView back;
    private final ImageView front;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int backIndex = -1;
    private int frontIndex = -1;

    public BannerBackdropView(@NonNull Context context) {
        this(context, null);
    }

    public BannerBackdropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        back = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        front = new ImageView(context);
        front.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added second, so the front view draws above the back one.
        addView(front, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // Forgets what both views hold so that both reload through the new loader, keeping the
        // current fade; if nothing has been shown yet, it starts at image 0.
        int from = Math.max(frontIndex, 0);
        int to = backIndex;
        frontIndex = -1;
        backIndex = -1;
        show(from, to, front.getAlpha());
    }

    /** The banner's images; the first one shows. */
    void setImages(List<?> images) {
        this.images = new ArrayList<>(images);
        frontIndex = -1;
        backIndex = -1;
        // The front shows image 0 fully opaque; the back index of -1 loads nothing.
        show(0, -1, 1);
    }

    @Override
    public void onPageScrolled(int from, int to, float fromFraction) {
        show(from, to, fromFraction);
    }

    private void show(int from, int to, float fromFraction) {
        frontIndex = load(front, from, frontIndex);
        backIndex = load(back, to, backIndex);
        // Alpha 1 hides the back view entirely; halfway through a scroll, 0.5 blends the two
        // evenly.
        front.setAlpha(fromFraction);
    }

    /** Loads image {@code index} into {@code view} unless it already shows it; returns what the view shows now. */
    private int load(ImageView view, int index, int shown) {
        // An out-of-range, null or unchanged index, or a missing loader, leaves the view showing
        // what it already had.
        if (index == shown || imageLoader == null || index < 0 || index >= images.size() || images.get(index) == null) {
            return shown;
        }
        imageLoader.displayImage(getContext(), images.get(index), view);
        return index;
    }
}
