/*
 * Opens DownloadComicReadActivity for one downloaded comic when its row is clicked, after
 * recording the click with ClickTracker.
 */
package app.comic.download.adapter;

import android.os.Bundle;
import android.view.View;

import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.quadevik.comic.mvvm.view.activity.DownloadComicReadActivity;

import app.track.core.click.ClickTracker;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;

public final class DownloadComicClickListener implements View.OnClickListener {
    public final DownloadComicBean bean;

    public DownloadComicClickListener(DownloadComicBean downloadComicBean) {
        this.bean = downloadComicBean;
    }

    @Override
    public final void onClick(View view) { ClickTracker.track(view);
        Bundle bundle = new Bundle();
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // The bean travels as a JSON string from AnalyticsHelper.toJson under the "DATA" key, so
        // the opened activity receives a string to parse rather than the object itself.
        bundle.putString("DATA", AnalyticsHelper.toJson(this.bean));
        ActivityNavigator navigator = ActivityNavigator.instance;
        ActivityNavigator.startActivityWithBundle(DownloadComicReadActivity.class, bundle);
    }
}
