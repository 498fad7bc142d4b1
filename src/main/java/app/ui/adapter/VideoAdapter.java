/*
 * Binds string items into video player rows. bindItem sets the player's scale type and, if an
 * OnBindListener is set, hands it the first row's binding. It then marks the play button as
 * playing and hides it, shows the shadow view, and installs a PlayPauseClickListener for that
 * binding on the overlay.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingAdapter;
import app.ui.binding.PlayerBinding;
import app.util.StringUtils;
import com.quadevik.comic.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视频播放
 */
public final class VideoAdapter extends BaseBindingAdapter {
    /**
     * Called from bindItem only for position 0; null means there is no callback.
     */
    public OnBindListener listener;

    public VideoAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PlayerBinding bind = PlayerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemVideoBinding.bind(view)");
        return bind;
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public void bindItem(ViewBinding viewBinding, Object data, int position) {
        PlayerBinding binding = (PlayerBinding) viewBinding;
        String text = (String) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(text, "data");
        binding.videoView.setScaleType(102);
        OnBindListener onBindListener = this.listener;
        // Only row 0 is reported, and it is reported again each time that row is bound.
        if (onBindListener != null && position == 0) {
            Intrinsics.checkNotNull(onBindListener);
            onBindListener.onBind(binding);
        }
        // The button is set to playing before it is hidden, so its state is already set whenever
        // it is shown again.
        binding.playButton.setPlaying(true);
        View playButtonView = binding.playButton;
        Intrinsics.checkNotNullExpressionValue(playButtonView, "binding.ppv");
        playButtonView.setVisibility(View.GONE);
        View bv = binding.shadowView;
        Intrinsics.checkNotNullExpressionValue(bv, "binding.bv");
        bv.setVisibility(View.VISIBLE);
        binding.overlayView.setOnClickListener(new PlayPauseClickListener(binding));
    }

    @Override // app.base.adapter.BaseBindingAdapter
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = StringUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_video, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        PlayerBinding bind = PlayerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemVideoBinding.inflate…ater,parent,attachToRoot)");
        return bind;
    }

    /**
     * Receives the binding of row 0, which gives the caller access to that row's player views.
     */
    public interface OnBindListener {
        void onBind(PlayerBinding playerBinding);
    }
}
