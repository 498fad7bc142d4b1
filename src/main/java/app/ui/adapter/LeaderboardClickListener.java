/*
 * Records a click on a leaderboard row with ClickTracker, then passes the view, binding,
 * LeaderboardBean and position to the LeaderboardAdapter's item listener if one is set.
 */
package app.ui.adapter;

import android.view.View;

import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;

import app.ui.binding.TitleBarBinding;
import app.ui.base.BaseBindingAdapter;
import app.track.core.click.ClickTracker;

public final
class LeaderboardClickListener implements View.OnClickListener {
    public LeaderboardClickListener(LeaderboardAdapter adapter, TitleBarBinding holder, LeaderboardBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        // The adapter's listener is fetched at click time, so replacing it after binding takes
        // effect for rows already shown.
        BaseBindingAdapter.OnItemClickListener<TitleBarBinding, LeaderboardBean> itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder, bean, position);
        }
    }

    public final LeaderboardAdapter adapter;
    public final TitleBarBinding holder;
    public final LeaderboardBean bean;
    public final int position;
}
