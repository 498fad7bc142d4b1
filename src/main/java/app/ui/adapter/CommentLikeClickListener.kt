/*
 * Handles a tap on a comment's like control. When the holder has ad info, it vibrates briefly and
 * asks the comment repository to flip the like state. A successful change is announced over the
 * EventBus. The request runs on an IO thread and its result comes back on the main thread through
 * ResultObserver. When adInfo is null, the login screen opens instead.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.track.core.click.ClickTracker
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.model.ErrorEvent
import app.ui.binding.ComicInfoBinding
import app.comic.core.mvvm.view.util.AccountNavigator
import com.quadevik.comic.mvvm.model.bean.comment.Comment
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CommentLikeClickListener(private val comment: Comment, private val rowHolder: AdvertisementViewModel, binding:ComicInfoBinding):View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v)
        rowHolder.adInfo?.run {
            (rowHolder.context?.getSystemService(
                Context.VIBRATOR_SERVICE
            ) as Vibrator).run {
                // Vibration is skipped on devices without a vibrator; API 26 and later need a
                // VibrationEffect, while older releases take a plain 20 ms duration.
                if (hasVibrator()) //判断手机硬件是否有振动器
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        vibrate(
                            VibrationEffect.createOneShot(
                                20,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )  //开启振动器
                    else vibrate(20)
            }
            // The request asks for the opposite of the current state: isLike 1 gives liked false
            // (unlike), and any other value, including 0, gives true.
            val liked = comment.isLike != 1
            // comment.id must be non-null here, or the !! throws before any request is made.
            val observable: Observable<Bean<Any>> = rowHolder.commentRepository.setLiked(comment.id!!, liked)
            val callback = object : ResultCallback<Bean<Any>> {
                override fun onSuccess(bean: Bean<Any>) {
                    // Only a response code of 200 counts. The comment's own isLike is not changed
                    // here; only code 126 (liked) or 127 (unliked) is posted with the comment id.
                    if (bean.code == 200) {
                        if (liked)
                            EventBus.getDefault().post(ErrorEvent(126,comment.id))
                        else
                            EventBus.getDefault().post(ErrorEvent(127,comment.id))
                    }

                }

                override fun onError(throwable: Throwable) {
                }

            }

            //网络状态
            val netWorkState =
                rowHolder.appContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            //获取活动网络信息
            val activeNetworkInfo = netWorkState.activeNetworkInfo
            // A missing active network and one reported unavailable are both treated as offline:
            // the callback's error path runs and code 99 is posted instead of sending the request.
            if (activeNetworkInfo?.isAvailable == true){
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultObserver(callback))
            } else{
                callback.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            }
        }
            ?: AccountNavigator.INSTANCE.openLogin(rowHolder.context)
    }

}
