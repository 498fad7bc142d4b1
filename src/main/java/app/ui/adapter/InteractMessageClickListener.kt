/*
 * Opens the comment details for an interaction message when its row is tapped, first marking the
 * message as read on the server if it is still unread. The mark-read request runs on an IO thread
 * with its result delivered on the main thread. On success, the local flag, the row's divider and
 * the owner's listener are updated. The details screen opens at once, without waiting for that
 * request. With no network, the request is skipped and an event with code 99 is posted.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.track.core.click.ClickTracker
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.model.ErrorEvent
import app.util2.ActivityNavigator
import app.ui.binding.CommentItemBinding
import com.quadevik.comic.mvvm.model.bean.message.InteractMessage
import com.quadevik.comic.mvvm.view.activity.ComicCommentDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class InteractMessageClickListener(private val owner:InteractMessageAdapter, private val message: InteractMessage, private val binding:CommentItemBinding):View.OnClickListener {
    override fun onClick(v: View) {
        ClickTracker.track(v)
        if (message.isRead != 1){
            val observable: Observable<Bean<Any>> = owner.itemHelper.markRead(message.id)
            val callback = object : ResultCallback<Bean<Any>> {
                override fun onSuccess(bean: Bean<Any>) {
                    if (bean.code == 200) {
                        // The flag is set before counting so this message counts as read; e.g.
                        // with five items of which two were unread, the listener receives 1.
                        message.isRead = 1
                        binding.divider.visibility = View.GONE
                        // Every item in owner.items is cast to InteractMessage, so the list must
                        // hold only that type.
                        owner.listener?.onItemClick(owner.items.sumOf {
                            (if ((it as InteractMessage).isRead == 1) 0 else 1).toInt()
                        })
                    }
                }

                override fun onError(throwable: Throwable) {

                }

            }

            //网络状态
            val netWorkState =
                owner.context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            //获取活动网络信息
            val activeNetworkInfo = netWorkState.activeNetworkInfo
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

        // The details screen gets commentId and replyId as string extras; this runs for read and
        // unread messages alike.
        val bundle = Bundle()
        bundle.putString("commentId",message.commentId)
        bundle.putString("replyId",message.replyId)
        ActivityNavigator.startActivityWithBundle(ComicCommentDetailsActivity::class.java,bundle)
    }

}
