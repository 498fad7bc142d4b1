/*
 * Shows videos built from plain strings as a vertical feed that snaps to one item per page, and
 * drives playback from scrolling and taps. When a scroll settles on a new item, the old bean is
 * stopped and the new one is handed to the shared VideoPlayerManager. Taps pause or resume
 * whatever bean that manager currently holds.
 */
package com.quadevik.comic.mvvm.view.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingAdapter
import app.ui.binding.VideoItemBinding
import app.video.adapter.VideoAdapter
import app.video.adapter.VideoPlayerManager
import com.quadevik.comic.mvvm.model.bean.VideoBean

class PumpkinPlayer(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val adapter: VideoAdapter
    /**
     * Read once at the end of init, before set can supply any data, so later set calls do not
     * change it.
     */
    val itemCount: Int
    fun set(data: List<String>) {
        val list = data.map { VideoBean(it) }
        adapter.setItems(list)
    }

    private var currentPosition = 0

    init {
        layoutManager = LinearLayoutManager(context)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = VideoAdapter(context)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val position = manager.findFirstCompletelyVisibleItemPosition()

                    // A position of -1 means no item is fully visible, and it is skipped. For
                    // example, settling from item 0 onto item 1 stops item 0, plays item 1 and
                    // stores 1.
                    if (position >= 0 && position != currentPosition) {
                        // 停止当前视频
                        (adapter.items.getOrNull(currentPosition) as? VideoBean)?.onStop?.invoke()

                        // 播放新视频
                        val newBean = adapter.items[position] as VideoBean
                        VideoPlayerManager.INSTANCE.play(newBean)
                        currentPosition = position
                    }
                }
            }
        })
        adapter.listener = object : BaseBindingAdapter.OnItemClickListener<VideoItemBinding, VideoBean> {
            override fun onItemClick(
                view: View?,
                binding: VideoItemBinding,
                data: VideoBean,
                position: Int,
            ) {
                // Toggles the manager's current bean rather than the tapped one, and does nothing
                // until the manager reports it is prepared.
                if (VideoPlayerManager.prepared) {
                    VideoPlayerManager.currentBean?.let {
                        if (VideoPlayerManager.mediaPlayer?.isPlaying == true) {
                            VideoPlayerManager.mediaPlayer?.pause()
                            it.onPause?.invoke()
                        } else {
                            VideoPlayerManager.mediaPlayer?.start()
                            it.onPlay?.invoke()
                        }
                    }
                }
            }
        }
        // Only position 0 starts playback here. Because currentPosition also starts at 0, the
        // scroll listener will not replay it until the user moves away and back.
        adapter.onItemClick = { videoBean, i ->
            if (i == 0) {
                VideoPlayerManager.INSTANCE.play(videoBean)
            }
        }
        // The private adapter field shadows RecyclerView's adapter property inside this class, so
        // it is attached with an explicit setAdapter call.
        this@PumpkinPlayer.setAdapter(adapter)
        this.itemCount = adapter.itemCount
    }
}
