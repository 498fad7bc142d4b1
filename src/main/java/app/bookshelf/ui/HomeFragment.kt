/*
 * Hosts a tabbed home screen of two or three child fragments in a pager. It fades and restyles a
 * top bar from each child's scroll position, and runs a draggable floating ad button. initViews
 * creates the child fragments, pager, tab listener and view model, and must run before
 * initListeners, which assigns scroll callbacks to those lateinit fragments. Each tab keeps its
 * own scroll progress, so switching tabs restores that tab's top-bar look. Selecting a tab posts
 * event 101 with the tab index on EventBus and may request an interstitial ad once per key.
 */
package app.bookshelf.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams
import app.model.ErrorEvent
import app.base.BaseFragment
import app.init.base.TabPagerAdapter as HomePagerAdapter
import app.base.NoteViewModel
import app.util2.ActivityNavigator
import app.comic.reader.R
import app.comic.reader.data.AppCache
import app.comic.core.config.AppConfig
import app.ui.binding.HomeTabsBinding
import app.comic.api.AdCallback
import app.comic.core.mvvm.view.util.AdConfig
import app.comic.core.mvvm.view.util.AdListener
import app.pay.Analytics
import app.util.BannerClickHandler
import app.bookshelf.util.MemberUtil
import app.comic.reader.mvvm.viewmodel.AdvertisementViewModel
import com.quadevik.comic.mvvm.model.bean.AD
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.quadevik.comic.mvvm.view.activity.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.melvitix.tools.bean.Bean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<HomeTabsBinding>(), AdCallback {
    private var userInfo: UserInfo? = null
    private lateinit var homeHotFragment: HomeHotFragment
    /**
     * Per-tab scroll progress, capped at 1 but not floored; a value above 0.5 counts as an opaque
     * top bar for that tab.
     */
    private var hotScrollProgress: Float = 0f // 滚动进度
    private lateinit var homeRecommendFragment: HomeRecommendFragment
    private var tanmeiScrollProgress: Float = 0f
    /**
     * Receives the range and offset from whichever child fragment scrolls, after the top bar has
     * been updated.
     */
    var scrollListener:
        ((scrollYRange: Int, scrollY: Int) -> Unit)? = null // 外部滚动监听
    private var vipUnionFragment: JointMemberFragment? = null
    private var vipScrollProgress: Float = 0f
    private lateinit var fragments: MutableList<Fragment>
    /**
     * The third title stays empty unless the config enables the joint-member tab in initViews; the
     * array is handed to the pager adapter.
     */
    private val tabTitles = arrayOf("热门", "推荐", "")
    private var pagerAdapter: HomePagerAdapter? = null
    /**
     * Last state applied by updateTopBar, so the drawable and elevation are swapped only when the
     * state changes.
     */
    private var topBarOpaque: Boolean = false
    private var teenagerMode: Boolean = false
    private var currentTab: Int = 0
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    private val touchResetRunnable = Runnable { binding.dragButton.showFromEdge() }
    private lateinit var advertisementViewModel:AdvertisementViewModel

    /**
     * Only the search background view is registered with this listener, and it opens the search
     * screen.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.background) {
            ActivityNavigator.startActivity(SearchActivity::class.java)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Each branch casts event.data to a fixed type, so a payload of another type throws
        // ClassCastException.
        when (event.code) {
            125 -> {
                // Example: data 100f gives 0.5 and overlay alpha 0.5; data 300f gives 1.5, capped
                // to 1, so the overlay becomes fully transparent.
                val progress = (event.data as Float) / 200f
                val pro = if (progress > 1) 1f else progress
                binding.overlayFrame.alpha = 1 - pro
            }
            //切换模式
            124 -> {
                setTeenagerMode(event.data as Boolean)
            }
            100 -> {

                // Replies with event 101 carrying the current tab when the request data is 0,
                // otherwise -1.
                if ((event.data as Int)==0){
                    EventBus.getDefault().post(ErrorEvent<Int>(101, currentTab))
                }else{
                    EventBus.getDefault().post(ErrorEvent<Int>(101, -1))
                }
            }

        }
    }

    /**
     * Errors reported through AdCallback are ignored.
     */
    override fun onError(e: Throwable) {}

    override fun createBinding(): HomeTabsBinding {
        return HomeTabsBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // A touch hides the floating button to the edge; lifting restarts a 500 ms timer, and
        // removing the pending runnable first means repeated taps keep only one show scheduled.
        binding.mainFrame.disTouchEvent = {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.dragButton.hideToEdge()
                }
                MotionEvent.ACTION_UP -> {
                    handler.removeCallbacks(touchResetRunnable)
                    handler.postDelayed(touchResetRunnable, 500)
                }
            }
        }

        // Example: scrollY 1500 and a content frame height of 300 give a range of 1200; dy 600
        // gives progress 0.5, which is not opaque. A zero range gives Infinity, capped to 1, or
        // NaN when dy is also 0.
        homeRecommendFragment.scrollListener = { scrollY, dy ->
            val scrollYRange: Int = scrollY - binding.contentFrame.height
            val progress: Float = dy * 1.0f / scrollYRange
            tanmeiScrollProgress = if (progress > 1) 1f else progress
            val opaque = tanmeiScrollProgress > 0.5f
            updateTopBar(opaque, tanmeiScrollProgress)
            scrollListener?.invoke(scrollYRange, dy)
        }
        homeHotFragment.scrollListener = { scrollY, dy ->
            val scrollYRange: Int = scrollY - binding.contentFrame.height
            val progress: Float = dy * 1.0f / scrollYRange
            hotScrollProgress = if (progress > 1) 1f else progress
            val opaque = hotScrollProgress > 0.5f
            updateTopBar(opaque, hotScrollProgress)
            scrollListener?.invoke(scrollYRange, dy)
        }

        // vipUnionFragment is null unless the joint-member tab was created, in which case the
        // callback is never set.
        vipUnionFragment?.onScrollChanged={ scrollY, dy ->
            val scrollYRange: Int = scrollY - binding.contentFrame.height
            val progress: Float = dy * 1.0f / scrollYRange
            vipScrollProgress = if (progress > 1) 1f else progress
            val opaque = vipScrollProgress > 0.5f
            updateTopBar(opaque, vipScrollProgress)
            scrollListener?.invoke(scrollYRange, dy)
        }


        binding.background.setOnClickListener(this)
    }


    override fun initViews() {
        userInfo=AppConfig.userInfo
        val context = context
        if (context != null) {
            AppConfig.userLiveData.observe(
                this
            ) {
                // The update runs only when the new data differs from the stored user, including a
                // change from no user to a user or back.
                val bean= it as Bean<UserInfo?>
                val equal=userInfo?.let { stored -> stored.equals(bean.data) } ?: (bean.data == null)
                if (!equal) {
                    userInfo=bean.data
                    updateAdVisibility()
                }
            }
            // Both frames are padded at the top by the system status bar height, looked up by
            // resource name; -1 is used when the resource is not found.
            val mStatusBarHeightRid: Int
            @SuppressLint("InternalInsetResource") val vStatusBarHeightRid = context
                .resources
                .getIdentifier("status_bar_height", "dimen", "android")
            mStatusBarHeightRid = if (vStatusBarHeightRid > 0) {
                context.resources.getDimensionPixelSize(vStatusBarHeightRid)
            } else {
                -1
            }
            binding.contentFrame.setPadding(0, mStatusBarHeightRid, 0, 0)
            binding.overlayFrame.setPadding(0, mStatusBarHeightRid, 0, 0)
            // List order sets tab order: hot is position 0, recommend 1, the optional joint-member
            // fragment 2. The when in onTabSelected relies on these positions.
            fragments = ArrayList()
            homeRecommendFragment = HomeRecommendFragment()
            homeHotFragment = HomeHotFragment()
            fragments.add(homeHotFragment)

            fragments.add(homeRecommendFragment)

            // Only the exact string "1" adds the third fragment and fills its tab title.
            var verifyCode=AppConfig.getConfig().coMember
            if (verifyCode == "1") {
                tabTitles[2] = "联合会员"
                vipUnionFragment = JointMemberFragment()
                fragments.add(vipUnionFragment!!)
                vipUnionFragment?.unionEntryHidden = true;
                vipUnionFragment?.orderId="vipUnionTab"

            }
            // Must be assigned before updateAdVisibility runs, since that method calls the
            // lateinit view model.
            advertisementViewModel=NoteViewModel.get(this,AdvertisementViewModel::class.java)


            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTab = tab.position
                    val tabView = tab.view
                    // Each of the first two children gets onHiddenChanged with a flag that is true
                    // only for its own position.
                    homeHotFragment.onHiddenChanged(currentTab==0)
                    homeRecommendFragment.onHiddenChanged(currentTab==1)
                    // The selected tab is scaled to 1.3 and lifted by 6 px; onTabUnselected
                    // animates it back to scale 1 and offset 0.
                    tabView.animate().scaleX(1.3f).scaleY(1.3f)
                        .translationY(-6f)
                        .start()
                    // Each branch tracks a show event and restores tab colours and top bar from
                    // that tab's stored progress. It also passes its own ad position (0, 1 or 5)
                    // and cache key to loadInterstitialAd.
                    when (currentTab) {
                        0 -> {
                            Analytics.track("hotShow")
                            loadInterstitialAd(0, "interstitialAdByHot")
                            setTabColors(hotScrollProgress > 0.5f)
                            updateTopBar(hotScrollProgress > 0.5f, hotScrollProgress)
                        }
                        1 -> {
                            Analytics.track("recommendShow")
                            loadInterstitialAd(1, "interstitialAdByTanmei")
                            updateTopBar(tanmeiScrollProgress > 0.5f, tanmeiScrollProgress)
                            setTabColors(tanmeiScrollProgress > 0.5f)
                        }
                        2 -> {
                            loadInterstitialAd(5, "interstitialAdByBookStore")

                            // 延迟 100ms 后发送事件 134
                            lifecycleScope.launch {
                                delay(100)
                                EventBus.getDefault().post(ErrorEvent<Any?>(134, null))
                            }
                            Analytics.track("vipUnionShow")
                            updateTopBar(vipScrollProgress > 0.5f, vipScrollProgress)
                            setTabColors(vipScrollProgress > 0.5f)

                        }
                    }
                    // Posted after every selection, including the first one triggered when the
                    // tabs are set up.
                    EventBus.getDefault().post(ErrorEvent<Int>(101, currentTab))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val view = tab.view
                    view.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).start()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            pagerAdapter = HomePagerAdapter(childFragmentManager, tabTitles, fragments)
            binding.pager.adapter = pagerAdapter
            // Keeps every page alive, so off-screen children keep their views and scroll state;
            // with two fragments the limit is 1.
            binding.pager.offscreenPageLimit = fragments.size - 1
            // The tab listener is registered before this call, so selections made during setup
            // already reach it.
            binding.tabs.setupWithViewPager(binding.pager)

            // Teenager mode starts from the stored preference; event 124 later switches it without
            // writing the preference back.
            val settings = context.getSharedPreferences("teenagerStatus", Activity.MODE_PRIVATE)
            val mode = settings.getBoolean("teenagerStatus", false)
            setTeenagerMode(mode)
        }
        updateAdVisibility()
    }

    private fun updateAdVisibility() {

        val config=AppConfig.getConfig()
        // Only a floatingAd of exactly 0 hides the button. A null adDisplay gives null, which is
        // not 0, so the button shows and loadFloatingAd receives the string "null".
        binding.dragButton.visibility= if (config.adDisplay?.floatingAd==0) View.GONE else View.VISIBLE
        val adDisplay = config.adDisplay?.floatingAd

        if (adDisplay!=0) {
            advertisementViewModel.loadFloatingAd(adDisplay.toString())
        }
    }

    override fun onAds(bean: Bean<MutableList<AD>?>) {
        // Acts only on code 200 with a non-empty list, and uses only the first AD.
        if (bean.code==200&&!bean.data.isNullOrEmpty()) {
            bean.data?.let {
                val ad = it[0]
                if (ad.icon!=null){
                    // The icon is set only when present; the click handler is replaced on every
                    // successful result.
                    binding.dragButton.setImageResource(ad.icon!!)
                }
                binding.dragButton.clickIcon={
                    BannerClickHandler.handleClick(ad,"floating","")
                }
            }
        }
    }


    private fun setTabColors(opaque: Boolean) {
        // Both the selected and unselected text colours get the same colour, along with the
        // indicator, so the tabs differ only by the scale animation.
        if (opaque) {
            binding.tabs.setSelectedTabIndicatorColor(resources.getColor(R.color.text_alert))
            binding.tabs.setTabTextColors(
                resources.getColor(R.color.text_alert),
                resources.getColor(R.color.text_alert)
            )
        } else {
            binding.tabs.setTabTextColors(
                resources.getColor(R.color.text_on_native),
                resources.getColor(R.color.text_on_native)
            )
            binding.tabs.setSelectedTabIndicatorColor(resources.getColor(R.color.text_on_native))
        }
    }

    private fun updateTopBar(opaque: Boolean, progress: Float) {
        // The drawable and elevation change only on a transition between states, but the content
        // alpha follows the progress on every call.
        if (opaque) {
            if (!topBarOpaque) {
                binding.background.setImageResource(R.drawable.search_box_bg2)
                binding.contentFrame.elevation = 2f
                binding.overlayFrame.elevation = 2f
            }
        } else {
            if (topBarOpaque) {
                binding.background.setImageResource(R.drawable.search_box_bg)
                binding.contentFrame.elevation = 0f
                binding.overlayFrame.elevation = 0f
            }
        }
        binding.contentFrame.alpha = progress
        topBarOpaque = opaque
    }

    // 传入 1 时显示悬浮按钮，其余隐藏
    fun setDragViewVisible(visibility: Int) {
        binding.dragButton.visibility = if (visibility == 1) View.VISIBLE else View.GONE
    }

    /**
     * The tab bar and the main frame are shown in opposite states, so exactly one of them is
     * visible.
     */
    private fun setTeenagerMode(isTeen: Boolean) {
        teenagerMode = isTeen
        binding.tabBar.visibility = if (teenagerMode) View.VISIBLE else View.GONE
        binding.mainFrame.visibility = if (teenagerMode) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 加载插屏广告
         */
        private fun HomeFragment.loadInterstitialAd(adPos: Int, key: String) {
            // Returns at once for non-members, so everything below runs only for members.
            if (!MemberUtil.isMember()) return
            // The key is marked shown before the activity check and the load. An absent activity
            // or a failed ad therefore still uses up this key while AppCache.adShown keeps it.
            val showed = AppCache.adShown[key]
            if (showed != null && showed) return
            AppCache.adShown[key] = true
            val activity = activity?:return
            val listener = InterstitialAdListener(this,adPos)
            if (!MemberUtil.isMember() && !AdConfig.canShowAd) {
                listener.onAdFailed("会员免广告")
                return
            }
            // The request keeps video sound on and wraps the position-aware listener in an
            // AdListener that also holds the ad group and the activity.
            val adSuyiInterstitialAd = ADSuyiInterstitialAd(activity)
            val group = AdGroup<ADSuyiInterstitialAdInfo>()
            val extraParams = ADSuyiExtraParams.Builder()
                .setVideoWithMute(false) // false：广告内部视频正常播放
                .build()
            adSuyiInterstitialAd.setLocalExtraParams(extraParams)
            adSuyiInterstitialAd.setListener(AdListener(listener, group,activity))
            adSuyiInterstitialAd.loadAd("YOUR_INTERSTITIAL_POS_ID")
            // Cleared after each request, so the AdConfig check above fails until other code sets
            // it again.
            AdConfig.canShowAd = false

        }
    }
}
