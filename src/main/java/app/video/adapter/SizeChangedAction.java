/*
 * Applies a reported video size to the item's video view through its ConstraintLayout params.
 */
package app.video.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.VideoItemBinding;

/**
 * Runs when the video's size is known ("width:height", from SizeChangeListener): the item's video view takes that
 * ratio, so the video keeps its shape inside the item.
 */
public final class SizeChangedAction extends Lambda implements Function1 {
    public final VideoItemBinding binding;

    public SizeChangedAction(VideoItemBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object p) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.video.getLayoutParams();
        // p must be a ratio string such as "16:9"; setLayoutParams then makes the layout apply it.
        params.dimensionRatio = (String) p;
        binding.video.setLayoutParams(params);
        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
