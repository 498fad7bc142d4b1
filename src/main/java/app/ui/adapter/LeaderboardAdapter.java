/*
 * Follows the same inflate-then-bind pattern as the other list adapters. Its only state is each
 * item's isCheck flag, which drives the weight, colour and selected state of the tab together.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.TitleBarBinding;

/**
 * The leaderboard's ranking types, one tab each; the checked one is marked. A tap goes to the item listener through
 * LeaderboardClickListener.
 */
public final class LeaderboardAdapter extends BaseBindingAdapter<TitleBarBinding, LeaderboardBean> {

    public LeaderboardAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public TitleBarBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tab is inflated without attaching and added by hand only when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.item_leaderboard_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return TitleBarBinding.bind(view);
    }

    @Override
    public TitleBarBinding bindView(View itemView) {
        return TitleBarBinding.bind(itemView);
    }

    @Override
    public void bindItem(TitleBarBinding binding, LeaderboardBean item, int position) {
        binding.label.setText(item.getTitle());
        // Bold when checked, normal otherwise; the typeface is set on every bind, so a recycled
        // tab never keeps an earlier bold.
        binding.label.setTypeface(Typeface.defaultFromStyle(item.isCheck() ? Typeface.BOLD : Typeface.NORMAL));
        // The colour follows the same flag: main_accent when checked, tag_normal otherwise.
        binding.label.setTextColor(ContextCompat.getColor(context, item.isCheck() ? R.color.main_accent : R.color.tag_normal));
        // The container's selected state mirrors the flag.
        binding.content.setSelected(item.isCheck());
        // The look depends only on the item's isCheck, so marking a different tab needs the items
        // updated and rebound.
        binding.content.setOnClickListener(new LeaderboardClickListener(this, binding, item, position));
    }
}
