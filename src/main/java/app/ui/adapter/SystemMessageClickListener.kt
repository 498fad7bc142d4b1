/*
 * Handles a tap on one system message row: an unread message is marked read on the server, and
 * every tap opens MessageDetailsActivity with the message as JSON. The read request is
 * asynchronous, so the details screen opens at once, before any result. When the request answers
 * with code 200, the row's divider view is hidden and the adapter's listener gets a fresh unread
 * count. Without an active network, no request is subscribed and an ErrorEvent with code 99 is
 * posted on the default EventBus.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.ui.binding.AvatarItemBinding
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage
import com.quadevik.comic.mvvm.view.activity.MessageDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import app.base.core.mvvm.ResultCallback
import app.base.core.mvvm.ResultObserver
import app.model.ErrorEvent
import app.util2.ActivityNavigator
import app.util2.AnalyticsHelper
import app.track.core.click.ClickTracker

class SystemMessageClickListener(val adapter: SystemMessageAdapter,val message: SystemMessage,private val binding: AvatarItemBinding) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ClickTracker.track(view)
        // Only a message whose read flag is not 1 triggers the mark-read request.
        if (message.isRead() != 1){
            val context = adapter.context
            val observable = adapter.delegate.markRead(message.id)
            val callback: ResultCallback<Bean<Any?>> = object : ResultCallback<Bean<Any?>> {
                override fun onSuccess(t: Bean<Any?>) {
                    // Any code other than 200 leaves the message and row unchanged.
                    if (t.code == 200) {
                        message.setRead(1)
                        binding.divider.visibility = View.GONE
                        if (adapter.listener != null) {
                            var unread = 0
                            // The count is recomputed over all adapter items after this message
                            // was set to 1. For example, 5 items with 2 unread give 1.
                            for (message in adapter.items){
                                if ((message as SystemMessage).isRead() != 1){
                                    unread++
                                }
                            }
                            adapter.listener!!.onItemClick(unread)
                        }
                    }
                }

                // Errors are ignored, so the message stays unread and the row keeps its divider.
                override fun onError(e: Throwable) {
                }
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                callback.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            } else {
                // Work runs on the io scheduler, and results are delivered on the main thread,
                // because onSuccess changes views.
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultObserver(callback))
            }
        }
        val bundle = Bundle()
        bundle.putString("data", AnalyticsHelper.toJson(message))
        ActivityNavigator.startActivityWithBundle(MessageDetailsActivity::class.java,bundle)
    }
}
