/*
 * Routes a tap by its target. A non-empty ad url is handed to the system as an ACTION_VIEW intent
 * from the top activity; otherwise a book id opens ComicDetailsActivity.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quadevik.comic.mvvm.model.bean.AD;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity;

import app.util2.ActivityNavigator;

/**
 * What a tap on a banner, a recommend card or an ad does: a comic opens its details page, an ad with an address
 * opens that address.
 */
public final class BannerClickHandler {
    private BannerClickHandler() {
    }

    public static void handleClick(BannerInfo banner) {
        openComic(banner.getBookId());
    }

    public static void handleClick(AD ad) {
        handleClick(ad, "", "");
    }

    /** from names the place of the ad ("floating", ...) and comicId the comic on screen. */
    public static void handleClick(AD ad, String from, String comicId) {
        if (!TextUtils.isEmpty(ad.getUrl())) {
            // With no top activity, a tap on an ad with a url does nothing.
            if (ActivityNavigator.getTopActivity() != null) {
                ActivityNavigator.getTopActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl())));
            }
        } else {
            openComic(ad.getBookId());
        }
    }

    private static void openComic(String bookId) {
        // An empty or null id opens nothing. The id travels in the bundle under the key "id".
        if (!TextUtils.isEmpty(bookId)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bookId);
            ActivityNavigator.startActivityWithBundle(ComicDetailsActivity.class, bundle);
        }
    }
}
