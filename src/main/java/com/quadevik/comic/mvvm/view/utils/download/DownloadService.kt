package com.quadevik.comic.mvvm.view.utils.download

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.api.ComicService
import app.model.ErrorEvent
import app.util2.AnalyticsHelper
import app.viewmodel.ChapterTypeTokenA
import core.app.main.data.db.DbHolder
import com.quadevik.comic.mvvm.model.bean.download.DownloadFileBean
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URL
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
 * A chapter comes in a start intent ("WORK_ID", "CHAPTER_ID"). Its comic's row in the download
 * queue (ComicDownloadQueueBean, title and cover from comic/detail) gets the chapter with status 1
 * (waiting); then 2 (downloading) while its pages (v/comic/chapter_detail) are saved to the app's
 * files, 5 (done) with the pages' local files as its content, or 4 (failed). Every change is
 * posted as ErrorEvent(666, chapter).
 */
class DownloadService : Service(), CoroutineScope {
    // 协程作用域
    private val scope = MainScope()

    // 定义下载队列，用于存放待下载的漫画文件信息
    @Volatile
    private var downloadQueue = Channel<DownloadFileBean>(UNLIMITED)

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
                // A start after the idle queue was closed opens a new queue with its own loop.
                if (downloadQueue.trySend(bean).isClosed) {
                    downloadQueue = Channel(UNLIMITED)
                    downloadQueue.trySend(bean)
                    launch(Dispatchers.IO) { processingDownloadTasks() }
                }
            }
        }
        // Returns at once; queuing happens asynchronously in the launched coroutine.
        return super.onStartCommand(intent, flags, startId)
    }

    // 异步处理下载任务的方法：对队列中的每个章节，排队并下载它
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
                        comicDownloadQueueBeanDao!!.load(id) ?: newQueue(id)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                if (comicDownloadQueueBean != null && comicDownloadQueueBean.downloadComics.none { it.chapter_id == chapterId }) {
                    val chapter = DownloadComicBean()
                    chapter.work_id = id
                    chapter.chapter_id = chapterId
                    comicDownloadQueueBean.downloadComics.add(chapter)
                    update(comicDownloadQueueBean, chapter, 1)
                }
                comicDownloadQueueBean?.downloadComics?.forEach {
                    if (it.chapter_id == chapterId && it.status != 5) {
                        download(comicDownloadQueueBean, it)
                    }
                }

                activeDownloads -= 1
                if (downloadQueue.isEmpty)
                    break
            }
        }
        waitingToStop()
    }

    /** The queue row of a comic not downloaded before, with its title and cover. */
    private fun newQueue(workId: String): ComicDownloadQueueBean {
        val comic = try {
            ComicService().getComic(workId).blockingFirst().data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return ComicDownloadQueueBean(workId, comic?.title, comic?.getvThumb(), ArrayList())
    }

    /** Saves the chapter's pages under the app's files and keeps them as its content. */
    private fun download(queue: ComicDownloadQueueBean, chapter: DownloadComicBean) {
        update(queue, chapter, 2)
        try {
            val bean = AnalyticsHelper.fromJson(
                ComicService().getChapterContent(queue.workId, chapter.chapter_id).blockingFirst().data, ChapterTypeTokenA()
            )
            val details = bean?.data
            val pages = details?.content
            if (bean?.code != 200 || pages.isNullOrEmpty()) {
                update(queue, chapter, 4)
                return
            }
            val dir = File(filesDir, "download/" + queue.workId + "/" + chapter.chapter_id)
            dir.mkdirs()
            pages.forEachIndexed { index, page ->
                val file = File(dir, index.toString())
                URL(page.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                page.url = file.toURI().toString()
            }
            chapter.title = details.title
            chapter.content = pages
            update(queue, chapter, 5)
        } catch (e: Exception) {
            e.printStackTrace()
            update(queue, chapter, 4)
        }
    }

    private fun update(queue: ComicDownloadQueueBean, chapter: DownloadComicBean, status: Int) {
        chapter.status = status
        try {
            DbHolder.daoSession?.getComicDownloadQueueBeanDao()?.insertOrReplace(queue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().post(ErrorEvent(666, chapter))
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
            // A start that comes after the close finds the queue closed and opens a new one
            // (onStartCommand).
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
