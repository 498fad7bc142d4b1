/*
 * ReplyViewHolder fills one list row from a Reply: avatar, name, level badge, friendly time, like
 * icon and count, and the reply text with the addressee's name coloured. The like area only acts
 * when commentState is set and its canVibrate() allows it. It then vibrates briefly, checks
 * connectivity, and sends starReply on the io scheduler. The data and views change on the main
 * thread only after a response with code 200; when offline, an ErrorEvent is posted to EventBus
 * instead. createBinding resolves every required child view by ID or throws, and content clicks
 * are passed to actionListener with the current adapter position.
 */
package app.comment.detail.holder

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.comment.Reply
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.RoundImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.CommentRepositoryImpl
import app.ui.base.BaseDataItem
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.model.ErrorEvent
import app.util2.DateUtils
import app.ui.binding.ChapterItemBinding2
import com.bumptech.glide.Glide
import app.track.core.click.ClickTracker
import org.greenrobot.eventbus.EventBus

/**
 * getLayoutId returns layoutId, which defaults to item_reply. Any other layout passed in must
 * contain every ID that createBinding looks up, and its root must be a LinearLayout.
 */
class ReplyViewHolder(data: Reply, @LayoutRes private val layoutId: Int = R.layout.item_reply) :
    BaseDataItem<Reply, ChapterItemBinding2>(data) {
    /**
     * Each holder builds its own repository, and only its commentApi is used, for starReply.
     */
    val repository = CommentRepositoryImpl()

    // 子元素的点击事件
    var actionListener: ReplyActionListener? = null
    /**
     * When this is null, a click on the like area is tracked but does nothing else: no vibration
     * and no request.
     */
    var commentState: CommentDetailsHolder.VibrationGate? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Listeners are cleared before binding, so if data is null the reused view keeps no
        // handlers from an earlier reply.
        binding.lockLayout.setOnClickListener(null)
        binding.contentView.setOnClickListener(null)
        data?.let { data: Reply ->
            Glide.with(context)
                .load(data.fromAvatar)
                .placeholder(R.drawable.ic_default_avatar_middle)
                .into(binding.iconImageView)
            val userName = binding.dateTextView
            userName.text = data.fromName
            // Levels 1 and below hide the badge. Level 5 shows bg_master, and every other level
            // above 1 shows bg_waiter; for example, level 3 shows a visible bg_waiter.
            if (data.level > 1) {
                if (data.level == 5) {
                    binding.cacheImageView.setImageResource(R.drawable.bg_master)
                } else {
                    binding.cacheImageView.setImageResource(R.drawable.bg_waiter)
                }
                binding.cacheImageView.visibility = View.VISIBLE
            } else {
                binding.cacheImageView.visibility = View.GONE
            }
            // 设置评论时间
            val time = binding.byteTextView
            time.text = DateUtils.instance.getFriendlyTime(data.replyTime)
            // 设置点赞状态
            if (data.isLike() == 1) {
                binding.artImageView.setImageResource(R.drawable.ic_like)
            } else {
                binding.artImageView.setImageResource(R.drawable.ic_dislike)
            }
            val likeCount = binding.pageTextView
            // The count from the server is shown unclamped here, while the like path below clamps
            // it to 9999.
            likeCount.text = data.likeCount.toString()
            // 设置点赞回调
            binding.lockLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickTracker.track(v)
                    commentState?.let { state ->
                        // 检查是否可以操作
                        if (state.canVibrate()) {
                            val vibrator =
                                context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (vibrator.hasVibrator()) {
                                // On API 26 and above, a 20 ms one-shot VibrationEffect at default
                                // amplitude is used; older versions fall back to vibrate(long)
                                // with the same 20 ms.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(
                                        VibrationEffect.createOneShot(
                                            20,
                                            VibrationEffect.DEFAULT_AMPLITUDE
                                        )
                                    )
                                } else {
                                    vibrator.vibrate(20)
                                }
                            }

                            // like is the target state, the opposite of the current one: an isLike
                            // of 1 sends false (unlike), and any other value sends true.
                            val like = data.isLike() != 1
                            // The !! throws if the reply has no id, so the request is never built
                            // in that case.
                            val observable = repository.commentApi.starReply(data.id!!, like)
                            val resultCallback: ResultCallback<Bean<Any>> =
                                object : ResultCallback<Bean<Any>> {
                                    override fun onSuccess(result: Bean<Any>) {
                                        // Nothing changes before the server answers, and a non-200
                                        // code or an error (onError is empty) leaves the icon and
                                        // count as they were.
                                        if (result.code == 200) {
                                            // 设置点赞状态
                                            if (like) {
                                                data.setLike(1)
                                                binding.artImageView.setImageResource(R.drawable.ic_like)
                                                // The stored count keeps growing while the display
                                                // is capped; for example, a stored 9999 becomes
                                                // 10000 but "9999" is shown.
                                                data.likeCount = data.likeCount + 1 //赞+1
                                                val likeCount = binding.pageTextView
                                                likeCount.text = Math.min(
                                                    data.likeCount,
                                                    9999
                                                ).toString() // 显示的点赞数最多为9999
                                            } else {
                                                data.setLike(0)
                                                binding.artImageView.setImageResource(R.drawable.ic_dislike)
                                                data.likeCount = data.likeCount - 1 //赞-1
                                                // This keeps the count from going negative: a count
                                                // of 0 that is decremented to -1 is reset to 0.
                                                if (data.likeCount < 0) {
                                                    data.likeCount = 0
                                                }
                                                val likeCount = binding.pageTextView
                                                likeCount.text = data.likeCount.toString()
                                            }
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                    }
                                }
                            // Connectivity is checked after the callback is built and before
                            // subscribing, so with no usable network no request is made at all.
                            val connectivityManager =
                                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val networkInfo = connectivityManager.activeNetworkInfo
                            if (networkInfo != null && networkInfo.isAvailable) {
                                // subscribeOn puts the network call on the io scheduler, and
                                // observeOn delivers onSuccess on the main thread, where it may
                                // touch views.
                                observable.observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(ResultObserver(resultCallback))
                            } else {
                                // A code of 99 with a null payload is posted for whatever
                                // subscribes to ErrorEvent.
                                val errorEvent = ErrorEvent<Any?>(99, null)
                                EventBus.getDefault().post(errorEvent)
                            }
                        }
                    }
                }
            })
            // SpannableString 内容回复某人的评论
            var at = " @${data.toName} "
            val contentResponse =
                if (!data.toId.isNullOrEmpty()) "回复" + at + "：" + data.content else data.content!!
            val spannableString = SpannableString(contentResponse)
            // The highlight is applied only when the " @toName " text is present in the displayed
            // string; otherwise the content has no span.
            val index = contentResponse.indexOf(at, startIndex = 0)
            // When toId is empty, the text is the bare content, but it is still coloured if that
            // content happens to contain " @toName ".
            if (index >= 0) {
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the name later
                // does not take the colour.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_00d5c56
                        )
                    ), index, index + at.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val content = binding.titleTextView
            content.text = spannableString
            binding.contentView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickTracker.track(v)
                    // adapterPosition is read when the click happens, not at bind time, so the
                    // listener gets the row's current position.
                    actionListener?.onItemChildClick(v, binding, data, host.adapterPosition)
                }
            })
        }
    }

    /**
     * 从当前View中查找各子控件并生成绑定对象
     *
     * @param view 需要被ViewHolder进行绑定的View
     */
    override fun createBinding(view: View): ChapterItemBinding2 {
        // 记录正在查找的控件ID，缺失时用于报错
        var missingId = R.id.badgeImage
        // Each step sets missingId before its lookup, so when a lookup returns null the error
        // names exactly that ID.
        val badge = view.findViewById<ImageView?>(R.id.badgeImage)
        if (badge != null) {
            missingId = R.id.divider
            val divider = view.findViewById<ImageView?>(R.id.divider)
            if (divider != null) {
                // The root view itself is cast to LinearLayout and passed as both the first and
                // the fourth binding argument. A root of another type throws ClassCastException
                // instead of the missing-view error.
                val leftPanel = view as LinearLayout
                missingId = R.id.rightPanel
                val rightPanel = view.findViewById<LinearLayout?>(R.id.rightPanel)
                if (rightPanel != null) {
                    missingId = R.id.roundImage
                    val roundImage = view.findViewById<RoundImageView?>(R.id.roundImage)
                    if (roundImage != null) {
                        missingId = R.id.infoText
                        val infoText = view.findViewById<TextView?>(R.id.infoText)
                        if (infoText != null) {
                            missingId = R.id.tagText
                            val tagText = view.findViewById<TextView?>(R.id.tagText)
                            if (tagText != null) {
                                missingId = R.id.label
                                val label = view.findViewById<TextView?>(R.id.label)
                                if (label != null) {
                                    missingId = R.id.titleText
                                    val contentText = view.findViewById<TextView?>(R.id.titleText)
                                    if (contentText != null) {
                                        return ChapterItemBinding2(
                                            leftPanel,
                                            badge,
                                            divider,
                                            leftPanel,
                                            rightPanel,
                                            roundImage,
                                            infoText,
                                            tagText,
                                            label,
                                            contentText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its full resource name for the exception
        // message.
        val resourceName =
            view.resources.getResourceName(missingId)
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    // 评论按钮点击自定义接口
    interface ReplyActionListener {
        /**
         * This is called from the content view's click handler with the row's binding, its Reply
         * and the adapter position at click time.
         */
        fun onItemChildClick(
            view: View,
            binding: ChapterItemBinding2,
            data: Reply,
            adapterPosition: Int
        )
    }
}
