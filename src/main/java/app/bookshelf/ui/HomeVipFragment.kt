/*
 * Shows a page with a sliding banner and a list of recommendation sections. Both are filled first
 * from JSON cached in preferences and then from replies delivered to the BannerRecommendCallback
 * methods. initViews sizes the header and obtains the view model that requestData calls. loadData
 * wires pull-to-refresh, overscroll and the banner loaders, reads the cache and issues the
 * request. Each successful reply replaces its list, redraws it through updateBanner or
 * updateRecommend and writes it back under the key loadData reads. EventBus events on the main
 * thread pause or resume the banner or start a new request.
 */
package app.bookshelf.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.util2.AnalyticsHelper
import app.util2.PreferenceUtils
import app.banner.ImageLoader
import app.banner.ImageTextLoader
import app.ui.base.BaseDataItem
import app.base.BaseFragment
import app.base.NoteViewModel
import app.bookshelf.comic.mvvm.viewmodel.RecommendViewModel
import app.comic.api.BannerRecommendCallback
import app.comic.api.IntPairCallback
import app.ui.binding.BannerListBinding
import app.model.ErrorEvent
import app.home.recommend.RecommendBottomItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItem2
import app.home.recommend.RecommendItem3
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendStripItem
import app.home.recommend.RecommendListItem
import app.home.recommend.RecommendViewHolder
import com.bumptech.glide.Glide
import app.ui.adapter.SimpleAdapter
import app.util.BannerClickHandler
import app.util.ContextHelper
import app.util.StringUtils

