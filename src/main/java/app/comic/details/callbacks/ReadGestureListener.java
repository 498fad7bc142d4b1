/*
 * Reacts to gestures on the offline comic reader's recycler view. A fast vertical fling, or a drag
 * of more than 200 px, hides the top and bottom bars and both panels. The first such drag also
 * sends one analytics event. A tap first closes whichever panel is open. Otherwise the tap's
 * height on screen chooses between scrolling up, toggling the bars and scrolling down. All state
 * is read from and written to the activity's fields.
 */
package app.comic.details.callbacks;

import android.view.MotionEvent;

import app.util2.AnalyticsHelper;
import app.comic.core.config.AppConfig;
import app.pay.Analytics;
import app.ui.binding.ComicReadBinding;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.DownloadComicReadActivity;
import com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ReadGestureListener implements ComicReadRecyclerView.GestureListener {
    public final DownloadComicReadActivity activity;

    public ReadGestureListener(DownloadComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // The sign is dropped, so upward and downward flings count alike. Only vertical speed
        // above 2000 triggers the hide.
        if (Math.abs(velocityY) > (float) 2000) {
            activity.hideTopAndBottomBars();
            DownloadComicReadActivity.hideProgressPanel(activity);
            DownloadComicReadActivity.hideBrightnessPanel(activity);
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Measures vertical travel from the gesture's first event to the current one, not the
        // per-call distanceY. Short drags therefore leave the bars as they are.
        if (Math.abs(e2.getY() - e1.getY()) > (float) 200) {
            DownloadComicReadActivity activity = this.activity;
            int i = activity.currentIndex;
            // The first long scroll is reported once
            if (i == 0) {
                i++;
                activity.currentIndex = i;
                String TAG = "ReadPageClick";
                Intrinsics.checkNotNullParameter("readScroll", "attr");
                Map map = new LinkedHashMap();
                map.put("readScroll", null);
                AppConfig appConfig = AppConfig.INSTANCE;
                UserInfo u = AppConfig.userInfo;
                // With no user info, the ternary yields a null Integer and String.valueOf stores
                // the text "null" rather than a null value.
                map.put("userVip", String.valueOf(u != null ? Integer.valueOf(u.getIsvip()) : null));
                JSONObject obj = new JSONObject(map);
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                AnalyticsHelper.addCommonParams(obj);
                Analytics.track(TAG, obj);
                Objects.requireNonNull(this.activity);
            }
            activity.hideTopAndBottomBars();
            DownloadComicReadActivity.hideProgressPanel(this.activity);
            DownloadComicReadActivity.hideBrightnessPanel(this.activity);
            Objects.requireNonNull(this.activity);
        }
    }

    @Override
    public void onScreenTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An open progress panel takes precedence over the brightness panel. Each tap closes at
        // most one panel and does no paging.
        if (this.activity.bottomBooBooVisible) {
            DownloadComicReadActivity.hideProgressPanel(this.activity);
            return;
        }
        if (this.activity.brightVisible) {
            DownloadComicReadActivity.hideBrightnessPanel(this.activity);
            return;
        }
        // Top third scrolls up, middle third toggles the bars, bottom third scrolls down
        float y = event.getY();
        AppConfig appConfig = AppConfig.INSTANCE;
        // For example, with a screen height of 1800 the third is 600. A tap at y=300 scrolls up
        // 1200 px, y=900 toggles the bars, and y=1500 scrolls down 1200 px.
        float oneThirdScreenHeight = AppConfig.screenHeight / 3.0F;
        if (y < oneThirdScreenHeight) {
            // A negative dy scrolls toward earlier pages by two thirds of the screen.
            DownloadComicReadActivity.getBinding(this.activity).crrv.smoothScrollBy(0, (int) (-oneThirdScreenHeight * 2));
            Objects.requireNonNull(this.activity);
        } else if (y < 2 * oneThirdScreenHeight) {
            if (this.activity.topBooBooVisible) {
                this.activity.hideTopAndBottomBars();
            } else if (!this.activity.topBooBooVisible) {
                // The flag is set before the animation starts, so the next middle tap takes the
                // hide branch.
                this.activity.topBooBooVisible = true;
                ((ComicReadBinding) this.activity.getBinding()).topFl.animate().translationY(0.0f).alpha(1.0f).start();
                ((ComicReadBinding) this.activity.getBinding()).bottomLl.animate().translationY(0.0f).alpha(1.0f).start();
                // Leave fullscreen mode
                this.activity.getWindow().clearFlags(1024);
            }
        } else {
            DownloadComicReadActivity.getBinding(this.activity).crrv.smoothScrollBy(0, (int) (oneThirdScreenHeight * 2));
            Objects.requireNonNull(this.activity);
        }
    }
}
