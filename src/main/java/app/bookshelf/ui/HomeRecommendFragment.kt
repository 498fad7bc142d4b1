/*
 * Runs the home recommend tab: a banner carousel with a blurred backdrop and "new" subscripts, a
 * recommend list built by style type, pull-to-refresh, and an entry guide (the "pop") that a
 * scroll threshold or a 5 second timer can reveal. initViews first renders banners and recommends
 * cached in preferences, then refresh() asks the view model, whose results come back through
 * onBannersLoaded and onRecommendsLoaded. Those callbacks replace the lists, re-render them and
 * write them back as JSON under keys built the same way. The flags popShowing, popClosed and
 * popTimerFinished decide whether showPop acts. toggleAbTest flips AppConfig.recommendAb, stores
 * it and refreshes.
 */
package app.bookshelf.ui

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.binding.HomeHeaderBinding
import app.comic.core.config.AppConfig
import app.comic.api.BannerRecommendCallback
import app.comic.api.IntPairCallback
import app.ui.adapter.SimpleAdapter
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItem2
import app.home.recommend.RecommendItem3
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendStripItem
import app.home.recommend.RecommendListItem
import app.home.recommend.RecommendViewHolder
import app.util.BannerClickHandler
import app.bookshelf.util.MemberUtil
import app.bookshelf.comic.mvvm.viewmodel.RecommendViewModel
import app.base.BaseFragment
import app.base.NoteViewModel
import app.model.ErrorEvent
import app.util2.AnalyticsHelper
import app.util2.PreferenceUtils
import app.banner.ImageLoader
import app.banner.ImageTextLoader
import app.pay.Analytics
import app.util.StringUtils
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.BannerInfo
import com.quadevik.comic.mvvm.model.bean.Recommend
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements BannerRecommendCallback, so the view model's results arrive in onBannersLoaded,
 * onRecommendsLoaded and onError.
 */
class HomeRecommendFragment : BaseFragment<HomeHeaderBinding>(), BannerRecommendCallback {
    /**
     * Lazily created, so it is first built by the refresh() call at the end of initViews.
     */
    private val viewModel: IntPairCallback by lazy {
        NoteViewModel.get(this, RecommendViewModel::class.java)
    }


    /**
     * Outside A/B group 1 both flags start true. popClosed is only ever set to true after this, so
     * in those groups showPop never reveals the guide. popShowing is overwritten in initViews from
     * the stored recommendIsChanged flag.
     */
    private var popShowing = AppConfig.abTestGroup != 1
    private var popClosed = AppConfig.abTestGroup != 1
    /**
     * Null until the preference cache or a successful load supplies a list. Kept as received,
     * including banners without a thumb.
     */
    private var banners: List<BannerInfo>? = null
    private var recommends: List<Recommend>? = null
    private var adapter: SimpleAdapter? = null
    var popTimer: Timer? = null
    var popTask: TimerTask? = null
    /**
     * Set by the timer task once it fires. After that, togglePopTimer never schedules another
     * countdown.
     */
    private var popTimerFinished = false
    private var recommendChanged = false
    /**
     * The last user seen by the userLiveData observer, compared against each new value to decide
     * whether to refresh.
     */
    private var userInfo: UserInfo? = null
    /**
     * Receives the banner's bottom edge in pixels and the current scrollY on every scroll of
     * svScrollView.
     */
    var scrollListener: ((n: Int, p: Int) -> Unit)? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toggle_button -> {
                toggleAbTest()
            }