import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.BannerInfo
import com.quadevik.comic.mvvm.model.bean.Recommend
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeVipFragment : BaseFragment<BannerListBinding>(), BannerRecommendCallback {
    /**
     * Null until the cache or a code-200 reply supplies a list; while null, updateBanner and the
     * banner loaders do nothing. Its indexes match the banner's image indexes, since updateBanner
     * builds the images in this order.
     */
    private var banners: List<BannerInfo>? = null
    /**
     * Null until cached or loaded; while null, updateRecommend leaves the list untouched.
     */
    private var recommends: List<Recommend>? = null
    /**
     * Replaced by a fresh adapter on every updateRecommend call.
     */
    private lateinit var adapter: SimpleAdapter
    /**
     * Set only in initViews when getContext() is non-null; requestData reads it, and reading a
     * lateinit property before assignment throws.
     */
    private lateinit var viewModel: IntPairCallback

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the banner and requestData can
     * touch views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        when (event.code) {
            // An event with code 101 must carry an Int in data, or the cast throws; 1 resumes the
            // banner and any other value pauses it.
            101 -> if (event.data as Int == 1) {
                getBinding().banner.onResume()
            } else {
                getBinding().banner.onPause()
            }

            // Code 135 reruns the same request that pull-to-refresh uses.
            135 -> requestData()
            else -> {}
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun loadData() {
        getBinding().springLayout.isRefreshEnabled = true
        getBinding().springLayout.onRefreshLoadMoreListener = object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // The refresh result shows up through onBannersLoaded and onRecommendsLoaded,
                // which redraw both parts.
                requestData()
            }

            override fun onLoadMore() {}
        }
        getBinding().springLayout.onOutOfBoundsListener = object : SpringLayout.OnOutOfBoundsListener {
            override fun onOffsetChanged(overscroll: Float) {
                // Only offsets of zero or more are forwarded; negative offsets post nothing.
                if (overscroll >= 0) {
                    val event = ErrorEvent(125, overscroll)
                    EventBus.getDefault().post(event)
                }
            }
        }
        getBinding().banner.imageLoader = object : ImageLoader {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                // The placeholder is shown until Glide finishes loading the path into the view.
                Glide.with(context).load(path).placeholder(R.drawable.ic_avatar_placeholder)
                    .into(imageView)
            }
        }
        getBinding().banner.indicatorView = getBinding().indicator
        getBinding().banner.setOnItemClickListener { view, position ->
            if (banners != null) {
                BannerClickHandler.handleClick(
                    (banners!![position])
                )
            }
        }
        getBinding().banner.imageLoaderSubscript = object : ImageTextLoader {
            override fun displayImage(context: Context, path: Any, imageView: ImageView, index: Int) {
                // Bounds check keeps a stale index from reading past a banner list that was
                // replaced by a shorter one.
                if (banners == null || index >= banners!!.size) return
                val bannerInfo = banners!![index]
                imageView.setImageResource(R.drawable.bg_banner_subscript_vip)
                // Badge is shown only for banners flagged with isShowVipIc; others hide it.
                imageView.visibility =
                    if (bannerInfo.isShowVipIc) View.VISIBLE else View.GONE
            }

            override fun displayText(
                context: Context,
                path: Any,
                textView: TextView,
                index: Int
            ) {
                if (banners == null || index >= banners!!.size) return
                val bannerInfo = banners!![index]
                val is_new = bannerInfo.is_new()
                textView.setBackgroundResource(R.drawable.bg_banner_vip_label)
                textView.setText(
                    StringUtils.format(
                        getString(R.string.label_free), "lf"
                    )
                )
                // A label with is_new() of 0 is hidden; any other value shows it, for example 1
                // shows and 0 hides.
                textView.visibility = if (is_new == 0) View.GONE else View.VISIBLE
            }
        }
        getBinding().scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

        }
        // 读取缓存
        banners = PreferenceUtils.getObject(
            activity!!,
            StringUtils.appendClassName(HomeVipFragment::class.java, StringBuilder(), "banner"),
            object : TypeToken<List<BannerInfo>>() {}
        )
        // Uses the same key pattern as onRecommendsLoaded writes, so a previous successful reply
        // is shown at once.
        recommends = PreferenceUtils.getObject(
            activity!!,
            StringUtils.appendClassName(HomeVipFragment::class.java, StringBuilder(), "recommend"),
            object : TypeToken<List<Recommend>>() {}
        )
        // Cached lists are drawn right after the request is issued; replies arriving through the
        // callbacks then replace them.
        requestData()
        updateBanner()
        updateRecommend()
    }

    override fun onBannersLoaded(bean: Bean<List<BannerInfo>>) {
        // A reply with code other than 200, or with null data, keeps the current banners and shows
        // its msg as a toast.
        if (bean.code == 200 && bean.data != null) {
            banners = bean.data
            updateBanner()
            // Caching is skipped if the fragment is detached when the reply lands. onRecommendsLoaded
            // checks for null at the same point.
            val context = context ?: return
            val key = StringUtils.appendClassName(HomeVipFragment::class.java, StringBuilder(), "banner")
            val value = AnalyticsHelper.toJson(banners)
            value?.let { StringUtils.savePrefString(context, "context", key, "title", it, "content", key, 0, key, it) }
        } else {
            ContextHelper.showToast(bean.msg)
        }
    }

    private fun updateBanner() {
        if (banners != null) {
            val images: MutableList<Any?> = ArrayList()
            for (b in banners!!) {
                // Every banner must have a thumb; a null thumb throws here.
                val thumb = b.thumb!!
                images.add(thumb)
            }
            getBinding().banner.duration = 3500
            getBinding().banner.speed = 800
            getBinding().banner.images = images
            val banner = getBinding().banner
            // Guard so repeated calls, such as cache then network, start the timer only once,
            // because isAutoPlay stays true afterwards.
            if (!banner.isAutoPlay) {
                banner.startTimer()
                banner.isAutoPlay = true
            }
        }
    }

    override fun onRecommendsLoaded(bean: Bean<List<Recommend>>) {
        // Unlike the banner path, a failed reply here is ignored silently and the current list
        // stays.
        if (bean.code == 200 && bean.data != null) {
            recommends = bean.data
            updateRecommend()
            val context = context
            if (context != null) {
                val key = StringUtils.appendClassName(HomeVipFragment::class.java, StringBuilder(), "recommend")
                val value = AnalyticsHelper.toJson(recommends)
                value?.let { StringUtils.savePrefString(context, "context", key, "title", it, "content", key, 0, key, it) }
            }
        }
    }

    private fun updateRecommend() {
        if (recommends != null) {
            // A new adapter is attached on each call, so the list is rebuilt from scratch rather
            // than patched.
            adapter = SimpleAdapter(activity!!)
            getBinding().itemList.adapter = adapter
            val items = ArrayList<BaseDataItem<*, *>>()

            val etm = mutableListOf<String>("kagjag", "knakga", "agkgndjhjakb")
            for (recommend in recommends!!) {
                // Style types 1 to 5, 7 and 8 each map to one item; any other value, such as 6,
                // adds nothing. For example types [4, 6, 5] give RecommendItem, RecommendGridItem
                // and then the bottom item.
                when (recommend.styleType) {
                    1 -> {
                        items.add(RecommendItem2(recommend, 1))
                    }

                    2 -> {
                        items.add(RecommendListItem(recommend, 1))
                    }

                    3 -> {
                        items.add(RecommendItem3(recommend, 1))
                    }

                    4 -> {
                        items.add(RecommendItem(recommend, 1))
                    }

                    5 -> {
                        items.add(RecommendGridItem(recommend))
                    }

                    7 -> {
                        etm.add("fana")
                        items.add(RecommendViewHolder(AnalyticsHelper.convertToClass(recommend, Recommend::class.java), 1))
                    }

                    8 -> {
                        items.add(RecommendStripItem(recommend, 0, 2))
                    }
                }
            }
            etm.add("ijgaiogioang")
            // The footer item is always appended, so even an empty recommends list yields one
            // item.
            items.add(
                RecommendBottomItem(
                    StringUtils.format(getString(R.string.end_limit_iphone), "lf"),
                    2
                )
            )

            adapter.setItems(items)
            AnalyticsHelper.toJson(etm).toString()
        }
    }

    private fun requestData() {
        // Both calls go to the view model with the same arguments; the replies come back through
        // the callback methods.
        viewModel.onCountChanged(4, null)
        viewModel.onStatusChanged(4, null)
    }

    override fun createBinding(): BannerListBinding {
        return BannerListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val context = activity!!
        val statusView = getBinding().closeIcon
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the dimension is not found, -1 is used as the padding.
        val statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else -1
        statusView.setPadding(0, statusBarHeight, 0, 0)
        val ctx = getContext()
        if (ctx != null) {
            // Posting defers the measurement until the banner has been laid out, so its width is
            // known. With a width of 1080 px at density 3, bannerWidth is 1080 − 84 = 996, and 996
            // / (16/9) = 560.25. Adding 30 and 120 gives 710 after truncation, and the content
            // height becomes 710 + 36 plus the status bar height.
            getBinding().banner.post(Runnable {
                val bannerWidth = getBinding().banner.width - (28 * ctx.resources.displayMetrics.density).toInt()
                val bannerHeight = (bannerWidth / (16f / 9) + (10 * ctx.resources.displayMetrics.density).toInt() + (40 * ctx.resources.displayMetrics.density).toInt()).toInt()
                val statusBarId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                getBinding().contentLayout.layoutParams.height =
                    bannerHeight + (12 * ctx.resources.displayMetrics.density).toInt() +
                        (if (statusBarId > 0) ctx.resources.getDimensionPixelSize(statusBarId) else -1)
            })
            // Registers the banner as a lifecycle observer so it receives this fragment's
            // lifecycle events.
            lifecycle.addObserver(getBinding().banner)
            getBinding().itemList.layoutManager = LinearLayoutManager(getContext())
            // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead
            // of by itself.
            getBinding().itemList.isNestedScrollingEnabled = false
            viewModel = NoteViewModel.get(this, RecommendViewModel::class.java)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
