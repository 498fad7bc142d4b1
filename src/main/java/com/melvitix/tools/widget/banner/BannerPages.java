/*
 * Static helpers shared by the looping banners. loop maps pager positions to image indexes, image
 * and subscriptPage build the page views, Adapter serves a prebuilt list of those views to a
 * ViewPager, and setSpeed swaps in a scroller with a fixed duration. The class keeps no state and
 * cannot be instantiated.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import app.banner.BannerScroller;
import app.banner.ImageLoader;
import app.banner.ImageTextLoader;

/**
 * What the three looping banners share: the looped list of images, the pages' adapter, the fixed-speed scroller
 * and the pages themselves.
 */
final class BannerPages {
    private BannerPages() {
    }

    /**
     * The image index shown at each pager position: two copies of the last images before the real ones and two of the
     * first after them ({n-2, n-1, 0 .. n-1, 0, 1}), so the pager can always scroll on and jump back to the real page
     * silently. A single image gets one page and no copies.
     */
    static int[] loop(int count) {
        if (count < 2) {
            // With fewer than two images there is nothing to loop: one image yields {0} and zero
            // images yield an empty array.
            return count == 1 ? new int[]{0} : new int[0];
        }
        int[] indexes = new int[count + 4];
        for (int i = 0; i < indexes.length; i++) {
            // Shifting by two and adding count before the second modulo keeps negative values in
            // range: count 3 gives {1, 2, 0, 1, 2, 0, 1}.
            indexes[i] = ((i - 2) % count + count) % count;
        }
        return indexes;
    }

    /** Makes the pager's page changes take {@code speed} ms (ViewPager has no setting for it). */
    static void setSpeed(ViewPager pager, int speed) {
        BannerScroller scroller = new BannerScroller(pager.getContext(), new DecelerateInterpolator());
        scroller.duration = speed;
        try {
            // Reflection reaches ViewPager's private scroller field, so this depends on that
            // field's name in the library in use.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, scroller);
        } catch (ReflectiveOperationException e) {
            // The pager keeps its own scroll speed.
        }
    }

    static ImageView image(Context context, Object path, ImageLoader loader) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without a loader or a path the view stays empty, which subscriptPage relies on to make
        // the bare layer.
        if (loader != null && path != null) {
            loader.displayImage(context, path, image);
        }
        return image;
    }

    /**
     * A page with the image, over it a second image layer and at its top end a label, both filled by the subscript
     * loader with the image's index (the screens load the image again into the layer, or a badge they may hide).
     */
    static View subscriptPage(Context context, Object path, int position, ImageLoader loader, ImageTextLoader subscript) {
        FrameLayout page = new FrameLayout(context);
        page.addView(image(context, path, loader), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Same size as the base image and added after it, so it draws on top.
        ImageView layer = image(context, null, null);
        page.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        page.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (subscript != null) {
            // Both calls receive the image's index so the loader can tell pages apart; with no
            // subscript loader, the layer and label stay empty.
            subscript.displayImage(context, path, layer, position);
            subscript.displayText(context, path, label, position);
        }
        return page;
    }

    /** Shows the pages' views, one per pager position. */
    static final class Adapter extends PagerAdapter {
        private final List<View> pages;

        Adapter(List<View> pages) {
            // Holds the list itself, not a copy. Its size at each getCount call is the page count,
            // and each position needs a view of its own.
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so a page matches by
            // identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pages.get(position);
            // The view is built ahead of time and only attached here; destroyItem detaches it, so
            // the same view can be attached again when the pager comes back to it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
