/*
 * Turns touch gestures on the comic reader's list into reader actions. A tap first closes an open
 * menu or panel. Otherwise the tap scrolls by two thirds of the screen or toggles settings,
 * depending on which third of the screen was touched. A fast vertical fling or a long vertical
 * drag hides the settings, menu and panel. The first long drag also sends one analytics event.
 * Every action reads or writes fields on the shared activity.
 */
package app.comic.details.callbacks;

import android.view.MotionEvent;

import app.util2.AnalyticsHelper;
import app.util.StringUtils;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2;
import com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.comic.core.config.AppConfig;
import app.pay.Analytics;

public final class ComicReadGestureListener implements ComicReadRecyclerView.GestureListener {
    public final ComicReadActivityV2 activity;

    public ComicReadGestureListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override // com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView.GestureListener
    public void onScreenTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Menu is checked before panel, so one tap closes at most one of them and never scrolls at
        // the same time.
        if (this.activity.menuVisible) {
            ComicReadActivityV2.hideMenu(this.activity);
        } else if (this.activity.panelVisible) {
            ComicReadActivityV2.hidePanel(this.activity);
        } else {
            float y = event.getY();
            // Screen split into thirds: top scrolls up, middle toggles settings, bottom scrolls down
            float screenThird = ((float) AppConfig.screenHeight) / 3.0f;
            if (y < screenThird) {
                // Scrolls up by two thirds of the screen height, truncated to int; with
                // screenHeight 1800 a third is 600 and the scroll is -1200 px.
                ComicReadActivityV2.getBinding(this.activity).recyclerView.smoothScrollBy(0, (int) (-(2.0f * screenThird)));
                // Marks that the user moved the list, which the fling and scroll handlers also
                // set.
                this.activity.userScrolled = true;
            } else if (y < screenThird * 2.0f) {
                if (this.activity.settingsVisible) {
                    this.activity.hideSettings();
                } else {
                    this.activity.showSettings();
                }
            } else {
                ComicReadActivityV2.getBinding(this.activity).recyclerView.smoothScrollBy(0, (int) (screenThird * 2.0f));
                this.activity.userScrolled = true;
            }
        }
    }

    @Override // com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView.GestureListener
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Only vertical speed counts, in either direction; a fling of -2500 px/s qualifies and one
        // of 1500 does not.
        if (Math.abs(velocityY) > 2000) {
            this.activity.hideSettings();
            ComicReadActivityV2.hideMenu(this.activity);
            ComicReadActivityV2.hidePanel(this.activity);
        }
    }

    @Override // com.quadevik.comic.mvvm.view.widget.ComicReadRecyclerView.GestureListener
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Compares the drag's start event with the current one, so a drag only acts once its total
        // vertical travel exceeds 200 px.
        if (Math.abs(e2.getY() - e1.getY()) > 200) {
            // scrollCount stays nonzero after the first increment, so the ReadPageClick event is
            // sent at most once per activity.
            if (this.activity.scrollCount == 0) {
                ComicReadActivityV2 comicReadActivityV2 = this.activity;
                comicReadActivityV2.scrollCount = comicReadActivityV2.scrollCount + 1;
                Map<String, String> params = StringUtils.newLinkedMap("readScroll", "attr", "readScroll", this.activity.pageName);
                UserInfo userInfo = AppConfig.userInfo;
                // With no user info the ternary yields a null Integer, and String.valueOf turns it
                // into the text "null".
                params.put("userVip", String.valueOf(userInfo != null ? Integer.valueOf(userInfo.getIsvip()) : null));
                JSONObject param = new JSONObject(params);
                // Common params are merged into the JSON before tracking, so the event carries
                // them along with attr, pageName and userVip.
                AnalyticsHelper.addCommonParams(param);
                Analytics.track("ReadPageClick", param);
                String unused = this.activity.pageName;
            }
            this.activity.hideSettings();
            ComicReadActivityV2.hideMenu(this.activity);
            ComicReadActivityV2.hidePanel(this.activity);
            this.activity.userScrolled = true;
        }
    }
}