            R.id.content -> {
                // 隐藏入口引导
                with(binding.includelayout.frame) {
                    // 上下左右平分，中间倍数缩放
                    val width = this.width.toFloat()
                    val height = this.height.toFloat()
                    // The scale factors grow the frame to the size of clContentLayout. For
                    // example, a 100 px wide frame and a 300 px wide layout give scaleX 3 and
                    // translationX (100 - 300) / 2 = -100 px, minus 32 dp.
                    val scaleX = binding.clContentLayout.width / width
                    val scaleY = binding.clContentLayout.height / height
                    animate()
                        .translationX((width - width * scaleX) / 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics))
                        .translationY((height - height * scaleY) / 2)
                        .alpha(0f)
                        .scaleX(scaleX)
                        .scaleY(scaleY)
                        .rotationY(180f)
                        .setDuration(2000L).start()
                    // The layout becomes visible at once, and its alpha is animated to 1 over one
                    // second, starting one second into the frame's two-second animation.
                    binding.clContentLayout.visibility = View.VISIBLE
                    MainScope().launch {
                        delay(1000L)
                        binding.clContentLayout.animate().alpha(1f).setDuration(1000L).start()
                    }
                    // Flips the recommend A/B value, persists it and reloads the lists for the new
                    // value.
                    toggleAbTest()
                }
            }

            R.id.icon -> {
                binding.includelayout.frame.apply {
                    // 隐藏入口引导
                    post(HideFrameLayoutRunnable(this))
                    popShowing = false
                    popClosed = true
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            // 恢复或暂停轮播
            101 -> {
                // The payload must be an Int, since the cast throws otherwise. The recommend tab's
                // index 1 resumes the carousel and any other value pauses it.
                if (event.data as Int == 1) {
                    binding.bannerScaleLayout.onResume()
                } else {
                    binding.bannerScaleLayout.onPause()
                }
            }

            // Reloads both banners and recommends, the same as pull-to-refresh.
            135 -> {
                refresh()
            }
        }
    }

    /**
     * 隐藏/显示时
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // HomeFragment passes whether this fragment's tab is selected as hidden, so the countdown
        // starts when the tab is shown and is cancelled when another tab is selected.
        togglePopTimer(hidden)
    }

    /**
     * 暂停时
     */
    override fun onPause() {
        super.onPause()
        // Pausing always cancels the countdown, passing false just as leaving the tab does.
        togglePopTimer(false)
    }

    /**
     * The binding is inflated without a parent, so the base class decides where the root view
     * goes.
     */
    override fun createBinding(): HomeHeaderBinding {
        return HomeHeaderBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.also {
            it.btButtonLayout.dfPage = "recommendClick"
            // All three views route their clicks to onClick, which dispatches on the view id.
            it.includelayout.content.setOnClickListener(this)
            it.includelayout.icon.setOnClickListener(this)
            it.clContentLayout.setOnClickListener(this)

            // 下拉刷新
            it.springLayout.run {
                setRefreshEnabled(true)
                setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
                    override fun onRefresh() {
                        // 下拉刷新
                        refresh()
                    }

                    override fun onLoadMore() {
                        // 没有上拉加载更多
                    }
                })
                // Only non-negative overscroll amounts are posted, as ErrorEvent code 125.
                // Negative values are dropped.
                setOnOutOfBoundsListener { extra ->
                    if (extra >= 0) {
                        EventBus.getDefault().post(ErrorEvent(125, extra))
                    }
                }
            }

            it.bannerScaleLayout.setImageLoader(object : ImageLoader {
                override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                    // Glide is tied to this fragment's lifecycle, and the placeholder shows until
                    // each banner image loads.
                    com.bumptech.glide.Glide.with(this@HomeRecommendFragment)
                        .load(path)
                        .placeholder(R.drawable.placeholder_header)
                        .into(imageView)
                }
            })
            // The subscript view behind the carousel shows the current image through
            // BlurTransformation with radius 3 and sampling 5.
            it.bannerScaleLayout.setBackdropView(it.bannerSubscript, object : ImageLoader {
                override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                    com.bumptech.glide.Glide.with(this@HomeRecommendFragment)
                        .load(path)
                        .transform(jp.wasabeef.glide.transformations.BlurTransformation(3, 5))
                        .into(imageView)
                }
            })
            it.bannerScaleLayout.setIndicatorView(it.indicatorView2)
            it.bannerScaleLayout.setOnItemClickListener(object : BannerSubscript.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Positions count the shown images, and setupBanner skips banners without a
                    // thumb, so the index runs over those banners alone.
                    BannerClickHandler.handleClick(banners!!.filter { it.thumb != null }[position])
                }
            })
            // Draws the per-banner subscript. The banner list is filtered the same way as
            // setupBanner, so each index lines up with a shown image.
            it.bannerScaleLayout.setImageLoaderSubscript(object : ImageTextLoader {
                override fun displayImage(context: Context, path: Any, imageView: ImageView, index: Int) {
                    com.bumptech.glide.Glide.with(context).load(path).into(imageView)
                }

                override fun displayText(context: Context, path: Any, textView: TextView, index: Int) {
                    val shown = banners!!.filter { it.thumb != null }
                    // An index past the filtered list leaves the text view unchanged.
                    if (index < shown.size) {
                        val showNew = shown[index].is_new()
                        textView.setBackgroundResource(R.drawable.banner_subscript_bg)
                        textView.text = getString(R.string.label_banner_subscript)?.let { text -> StringUtils.format(text, "lf") } ?: ""
                        // The label stays hidden when is_new() returns 0 and is shown for any
                        // other value.
                        textView.visibility = if (showNew == 0) View.GONE else View.VISIBLE
                    }
                }
            })
            it.svScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                // 监听滚动位置
                scrollListener?.apply {
                    // Bottom edge of the carousel within the scroll content. With top 0 and height
                    // 500, the listener gets 500 together with scrollY.
                    val bottom = this@HomeRecommendFragment.binding.bannerScaleLayout.top + this@HomeRecommendFragment.binding.bannerScaleLayout.height
                    invoke(bottom, scrollY)
                }
                // 背景和阴影跟随滚动
                binding.bannerSubscript.translationY = -scrollY.toFloat()
                binding.vV.translationY = -scrollY.toFloat()
                // 滚动超过阈值时显示入口引导
                if (scrollY > AppConfig.popScrollThreshold) {
                    showPop()
                }
            })
        }

        context?.apply {
            // The TypeToken keeps the generic list type for deserialization. The key is the class
            // name plus "banner", the same key onBannersLoaded writes.
            banners = PreferenceUtils.getObject(this, StringUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "banner"), object : TypeToken<List<BannerInfo>?>() {})
            recommends = PreferenceUtils.getObject(this, StringUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "recommend"), object : TypeToken<List<Recommend>?>() {})
            // 填充缓存数据
            setupRecommendList()
            setupBanner()
        }
        refresh()

        activity!!.apply {
            // toggleAbTest stores true here. When it is set, popShowing becomes true, which blocks
            // both showPop and the timer, and clContentLayout appears at full opacity immediately.
            recommendChanged = getSharedPreferences("recommendIsChanged", Context.MODE_PRIVATE).getBoolean("recommendIsChanged", false)
            popShowing = recommendChanged
            if (recommendChanged) {
                binding.clContentLayout.visibility = View.VISIBLE
                binding.clContentLayout.alpha = 1f
            }
        }
    }

    /**
     * Load errors are ignored, so whatever cached or earlier data is shown stays.
     */
    override fun onError(e: Throwable) = Unit

    /**
     * 首页 Banner 加载成功
     */
    override fun onBannersLoaded(bean: Bean<List<BannerInfo>>) {
        // Only a 200 response with a non-empty list replaces the banners. Otherwise the current
        // list and carousel are kept.
        if (bean.code == 200 && !bean.data.isNullOrEmpty()) {
            banners = bean.data
            setupBanner()
            activity!!.apply {
                // 保存缓存数据
                StringUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "banner").also {
                    // If serialization yields null, nothing is written and the older cache stays.
                    AnalyticsHelper.toJson(banners)?.apply {
                        getSharedPreferences(it, Context.MODE_PRIVATE)
                            .edit {
                                putString(it, this@apply)
                            }
                    }
                }
            }
        }
    }

    /**
     * 刷新首页数据
     */
    private fun refresh() {
        // Both calls receive 1 and the current recommendAb, so the loaded content depends on the
        // value toggleAbTest sets before calling here.
        viewModel.onCountChanged(1, AppConfig.recommendAb)
        viewModel.onStatusChanged(1, AppConfig.recommendAb)
    }

    /**
     * 切换倒计时触发入口
     */
    private fun togglePopTimer(start: Boolean) {
        if (start) {
            // The timer fires once, 5000 ms after start, and only while no pop is showing and it
            // has not fired before. Each start creates a new Timer, so cancel on pause and on leaving
            // the tab to keep old timers from piling up.
            if (!popTimerFinished && !popShowing) {
                // A fresh Timer, and so a fresh timer thread, is created on each start. The
                // previous one is only released through the cancel branch.
                popTimer = Timer()
                popTask = object : TimerTask() {
                    override fun run() {
                        // run executes on the Timer thread, so showPop is launched on the main
                        // dispatcher to touch views. popTimerFinished is set without waiting for
                        // it.
                        MainScope().launch {
                            showPop()
                        }
                        popTimerFinished = true
                    }
                }
                popTimer?.schedule(popTask, 5000)
            }
        } else {
            // Cancelling stops the timer thread and its pending task. The references stay non-null
            // until the next start replaces them.
            popTimer?.apply {
                cancel()
                purge()
                popTask?.cancel()
            }
        }
    }

    /**
     * 展示入口引导
     */
    private fun showPop() {
        // Shows the guide at most once: popShowing stays true afterwards, and popClosed blocks it
        // after the user closes it.
        if (!popShowing && !popClosed) {
            (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply {
                if (this.hasVibrator()) {
                    // API 26 and later use a one-shot VibrationEffect of 50 ms. Older versions use
                    // vibrate with a duration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        this.vibrate(50)
                    }
                }
            }
            binding.includelayout.frame.apply {
                visibility = View.VISIBLE
                // The frame is made visible first, and ShowPopupTask runs on a later pass of its
                // message queue.
                post(ShowPopupTask(this@HomeRecommendFragment, this))
            }
            popShowing = true
        }
    }

    /**
     * 切换 AB 测试组
     */
    private fun toggleAbTest() {
        // The click is tracked as a pageClick event with the common analytics parameters before
        // the value changes.
        JSONObject(StringUtils.newLinkedMap("changePopClick", "key", "changePopClick", "recommendShow")).apply {
            AnalyticsHelper.addCommonParams(this)
            Analytics.track("pageClick", this)
        }

        // Any value other than 0 becomes 0, so 1 becomes 0 and 2 also becomes 0. Only 0 becomes 1.
        AppConfig.recommendAb = if (AppConfig.recommendAb == 0) 1 else 0
        activity!!.apply {
            getSharedPreferences("recommend_ab", Context.MODE_PRIVATE)
                .edit {
                    putInt("recommend_ab", AppConfig.recommendAb)
                }
        }
        activity!!.apply {
            // This flag makes the next initViews show clContentLayout at once and keep popShowing
            // true.
            getSharedPreferences("recommendIsChanged", Context.MODE_PRIVATE)
                .edit {
                    putBoolean("recommendIsChanged", true)
                }
        }

        refresh()
    }

    override fun loadData() {
        context?.apply {
            // Posting waits for layout so the carousel width is known. At density 2 and width 720
            // px: (720 - 56) / (16 / 9) = 373.5, plus 20 gives 393.5, truncated to 393, plus 80
            // gives 473 px.
            binding.bannerScaleLayout.post {
                (((binding.bannerScaleLayout.width - (28 * resources.displayMetrics.density).toInt()) / (16f / 9) + (10 * resources.displayMetrics.density).toInt()).toInt() + (40 * resources.displayMetrics.density).toInt()).apply {
                    binding.bannerSubscript.layoutParams.height = this
                    binding.vV.layoutParams.height = this
                    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                    // The outer layout adds 12 dp plus the status bar height. When that resource
                    // is missing, it adds -1 instead.
                    binding.clLayout.layoutParams.height = this + (12 * resources.displayMetrics.density).toInt() + if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1
                }
            }
            // 生命周期
            lifecycle.addObserver(binding.bannerScaleLayout)
            binding.recyclerView2.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
            // scrolling by itself.
            binding.recyclerView2.isNestedScrollingEnabled = false
            // 用户信息变化
            AppConfig.userLiveData.observe(this@HomeRecommendFragment, object : Observer<Any> {
                @Suppress("UNCHECKED_CAST")
                override fun onChanged(o: Any) {
                    (o as Bean<UserInfo>).also {
                        // 判断是否有变化
                        if (MemberUtil.isChanged(userInfo, it.data)) {
                            userInfo = it.data
                            if (o.code == 200) {
                                if (userInfo != null) {
                                    binding.btButtonLayout.setVipVisibility(!MemberUtil.isVip())
                                }
                            }
                            refresh()
                        }
                        // With no user, the VIP entry is always shown, whether or not the user
                        // changed.
                        if (userInfo == null) {
                            binding.btButtonLayout.setVipVisibility(true)
                        }
                    }
                }
            })
        }
    }

    /**
     * 首页推荐列表加载成功
     */
    override fun onRecommendsLoaded(bean: Bean<List<Recommend>>) {
        if (bean.code == 200 && !bean.data.isNullOrEmpty()) {
            recommends = bean.data

            bean.data?.let { data ->
                data[0]?.also {
                    it.abTest?.apply {
                        JSONObject(StringUtils.newLinkedMap("recommendShow", "key", "recommendShow", this)).apply {
                            AnalyticsHelper.addCommonParams(this)
                            Analytics.track("PageShow", this)
                        }
                    }
                }
            }

            setupRecommendList()
            activity!!.apply {
                // 保存缓存数据
                StringUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "recommend").also { key ->
                    AnalyticsHelper.toJson(recommends)?.apply {
                        getSharedPreferences(key, Context.MODE_PRIVATE)
                            .edit {
                                putString(key, this@apply)
                            }
                    }
                }
            }
        }
    }

    /**
     * 展示轮播列表数据
     */
    private fun setupBanner() {
        banners?.also {
            val imagePaths = arrayListOf<String>()
            for (bannerInfo in it) {
                // Banners without a thumb are skipped, so carousel positions count only banners
                // that have a thumb.
                bannerInfo.thumb?.apply {
                    imagePaths.add(this)
                }
            }
            binding.bannerScaleLayout.run {
                setDuration(3500)
                setSpeed(800)
                setImages(imagePaths)
                // Autoplay starts only once. Later calls just replace the images.
                if (!isAutoPlaying) {
                    startAutoPlay()
                    isAutoPlaying = true
                }
            }
        }
    }

    private fun setupRecommendList() {
        recommends?.also {
            // Each call builds a new adapter, replacing the previous one and its items.
            adapter = SimpleAdapter(activity!!)
            binding.recyclerView2.adapter = adapter
            val items = arrayListOf<Any>()
            for (recommend in it) {
                // A styleType outside 1–5, 7 and 8 adds no item, so that recommend is not shown.
                when (recommend.styleType) {
                    1 -> items.add(RecommendItem2(recommend, 0))
                    2 -> items.add(RecommendListItem(recommend, 0))
                    3 -> items.add(RecommendItem3(recommend, 0))
                    4 -> items.add(RecommendItem(recommend, 0))
                    5 -> items.add(RecommendGridItem(recommend))
                    // 使用副本
                    7 -> items.add(RecommendViewHolder(AnalyticsHelper.convertToClass(recommend, Recommend::class.java)))
                    8 -> items.add(RecommendStripItem(recommend))
                }
            }
            // The bottom item is always appended last, even when no recommend produced an item.
            items.add(RecommendBottomItem(getString(R.string.label_title_current_recommend)?.let { text -> StringUtils.format(text, "lf") } ?: "", 1))
            adapter!!.setItems(items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
