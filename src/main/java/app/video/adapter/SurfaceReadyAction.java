/*
 * Callback that a bound item's video view runs with its SurfaceTexture. It records that view on
 * the bean, then reports the bean and its list position to the adapter's onItemClick, if that is
 * set.
 */
package app.video.adapter;

import android.graphics.SurfaceTexture;

import com.quadevik.comic.mvvm.model.bean.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.VideoItemBinding;

public final class SurfaceReadyAction extends Lambda implements Function1 {
    public final VideoAdapter adapter;
    public final VideoBean bean;
    public final VideoItemBinding binding;
    public final int position;

    @Override
    public Object invoke(Object p) {
        SurfaceTexture texture = (SurfaceTexture) p;
        // Done first because VideoPlayerManager.play returns early unless the bean's video view
        // has a surface texture.
        this.bean.setVideoView(this.binding.video);
        Function2<? super VideoBean, ? super Integer, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            Unit result = (Unit) onItemClick.invoke(this.bean, this.position);
        }

        return Unit.INSTANCE;
    }

    public SurfaceReadyAction(VideoAdapter adapter, VideoBean bean, VideoItemBinding binding, int position) {
        // super(1) passes arity one, matching Function1.
        super(1);
        this.adapter = adapter;
        this.bean = bean;
        this.binding = binding;
        this.position = position;
    }
}
