package com.quadevik.comic.mvvm.view.utils.download

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.model.ErrorEvent
import core.app.main.data.db.DbHolder
import com.quadevik.comic.mvvm.model.bean.download.DownloadFileBean
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 漫画下载服务
 * 该服务通过协程进行下载队列处理
 */
class DownloadService : Service(), CoroutineScope {
    // 协程作用域
    private val scope = MainScope()

    // 定义下载队列，用于存放待下载的漫画文件信息
    private val downloadQueue = Channel<DownloadFileBean>(UNLIMITED)

    // 存储当前活跃的下载任务数量
    private var activeDownloads = 0

    // 服务创建时调用，启动下载队列处理任务
    override fun onCreate() {
        super.onCreate()
        // Runs on the IO dispatcher because the loop does database loads; onStartCommand's
        // launches use the main scope's default dispatcher.
        launch(Dispatchers.IO) { processingDownloadTasks() }
    }

    // 服务启动时调用，接收并处理下载命令
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        launch {
            val work_id = intent?.getStringExtra("WORK_ID")
            val chapter_id = intent?.getStringExtra("CHAPTER_ID")
            if (work_id != null && chapter_id != null) {
                // Counted before the send and decremented after each bean is handled, so it tracks
                // beans queued but not yet processed.
                activeDownloads += 1
                val bean = DownloadFileBean()
                bean.comicId = work_id
                bean.chapterId = chapter_id
                downloadQueue.send(bean)
            }
        }
        // Returns at once; queuing happens asynchronously in the launched coroutine.
        return super.onStartCommand(intent, flags, startId)
    }

    // 异步处理下载任务的方法：对队列中的每个章节，向匹配的已排队章节发送事件
    @SuppressLint("SuspiciousIndentation")
    suspend fun processingDownloadTasks() {
        // If nothing is queued yet, the loop is skipped and control goes straight to the stop
        // countdown rather than suspending on receive.
        if (!downloadQueue.isEmpty) {
            while (true) {
                val bean = downloadQueue.receive()
                val comicId = bean.comicId
                val chapterId = bean.chapterId
                val comicDownloadQueueBeanDao = DbHolder.daoSession?.getComicDownloadQueueBeanDao()
                // A queued bean always has comicId set, since onStartCommand only sends beans when
                // both extras are non-null.
                val id = comicId!!
                val comicDownloadQueueBean =
                    try {
                        comicDownloadQueueBeanDao!!.load(id)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                comicDownloadQueueBean?.downloadComics?.forEach {
                    if (it.chapter_id == chapterId) {
                        // Sent once for every queued chapter whose id matches, so duplicate
                        // chapter entries each post an event.
                        val errorEvent = ErrorEvent(666, it)
                        EventBus.getDefault().post(errorEvent)
                    }
                }

                activeDownloads -= 1
                if (downloadQueue.isEmpty)
                    break
            }
        }
        waitingToStop()
    }

    //检查确认所有下载任务完成以及服务关闭延时
    @SuppressLint("SuspiciousIndentation")
    suspend fun waitingToStop() {
        // Two quiet windows, 11 s then 5 s, so about 16 s with an empty queue, must pass before
        // the service stops; a bean arriving in either window restarts processing instead.
        delay(11000)
        if (!downloadQueue.isEmpty) {
            processingDownloadTasks()
            return
        }
        delay(5000)
        if (downloadQueue.isEmpty) {
            // Closing the channel makes any later send from onStartCommand fail, so this runs only
            // after the final emptiness check.
            downloadQueue.close()
            stopSelf()
        } else
            processingDownloadTasks()
    }

    // 服务绑定时调用，此处未使用
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // 实现CoroutineScope接口，提供协程上下文
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
