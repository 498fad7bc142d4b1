/*
 * Binds VideoBean items to reused item views and links each bean to playback through callbacks.
 * bindItem resets the cover to visible and the play icon to hidden, registers a surface-ready
 * action that reports the bean to onItemClick, and stores play, pause and stop callbacks on the
 * bean. boundBeans records which bean each root view currently shows, and the callbacks consult it
 * before touching any view. inflateBinding and bindView create the VideoItemBinding that bindItem
 * receives.
 */
package app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

import com.quadevik.comic.mvvm.model.bean.VideoBean;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.VideoItemBinding;
import app.util.StringUtils;
import app.ui.base.BaseBindingAdapter;
import app.ui.base.ItemClickListener;
import com.quadevik.comic.R;

public final class VideoAdapter extends BaseBindingAdapter {
    /**
     * Receives the bean and position once an item's video surface is ready; when null, the
     * surface-ready action does nothing further.
     */
    public Function2<? super VideoBean, ? super Integer, Unit> onItemClick;
    /**
     * Maps each root view to the bean last bound to it; rebinding a reused view overwrites the
     * entry, and weak keys let discarded views be collected.
     */
    private final Map<View, VideoBean> boundBeans = new WeakHashMap<>();

    private boolean isBound(VideoItemBinding binding, VideoBean bean) {
        // Identity comparison, so only the exact bean instance from the latest bind counts.
        return boundBeans.get(binding.root) == bean;
    }

    public VideoAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        VideoItemBinding binding = VideoItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemPumpkinVideoBinding.bind(view)");
        return binding;
    }

    @Override
    public void bindItem(ViewBinding vb, Object data, final int position) {
        final VideoItemBinding binding = (VideoItemBinding) vb;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        final VideoBean bean = (VideoBean) data;
        // Recorded before the callbacks are set, so callbacks from earlier beans on this view
        // already see themselves as stale.
        boundBeans.put(binding.root, bean);
        binding.video.setAvailable(new SurfaceReadyAction(this, bean, binding, position));
        ImageView imageView = binding.background;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
        // A reused view may carry the visibility left by a previous item, so each bind restores
        // the cover to shown and the play icon to hidden.
        imageView.setVisibility(View.VISIBLE);
        imageView = binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlay");
        imageView.setVisibility(View.GONE);
        // The callbacks capture this binding, and the bean keeps them; play, pause and stop only
        // touch the view while it is still bound to this bean.
        bean.setOnVideoSizeChanged(new SizeChangedAction(binding));
        final Function0 playAction = new CoverHideAction(this, binding);
        bean.setOnPlay(new Function0() {
            @Override
            public Object invoke() {
                // Example: view V is bound to bean A, then reused for bean B; A's onPlay finds B
                // in boundBeans and returns without hiding B's play icon.
                if (!isBound(binding, bean)) {
                    return Unit.INSTANCE;
                }
                return playAction.invoke();
            }
        });
        bean.setOnPause(new Function0() {
            @Override
            public Object invoke() {
                if (!isBound(binding, bean)) {
                    return Unit.INSTANCE;
                }
                // Pausing shows both the cover image and the play icon again.
                ImageView imageView = binding.background;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
                imageView.setVisibility(View.VISIBLE);
                imageView = binding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlay");
                imageView.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        });
        bean.setOnStop(new Function0() {
            @Override
            public Object invoke() {
                if (!isBound(binding, bean)) {
                    return Unit.INSTANCE;
                }
                // Stopping restores the same state as pausing.
                ImageView imageView = binding.background;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
                imageView.setVisibility(View.VISIBLE);
                imageView = binding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlay");
                imageView.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        });
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        Intrinsics.checkNotNullParameter(root, "view");
        Intrinsics.checkNotNullParameter(binding, "binding");
        root.setOnClickListener(new ItemClickListener(this, binding, bean, position));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = StringUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_pumpkin_video, parent, false);
        // The view is inflated unattached and added only when asked, so the parent gets it at most
        // once.
        if (attachToRoot) {
            parent.addView(view);
        }

        VideoItemBinding binding = VideoItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemPumpkinVideoBinding.…er, parent, attachToRoot)");
        return binding;
    }
}
