/*
 * Shows the home screen's hot tab: a banner carousel over a blurred backdrop, a recommendation
 * list, and a one-time popup that offers to switch the tab between the two values of
 * AppConfig.hotAb. initViews first draws banners and recommendations cached in preferences, then
 * calls refresh, which asks RecommendViewModel for fresh data. The data comes back through
 * onBannersLoaded and onRecommendsLoaded, which redraw and re-cache it. The popup opens through
 * showPopup, either on a deep scroll or from a 5000 ms timer, and popShowing and popDismissed
 * together stop it from opening twice. EventBus events with codes 101 and 135 pause or resume the
 * carousel, or reload the data.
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
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.util2.AnalyticsHelper
import app.pay.Analytics
import app.util2.PreferenceUtils
import app.comic.core.config.AppConfig
import app.banner.ImageLoader
import app.banner.ImageTextLoader
import app.base.BaseFragment
import app.base.NoteViewModel
import app.comic.api.BannerRecommendCallback
import app.model.ErrorEvent
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItem2
import app.home.recommend.RecommendItem3
import app.home.recommend.RecommendListItem
import app.home.recommend.RecommendStripItem
import app.home.recommend.RecommendViewHolder
import app.ui.adapter.SimpleAdapter
import app.ui.binding.HomeBannerBinding
import app.util.BannerClickHandler
import app.util.ContextHelper
import app.bookshelf.util.MemberUtil
import app.util.StringUtils
import app.bookshelf.comic.mvvm.viewmodel.RecommendViewModel
import com.bumptech.glide.Glide
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.BannerInfo
import com.quadevik.comic.mvvm.model.bean.Recommend
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class HomeHotFragment : BaseFragment<HomeBannerBinding>(), View.OnClickListener, BannerRecommendCallback {
  
  /**
   * Last user seen from AppConfig.userLiveData; MemberUtil.isChanged compares new data against it,
   * so a repeated emission of the same user does not reload.
   */
  private var userInfo: UserInfo? = null


  /**
   * Starts as the cached list and is replaced by onBannersLoaded; the click and text loaders index
   * into it, so its order must match the image list given to the carousel.
   */
  private var banners: List<BannerInfo>? = null
  private var recommendAdapter: SimpleAdapter? = null
  private var recommends: List<Recommend>? = null


  private val viewModel by lazy { NoteViewModel.get(this, RecommendViewModel::class.java) }
  /**
   * Both flags start true unless AppConfig.abFlag is 1, which makes showPopup do nothing; e.g.
   * abFlag 0 gives true/true and the popup never opens.
   */
  private var popShowing: Boolean = AppConfig.abFlag != 1
  private var popDismissed = AppConfig.abFlag != 1

  /**
   * Opens only while neither shown nor dismissed, and sets popShowing at the end, so the scroll
   * listener firing many times opens it once. It vibrates for 50 ms, using VibrationEffect on
   * Android O and above and the older long overload below.
   */
  private fun showPopup() {
    if (!popShowing && !popDismissed) {
      val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
      if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
          vibrator.vibrate(50)
        }
      }
      val flPop = (binding as HomeBannerBinding).extra.cover
      flPop.visibility = View.VISIBLE
      // Posted so the zero scale and the grow-to-full animation run after the newly visible cover
      // is laid out.
      flPop.post {
        flPop.scaleX = 0f
        flPop.scaleY = 0f
        flPop.animate().scaleX(1f).scaleY(1f).start()
      }
      popShowing = true
    }
  }

  override fun onBannersLoaded(bean: Bean<List<BannerInfo>>) {
    if (bean.code == 200 && bean.data != null) {
      banners = bean.data
      updateBanner()
      val context = context!!
      // The same string initViews passes to PreferenceUtils.getObject; it names both the
      // preferences file and the entry. The list is written only when AnalyticsHelper.toJson
      // returns non-null.
      val key = HomeHotFragment::class.java.simpleName + "banner"
      val json = AnalyticsHelper.toJson(banners)
      json?.let { context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply() }
    } else {
      ContextHelper.showToast(bean.msg)
    }
  }

  
  /**
   * Left empty, so a failed load keeps whatever cached banners and recommendations are already on
   * screen.
   */
  override fun onError(e: Throwable) {
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.cl_content -> {
        val flPop = (binding as HomeBannerBinding).extra.cover
        // Shrink factors make the cover end at topLayout's size; e.g. cover 300 px wide and
        // topLayout 60 px gives scaleX 0.2, translationX (300 − 60) / 2 = 120 px minus 32 dp.
        val width = flPop.width.toFloat()
        val height = flPop.height.toFloat()
        val scaleX = (binding as HomeBannerBinding).topLayout.width / width
        val scaleY = (binding as HomeBannerBinding).topLayout.height / height
        // Shrink and flip the popup onto the change button
        flPop.animate()
            .translationX((width - width * scaleX) / 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics))
            .translationY((height - height * scaleY) / 2)
            .alpha(0f)
            .scaleX(scaleX)
            .scaleY(scaleY)
            .rotationY(180f)
            .setDuration(2000)
            .start()
        (binding as HomeBannerBinding).topLayout.visibility = View.VISIBLE
        // Waits 1000 ms, then fades topLayout in over 1000 ms, so the fade ends as the 2000 ms
        // flip of the cover finishes.
        MainScope().launch {
          delay(1000)
          (binding as HomeBannerBinding).topLayout.animate().alpha(1f).setDuration(1000).start()
        }
        toggleAbTest()
      }
      R.id.cl_change -> toggleAbTest()
      // Sets popDismissed, so for the rest of this fragment instance neither scrolling nor the
      // timer can reopen the popup.
      R.id.iv_close -> {
        val flPop = (binding as HomeBannerBinding).extra.cover
        flPop.post {
          flPop.visibility = View.GONE
        }
        popShowing = false
        popDismissed = true
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: ErrorEvent<Any>) {
    when (event.code) {
      // For code 101, the hot tab's index 0 resumes the banner and any other value pauses it. The
      // data must be an Int or the cast throws.
      101 -> if (event.data as Int == 0) {
        (binding as HomeBannerBinding).subscript.onResume()
      } else {
        (binding as HomeBannerBinding).subscript.onPause()
      }
      // Code 135 reloads both lists with the current hotAb value.
      135 -> refresh()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Routes visibility changes to the timer.
    schedulePopTimer(hidden)
  }

  override fun onPause() {
    super.onPause()
    // Pausing always goes to the cancel branch, so no popup is pending while the fragment is
    // paused.
    schedulePopTimer(false)
  }

  override fun createBinding(): HomeBannerBinding {
    return HomeBannerBinding.inflate(layoutInflater)
  }

  override fun initViews() {
    (binding as HomeBannerBinding).homeButton.dfPage = "hotClick"
    (binding as HomeBannerBinding).extra.content.setOnClickListener(this)
    (binding as HomeBannerBinding).extra.badge.setOnClickListener(this)
    (binding as HomeBannerBinding).topLayout.setOnClickListener(this)
    (binding as HomeBannerBinding).springLayout.setRefreshEnabled(true)
    (binding as HomeBannerBinding).springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
      override fun onRefresh() {
        // Pull-to-refresh reloads the data; load-more below is a no-op.
        this@HomeHotFragment.refresh()
      }

      override fun onLoadMore() {}
    })
    (binding as HomeBannerBinding).springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
      override fun onOffsetChanged(y: Float) {
        if (y >= 0) {
          // Only non-negative offsets are posted as code 125, carrying the offset y.
          EventBus.getDefault().post(ErrorEvent(125, y))
        }
      }
    })
    (binding as HomeBannerBinding).subscript.setImageLoader(object : ImageLoader {
      override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load(path).placeholder(R.drawable.ic_placeholder).into(imageView)
      }
    })
    val subscript = (binding as HomeBannerBinding).subscript
    val backdropView = (binding as HomeBannerBinding).backdrop
    subscript.backdropView = backdropView
    backdropView.setImageLoader(object : ImageLoader {
      override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        // The backdrop gets the same banner images blurred with radius 3 and sampling 5.
        Glide.with(context).load(path).transform(BlurTransformation(3, 5)).into(imageView)
      }
    })
    (binding as HomeBannerBinding).subscript.setIndicatorView((binding as HomeBannerBinding).indicator)
    (binding as HomeBannerBinding).subscript.setOnItemClickListener(object : BannerSubscript.ItemClickListener {
      override fun onItemClick(view: View, index: Int) {
        // The tapped index is looked up in banners, so banners must be loaded before the carousel
        // has items.
        BannerClickHandler.handleClick(banners!![index])
      }
    })
    (binding as HomeBannerBinding).subscript.setImageLoaderSubscript(object : ImageTextLoader {
      override fun displayImage(context: Context, path: Any, imageView: ImageView, index: Int) {
        Glide.with(context).load(path).into(imageView)
      }

      override fun displayText(context: Context, path: Any, textView: TextView, index: Int) {
        // Guards against the carousel asking for an index beyond the current banner list.
        if (index < banners!!.size) {
          val isNew = banners!![index].is_new()
          textView.setBackgroundResource(R.drawable.ic_book_cover_bg)
          textView.text = StringUtils.format(getString(R.string.title_info), "lf")
          // The badge is hidden when is_new returns 0 and shown for any other value.
          textView.visibility = if (isNew == 0) View.GONE else View.VISIBLE
        }
      }
    })
    (binding as HomeBannerBinding).scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      if (scrollListener != null) {
        // Gives the listener the banner's bottom edge and the current scroll offset.
        scrollListener!!.invoke((binding as HomeBannerBinding).subscript.top + (binding as HomeBannerBinding).subscript.height, scrollY)
      }
      (binding as HomeBannerBinding).backdrop.translationY = (-scrollY).toFloat()
      (binding as HomeBannerBinding).divider.translationY = (-scrollY).toFloat()
      // e.g. with scrollThreshold 100, the popup is requested once scrollY passes 200.
      if (scrollY > AppConfig.scrollThreshold * 2) {
        showPopup()
      }
    })
    val hotType = HomeHotFragment::class.java
    // Restores the lists that onBannersLoaded and onRecommendsLoaded cached, so content appears
    // before the network answers.
    banners = PreferenceUtils.getObject(activity!!, hotType.simpleName + "banner", object : TypeToken<List<BannerInfo>>() {})
    recommends = PreferenceUtils.getObject(activity!!, hotType.simpleName + "recommend", object : TypeToken<List<Recommend>>() {})
    // Reads the flag toggleAbTest stores and copies it into hotChanged.
    val status = PreferenceUtils.getBoolean2(activity!!, "hotIsChanged").also { hotChanged = it }
    // Once the user has switched at least once, popShowing starts true, which blocks both
    // showPopup and the timer.
    popShowing = status
    if (hotChanged) {
      (binding as HomeBannerBinding).topLayout.visibility = View.VISIBLE
      (binding as HomeBannerBinding).topLayout.alpha = 1f
    }
    // Requests fresh data first; the results arrive asynchronously, after the cached lists have
    // been drawn below.
    refresh()
    updateBanner()
    updateRecommend()
  }

  /**
   * Set after the timer fires, so the delayed popup is scheduled at most once per fragment
   * instance.
   */
  private var popTimerFired = false
  private var hotChanged = false
  private fun schedulePopTimer(hidden: Boolean) {
    if (hidden) {
      // HomeFragment passes whether this fragment's tab is selected as hidden, so the timer is
      // scheduled only when the tab is shown, and only if it has never fired and the popup is not
      // showing. It asks for the popup 5000 ms later.
      if (!popTimerFired && !popShowing) {
        // Creates a new Timer on each call because a cancelled Timer cannot be scheduled again.
        popTimer = Timer()
        val timerTask = object : TimerTask() {
          override fun run() {
            // TimerTask runs on the timer's background thread; MainScope moves showPopup onto the
            // main thread, where the view work must happen.
            MainScope().launch {
              showPopup()
            }
            popTimerFired = true
          }
        }
        this.popTask = timerTask
        popTimer?.schedule(timerTask, 5000)
      }
    } else {
      // Leaving the tab or pausing cancels the pending popup. Timer.cancel discards the thread,
      // so a later return to the tab creates a fresh Timer.
      popTimer?.let {
        it.cancel()
        it.purge()
        popTask?.cancel()
      }
    }
  }

  var popTask: TimerTask? = null
  var popTimer: Timer? = null
  /**
   * Flips hotAb (0 becomes 1; any other value becomes 0), saves it, and records hotIsChanged so
   * later launches skip the popup. It then reloads with the new value and tracks a pageClick
   * event.
   */
  private fun toggleAbTest() {
    AppConfig.hotAb = if (AppConfig.hotAb == 0) 1 else 0
    activity!!.getSharedPreferences("hot_ab", Context.MODE_PRIVATE).edit().putInt("hot_ab", AppConfig.hotAb).apply()
    activity!!.getSharedPreferences("hotIsChanged", Context.MODE_PRIVATE).edit().putBoolean("hotIsChanged", true).apply()
    this@HomeHotFragment.refresh()
    val params = linkedMapOf("changePopClick" to "hotShow")
    val json = JSONObject(params)
    AnalyticsHelper.addCommonParams(json)
    Analytics.track("pageClick", json)
  }

  /**
   * Set by the owner of this fragment; called from the scroll listener with the banner bottom and
   * the scroll offset.
   */
  var scrollListener: ((top: Int, scrollY: Int) -> Unit)? = null

  /**
   * Does nothing when the fragment is not attached to a context.
   */
  override fun loadData() {
    val context = context
    if (context != null) {
      (binding as HomeBannerBinding).subscript.post {
        // 16:9 banner plus its margins
        val height = (((binding as HomeBannerBinding).subscript.width - (28 * context.resources.displayMetrics.density).toInt()) / (16 / 9f) + (10 * context.resources.displayMetrics.density).toInt() + (40 * context.resources.displayMetrics.density).toInt()).toInt()
        (binding as HomeBannerBinding).backdrop.layoutParams.height = height
        (binding as HomeBannerBinding).divider.layoutParams.height = height
        // Looks up the system status bar height resource by name; an id of 0 means it was not
        // found.
        val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        (binding as HomeBannerBinding).bottomLayout.layoutParams.height = height + (12 * context.resources.displayMetrics.density).toInt() + (if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else -1)
      }
      (binding as HomeBannerBinding).recyclerView.let {
        it.setLayoutManager(LinearLayoutManager(context))
        it.setNestedScrollingEnabled(false)
      }
      // Registering the carousel as a lifecycle observer lets it follow the fragment's lifecycle
      // events.
      lifecycle.addObserver((binding as HomeBannerBinding).subscript)
      // Each user emission is cast to Bean<UserInfo>. A changed user updates the VIP button when
      // the code is 200 and triggers a reload.
      AppConfig.userLiveData.observe(this, object : Observer<Any> {
        override fun onChanged(data: Any) {
          val bean = data as Bean<UserInfo>
          if (MemberUtil.isChanged(userInfo, bean.data)) {
            userInfo = bean.data
            if (bean.code == 200) {
              if (userInfo != null) {
                (binding as HomeBannerBinding).homeButton.setVipVisibility(!MemberUtil.isVip())
              }
            }
            this@HomeHotFragment.refresh()
          }
          // With no user, the VIP entry is always shown.
          if (userInfo == null) {
            (binding as HomeBannerBinding).homeButton.setVipVisibility(true)
          }
        }
      })
    }
  }

  override fun onRecommendsLoaded(bean: Bean<List<Recommend>>) {
    if (bean.code == 200 && bean.data != null) {
      recommends = bean.data
      // Only the first recommendation's abTest is tracked as a PageShow event; nothing is tracked
      // for an empty list or a null abTest.
      val recommend = bean.data?.firstOrNull()
      val abTest = recommend?.abTest
      if (abTest != null) {
        val params = linkedMapOf("hotShow" to abTest)
        val json = JSONObject(params)
        AnalyticsHelper.addCommonParams(json)
        Analytics.track("PageShow", json)
      }
      updateRecommend()
      context?.let { context ->
        val key = HomeHotFragment::class.java.simpleName + "recommend"
        val json = AnalyticsHelper.toJson(recommends)
        json?.let { context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply() }
      }
    }
  }

  fun refresh() {
    // Both view-model requests take 2 and the current hotAb, so a toggle changes what the next
    // load fetches.
    viewModel.onCountChanged(2, AppConfig.hotAb)
    viewModel.onStatusChanged(2, AppConfig.hotAb)
  }

  private fun updateBanner() {
    if (banners != null) {
      val images: MutableList<String> = ArrayList()
      for (banner in banners!!) {
        // Each banner must have a thumb; a null thumb throws here.
        images.add(banner.thumb!!)
      }
      (binding as HomeBannerBinding).subscript.setDuration(3500)
      (binding as HomeBannerBinding).subscript.setSpeed(800)
      (binding as HomeBannerBinding).subscript.setImages(images)
      // Auto-play starts only once; later updates just swap the images.
      if (!(binding as HomeBannerBinding).subscript.isAutoPlaying) {
        (binding as HomeBannerBinding).subscript.startAutoPlay()
        (binding as HomeBannerBinding).subscript.isAutoPlaying = true
      }
    }
  }

  private fun updateRecommend() {
    if (recommends != null) {
      // A new adapter is built on every update, replacing the previous one and its items.
      recommendAdapter = SimpleAdapter(activity!!)
      (binding as HomeBannerBinding).recyclerView.adapter = recommendAdapter
      val items: MutableList<Any> = ArrayList()
      for (recommend in recommends!!) {
        // styleType selects the row kind; values without a branch, such as 6, are skipped
        // silently.
        when (recommend.styleType) {
          1 -> items.add(RecommendItem2(recommend, 0, 2))
          2 -> items.add(RecommendListItem(recommend, 0, 2))
          3 -> items.add(RecommendItem3(recommend, 0, 2))
          4 -> items.add(RecommendItem(recommend, 0, 2))
          5 -> items.add(RecommendGridItem(recommend))
          7 -> {
            // Style 7 items are converted through AnalyticsHelper.convertToClass into a new
            // Recommend before they are wrapped.
            val recommend1 = AnalyticsHelper.convertToClass(recommend, Recommend::class.java)
            items.add(RecommendViewHolder(recommend1))
          }
          8 -> items.add(RecommendStripItem(recommend, 0, 2))
        }
      }
      // A footer row is always appended last, even when no recommendation matched a style.
      items.add(RecommendBottomItem(StringUtils.format(getString(R.string.more_recommend), "lf"), 0))
      recommendAdapter?.setItems(items)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
