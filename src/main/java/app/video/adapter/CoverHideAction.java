/*
 * Kotlin zero-argument action that the adapter's onPlay callback runs once playback starts. It
 * hides the item's play thumbnail when that is visible and returns Unit, as Function0 requires.
 */
package app.video.adapter;

import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.VideoItemBinding;

public final class CoverHideAction extends Lambda implements Function0 {
    public final VideoAdapter adapter;
    public final VideoItemBinding binding;

    @Override
    public Object invoke() {
        ImageView view = this.binding.background;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv");
        if (view.getVisibility() == 0) {
            Objects.requireNonNull(this.adapter);
        }

        ImageView ivPlay = this.binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(ivPlay, "binding.ivPlay");
        // Visibility 0 is View.VISIBLE; a thumbnail that is already hidden is left alone.
        if (ivPlay.getVisibility() == 0) {
            ivPlay = this.binding.thumbnail;
            Intrinsics.checkNotNullExpressionValue(ivPlay, "binding.ivPlay");
            ivPlay.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }

    public CoverHideAction(VideoAdapter adapter, VideoItemBinding binding) {
        // super(0) passes the lambda's arity, zero arguments for Function0.
        super(0);
        this.adapter = adapter;
        this.binding = binding;
    }
}
