/*
 * Binds one comment-and-book item to an ArticleItemBinding2 row. initView first fills the
 * commenter's avatar, name, level badge, time, chapter source and text from data.comment, then the
 * book's cover, title, tags and description from data.book. Clicking the favorite icon runs only
 * when the optional VibrationGate allows it: the phone vibrates briefly, and the follow or
 * unfollow endpoint of a BookLikeRepository is picked from the book's current isLike state. A 200
 * response shows a toast and posts an EventBus ErrorEvent, and with no available network a
 * different ErrorEvent is posted instead of sending a request.
 */
package app.comment.detail.holder

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.api.BookLikeRepository
import app.ui.base.BaseDataItem
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.util.ContextHelper
import app.util.StringUtils
import app.util2.DateUtils
import app.tag.model.TagItem
import app.ui.binding.ArticleItemBinding2
import app.util2.ActivityNavigator
import app.track.core.click.ClickTracker
import app.model.ErrorEvent
import com.bumptech.glide.Glide
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.comment.CommentDetails
import com.quadevik.comic.mvvm.view.activity.ComicDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * layoutRes defaults to R.layout.article_item_2 and is returned by getLayoutId, so another layout
 * works only if its view ids match what ArticleItemBinding2.bind expects.
 */
class CommentDetailsHolder(details: CommentDetails, var layoutRes: Int = R.layout.article_item_2) :
        BaseDataItem<CommentDetails, ArticleItemBinding2>(details) {

    /**
     * Each holder creates its own repository, and its api supplies the Observables for follow and
     * unfollow.
     */
    val repository = BookLikeRepository()
    /**
     * When null, a click on the favorite icon only records the click; when set, canVibrate decides
     * whether the whole vibrate-and-toggle path runs.
     */
    var listener: VibrationGate? = null

    override fun initView() {
        data?.comment?.run {
            Glide.with(context).load(userAvatar)
                    .placeholder(R.mipmap.profile_default_avatar)
                    .into(binding.roundImage)
            binding.countText.text = userName
            // Levels above 1 show a badge: level 5 gets the big VIP icon, and levels 2 to 4 or
            // above 5 get the small one (for example level 7 shows small); level 1 or below hides
            // the badge.
            if (level > 1) {
                binding.thumbImage.setImageResource(
                        if (level == 5) {
                            R.mipmap.ic_comment_vip_big
                        } else {
                            R.mipmap.ic_comment_vip_small
                        }
                )
                binding.thumbImage.visibility = View.VISIBLE
            } else {
                binding.thumbImage.visibility = View.GONE
            }
            binding.summaryText.text = DateUtils.instance.getFriendlyTime(commentTime)
            // The source line is only set when a chapter id exists; otherwise timeText is
            // cleared.
            if (!chapterId.isNullOrEmpty()) {
                val string = "来自：$chapterTitle"
                val spannable = SpannableString(string)
                // The span colors only the title with colorTextWeak and leaves the prefix in the
                // default color; for a title "Ch 3" it runs from the prefix length to the prefix
                // length plus 4.
                val index = string.indexOf(chapterTitle!!, 0, false)
                if (index >= 0) {
                    spannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTextWeak)),
                            index,
                            index + chapterTitle!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.timeText.text = spannable
            } else {
                binding.timeText.text = ""
            }
            binding.subtitleText.text = content
        }
        data?.book?.run {
            Glide.with(context).load(getvThumb()).into(binding.badgeImage)
            binding.titleText.text = title
            // Only a value of 1 shows the followed icon; any other value shows the not-followed
            // icon.
            if (isLike() == 1) {
                binding.imageOne.setImageResource(R.mipmap.icon_menu_yes)
            } else {
                binding.imageOne.setImageResource(R.mipmap.icon_menu_no)
            }
            binding.imageOne.setOnClickListener {
                ClickTracker.track(it)
                listener?.run {
                    if (this.canVibrate()) {
                        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (vibrator.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                // This is a 20 ms one-shot; on API 26 and up amplitude -1 is the
                                // platform default amplitude, and older versions use the plain
                                // duration overload.
                                vibrator.vibrate(VibrationEffect.createOneShot(20, -1))
                            } else {
                                vibrator.vibrate(20)
                            }
                        }
                        // isLike is the target state, the inverse of the current one: a current
                        // value of 1 gives false and calls unfollowComic, and anything else gives
                        // true and calls followComic. This handler does not change the book's
                        // isLike value or the icon.
                        val isLike = isLike() != 1
                        val observable = when(isLike) {
                            true -> repository.api.followComic(id!!)
                            false -> repository.api.unfollowComic(id!!)
                        }
                        // This local shadows the holder's listener field inside this block. Only a
                        // response with code 200 triggers the toast and the event, and the event
                        // code, 108 or 109, follows the direction of the change and carries the
                        // book id.
                        val listener = object : ResultCallback<Bean<String>> {
                            override fun onSuccess(data: Bean<String>) {
                                if (data.code == 200) {
                                    if (isLike) {
                                        ContextHelper.showToast(context.getString(R.string.favorite_add)?.let { StringUtils.format(it, "lf") } ?: "")
                                        EventBus.getDefault().post(ErrorEvent(108,
                                                id))
                                    } else {
                                        ContextHelper.showToast(context.getString(R.string.favorite_remove)?.let { StringUtils.format(it, "lf") } ?: "")
                                        EventBus.getDefault().post(ErrorEvent(109,
                                                id))
                                    }
                                }
                            }

                            override fun onError(t: Throwable) {

                            }
                        }
                        // Without an active, available network, no request is made: onError is
                        // called directly and an ErrorEvent with code 99 and no id is posted.
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (manager.activeNetworkInfo?.isAvailable != true) {
                            listener.onError(Throwable())
                            EventBus.getDefault().post(ErrorEvent(99,
                                    null))
                        } else {
                            // The request is subscribed on the io scheduler and its result
                            // delivered on the main thread, so the toast in onSuccess runs on the
                            // UI thread.
                            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                    .subscribe(ResultObserver(listener))
                        }
                    }
                }
            }
            // When categories is null this block is skipped, and tagView keeps whatever tags it
            // was given earlier.
            categories?.run {
                val tags = ArrayList<TagItem>()
                for (index in 0 until this.size) {
                    TagItem(this[index]).run {
                        // These fields are set per tag: end takes the tag's background drawable
                        // and start a resolved color.
                        end = R.drawable.corner_default
                        start = ContextCompat.getColor(context, R.color.colorTextInfo)
                        tags.add(this)
                    }
                }
                binding.tagView.tags = tags
            }
            binding.authorText.text = describe
            binding.contentLayout.setOnClickListener {
                ClickTracker.track(it)
                // Inside Bundle().apply the receiver is the Bundle, so this@run is needed to reach
                // the book's id, which is stored under the key "id".
                ActivityNavigator.startActivityWithBundle(ComicDetailsActivity::class.java, Bundle().apply { putString("id", this@run.id) })
            }
        }
    }

    /**
     * The view passed in must come from a layout whose ids match ArticleItemBinding2.
     */
    override fun createBinding(view: View): ArticleItemBinding2 {
        return ArticleItemBinding2.bind(view)
    }

    interface VibrationGate {
        fun canVibrate() : Boolean
    }

    override fun getLayoutId(): Int =
        layoutRes
}
