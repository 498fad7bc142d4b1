/*
 * Runs the search screen: it shows saved history tags and hot words, sends typed or tapped
 * keywords to a view model as paged requests of 30 items, and switches among the history,
 * result-list and empty-result views. initView has to run before bindListeners, because the
 * listeners are attached through nullable adapters that initView creates and would otherwise be
 * skipped silently. Answers come in through the BannerPageCallback overrides. onPageFetched fills
 * or extends the result list, and onBannersFetched routes a banner list by the plat value of its
 * first item. The page and keyword fields are shared by every request path, so refresh and load
 * more always repeat the last submitted keyword.
 */
package com.quadevik.comic.mvvm.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams

import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.AdGroup
import com.quadevik.comic.mvvm.model.bean.BannerInfo
import com.quadevik.comic.mvvm.model.bean.Comic
import com.quadevik.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.tag.TagView

import org.json.JSONObject

import app.comic.core.mvvm.view.util.AdConfig
import app.comic.core.mvvm.view.util.AdListener
import app.helper.AdLoader
import app.bookshelf.util.MemberUtil
import app.pay.Analytics
import app.ui.base.BaseActivity
import app.ui.base.BaseBindingAdapter
import app.base.NoteViewModel
import app.comic.api.BannerPageCallback
import app.comic.api.PageLoadCallback
import app.comic.details.callbacks.SearchAdListener
import app.comic.details.callbacks.SearchNativeAdListener
import app.comic.details.callbacks.ShareListener
import app.comic.reader.data.AppCache
import app.dialog.ClearSearchDialog
import app.tag.model.TagItem
import app.tag.model.TagItemListType
import app.ui.adapter.HotSearchAdapter
import app.ui.adapter.RecommendChild2Adapter
import app.ui.adapter.SearchResultAdapter
import app.ui.binding.SearchPageBinding
import app.ui.binding.CardImageBinding
import app.ui.binding.ListItemTextBinding
import app.ui.binding.TagCardBinding2
import app.util2.ActivityNavigator
import app.util.StringUtils
import app.util2.AnalyticsHelper
import app.util2.PreferenceUtils
import app.viewmodel.SearchViewModelImpl

class SearchActivity : BaseActivity<SearchPageBinding>(), BannerPageCallback {
    /**
     * Assigned in initView; because it is lateinit, any search, refresh or showState(2) that runs
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var searchViewModel: PageLoadCallback

    private var searchAdapter: SearchResultAdapter? = null
    private var hotAdapter: HotSearchAdapter? = null
    private var bannerAdapter: RecommendChild2Adapter? = null
    /**
     * One-based number of the last requested page, and 0 before the first search. Each new search
     * or refresh sets it to 1 and load more adds 1, so onPageFetched can tell a first page
     * (replace) from a later one (append).
     */
    private var page = 0
    /**
     * The last submitted search text. While it is null, refresh and load more send no request.
     */
    private var keyword: String? = null
    /**
     * Released and then cleared in onDestroy, so the ad object is not held once the screen ends.
     */
    var nativeAdInfo: ADSuyiNativeAdInfo? = null

    override fun createBinding(): SearchPageBinding {
        return SearchPageBinding.inflate(layoutInflater)
    }

    /**
     * Dispatches on the clicked view id. Ids that no branch matches do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> finish()
            // Empties the input and returns to the history view. Focus is requested before
            // showSoftInput because the keyboard only opens for a focused view.
            R.id.ivSearchClear -> {
                binding.searchInput.setText("")
                showState(0)

                val editText = binding.searchInput
                val imm =
                    editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                editText.requestFocus()
                imm.showSoftInput(editText, 0)
            }

            R.id.ivSearchDelete -> {
                // Builds a ClearSearchDialog and gives it a ShareListener as callback; nothing
                // else is done with the dialog here.
                ClearSearchDialog(this).callback = ShareListener(this)
            }
        }
    }

    /**
     * Acts only on code 200 with a non-empty list, and the first item's plat picks the target for
     * the whole list. 3 fills the hot-word grid, 6 fills the recommendation grid, and any other
     * value is ignored. For example, a list whose first item has plat 6 goes entirely to
     * bannerAdapter, even if later items carry other values.
     */
    override fun onBannersFetched(bean: Bean<List<BannerInfo>?>) {
        if (bean.code == 200 && !bean.data.isNullOrEmpty()) {
            val data = bean.data ?: return
            when (data[0].plat) {
                3 -> {
                    hotAdapter?.setItems(data)
                    binding.resultLayout.visibility = View.VISIBLE
                }

                6 -> {
                    bannerAdapter?.setItems(data)
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Ignores any code other than 200, as well as a missing page or list. On page 1, a non-empty
     * list shows state 1 and replaces the items, while an empty one shows state 2. On later pages
     * a non-empty list is appended; an empty later page changes nothing, and page keeps its
     * incremented value.
     */
    override fun onPageFetched(bean: Bean<Page?>) {
        if (bean.code == 200) {
            val data = bean.data?.list ?: return
            if (page == 1) {
                showState(if (data.isNotEmpty()) 1 else 2)
                if (data.isNotEmpty()) {
                    // The keyword is handed over before setItems, so the adapter already has it
                    // when it receives the new items.
                    searchAdapter?.keyword = keyword
                    searchAdapter?.setItems(data)
                }
            } else {
                if (data.isNotEmpty()) searchAdapter?.addItems(data)
            }
        }
    }

    /**
     * Errors are dropped, and the screen stays in whatever state it was in.
     */
    override fun onError(e: Throwable) {
    }

    override fun initView() {
        setLightStatusBar(true)
        // Pads the top of the layout by the system status bar height, because
        // setLightStatusBar lets content draw under it.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.clearFrame.setPadding(
            0,
            if (statusBarHeightId > 0) resources.getDimensionPixelSize(
                statusBarHeightId,
            ) else -1,
            0,
            0,
        )
        // Restores the tags that saveHistory writes. This has to come before showState(0), which
        // decides whether to show the tag section from tagView.getTags().
        binding.tagView.setTags(PreferenceUtils.getObject(this, "search_history", TagItemListType()))
        showState(0)
        // Vertical list for search results, filled by onPageFetched.
        searchAdapter = SearchResultAdapter(this)
        binding.suggestionList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.suggestionList.adapter = searchAdapter

        // Two-column grid for hot words, filled when onBannersFetched receives plat 3.
        hotAdapter = HotSearchAdapter(this)
        binding.historyList.layoutManager = GridLayoutManager(this, 2)
        binding.historyList.adapter = hotAdapter

        // Two-column grid for recommendations on the empty-result view, filled for plat 6.
        bannerAdapter = RecommendChild2Adapter(this, 0)
        binding.gridList.layoutManager = GridLayoutManager(this, 2)
        binding.gridList.adapter = bannerAdapter
        binding.gridList.isNestedScrollingEnabled = false

        searchViewModel = NoteViewModel.get(this, SearchViewModelImpl::class.java)
        // The first onPageSelect request passes null. showState(2) later passes "6", which lines
        // up with the plat 6 branch in onBannersFetched.
        searchViewModel.onPageSelect(null)
    }

    override fun bindListeners() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The voice icon is visible only while the input holds text.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding.voiceIcon.visibility = View.VISIBLE
                } else {
                    binding.voiceIcon.visibility = View.GONE
                }
            }
        })
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after this listener.
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        keyword = v.text.toString()
                        // Empty text is not searched, and the screen stays as it is.
                        if (keyword != "") {
                            binding.historyLayout.visibility = View.GONE
                            // Inserting at index 0 keeps the newest keyword first in the history.
                            binding.tagView.addTag(
                                0,
                                TagItem(
                                    keyword,
                                    ContextCompat.getColor(
                                        this@SearchActivity,
                                        R.color.keywordTextColor,
                                    ),
                                    R.drawable.ic_search,
                                ),
                            )
                            // Saved after addTag so the stored list already contains the new
                            // keyword.
                            saveHistory()
                            // Reset before the request so that onPageFetched replaces the result
                            // list instead of appending to it.
                            page = 1
                            searchViewModel.onPageLoad(keyword!!, page, 30)

                            val editText = binding.searchInput
                            val imm =
                                editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            // The keyboard is hidden only while the input method is active.
                            if (imm.isActive) {
                                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                            }
                        }
                    }
                }
                return false
            }
        })

        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setLoadMoreEnabled(true)

        // Both paths reuse the current keyword. For example, after a search page is 1, and two
        // load mores request pages 2 and 3. If keyword is still null, page changes but no request
        // is sent.
        binding.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                page = 1
                keyword?.let { searchViewModel.onPageLoad(it, page, 30) }
            }

            override fun onLoadMore() {
                page += 1
                keyword?.let { searchViewModel.onPageLoad(it, page, 30) }
            }
        })

        // Follows the same steps as the keyboard search, but reuses the tapped TagItem and puts
        // the cursor at the end of the restored text.
        binding.tagView.setOnItemClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(view: View, tagItem: TagItem) {
                binding.historyLayout.visibility = View.GONE

                keyword = tagItem.getText()
                binding.searchInput.setText(keyword)
                binding.searchInput.setSelection(keyword!!.length)
                binding.tagView.addTag(0, tagItem)
                saveHistory()
                page = 1
                searchViewModel.onPageLoad(keyword!!, page, 30)

                val editText = binding.searchInput
                val imm =
                    editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                }
            }
        })

        // Opens the details screen with the comic's id under the "id" key.
        searchAdapter?.listener =
            object : BaseBindingAdapter.OnItemClickListener<TagCardBinding2, Comic> {
                override fun onItemClick(
                    view: View,
                    binding: TagCardBinding2,
                    data: Comic,
                    position: Int,
                ) {
                    val bundle = Bundle().apply { putString("id", data.id) }
                    ActivityNavigator.startActivityWithBundle(ComicDetailsActivity::class.java, bundle)
                }
            }

        hotAdapter?.listener =
            object : BaseBindingAdapter.OnItemClickListener<ListItemTextBinding, BannerInfo> {
                override fun onItemClick(
                    view: View,
                    itemBinding: ListItemTextBinding,
                    data: BannerInfo,
                    position: Int,
                ) {
                    // A hot word is searched as the keyboard's search key searches the typed text.
                    binding.searchInput.setText(data.title)
                    binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                }
            }

        // Reports the click as a pageClick event with searchNullClick set to the book id, then
        // opens the details screen for that book. This pairs with the PageShow event sent by
        // showState(2).
        bannerAdapter?.listener =
            object : BaseBindingAdapter.OnItemClickListener<CardImageBinding, BannerInfo> {
                override fun onItemClick(
                    view: View,
                    binding: CardImageBinding,
                    data: BannerInfo,
                    position: Int,
                ) {
                    val reportData = data.bookId.toString()

                    val jsonObject = JSONObject(linkedMapOf("searchNullClick" to reportData))
                    AnalyticsHelper.addCommonParams(jsonObject)
                    Analytics.track("pageClick", jsonObject)

                    val bundle = Bundle().apply { putString("id", data.bookId) }
                    ActivityNavigator.startActivityWithBundle(ComicDetailsActivity::class.java, bundle)
                }
            }

        binding.voiceIcon.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.searchIcon.setOnClickListener(this)
    }

    /** Keeps the history tags in the preferences, where the next opening of the screen reads them. */
    fun saveHistory() {
        val json = AnalyticsHelper.toJson(binding.tagView.getTags())
        StringUtils.savePrefString(this, "context", "search_history", "title", json, "content", "search_history", 0, "search_history", json)
    }

    // 0: search history, 1: search results, 2: empty result with recommendations
    fun showState(state: Int) {
        when (state) {
            0 -> {
                binding.historyLayout.visibility = View.VISIBLE
                binding.springLayout.visibility = View.GONE
                binding.scrollView.visibility = View.GONE
                // The history tag section is shown only when at least one tag exists.
                if (!binding.tagView.getTags().isNullOrEmpty()) {
                    binding.tagLayout.visibility = View.VISIBLE
                } else {
                    binding.tagLayout.visibility = View.GONE
                }
            }

            1 -> {
                binding.historyLayout.visibility = View.GONE
                binding.springLayout.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
            }

            // Reached from onPageFetched when page 1 comes back empty. Every time this state is
            // entered, recommendations are requested again and a PageShow event is reported.
            2 -> {
                binding.historyLayout.visibility = View.GONE
                binding.springLayout.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE

                searchViewModel.onPageSelect(6.toString())

                val jsonObject = JSONObject(linkedMapOf("searchPage" to "searchNull"))
                AnalyticsHelper.addCommonParams(jsonObject)
                Analytics.track("PageShow", jsonObject)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released before the reference is cleared, so the release call still has the object.
        nativeAdInfo?.release()
        nativeAdInfo = null
    }

    /**
     * When MemberUtil.isMember() is true, this loads a native ad into filterFrame and possibly one
     * interstitial; when it is false, filterFrame is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (MemberUtil.isMember()) {
            AdLoader.load(
                this,
                binding.filterFrame,
                15,
                SearchNativeAdListener(this)
            )

            val interstitialAdBySearch =
                AppCache.adShown["interstitialAdBySearch"]
            // A missing flag counts as not shown, so the interstitial is attempted at most once
            // while AppCache holds true.
            if (interstitialAdBySearch == null || !interstitialAdBySearch) {
                val callback = SearchAdListener(this)
                if (!MemberUtil.isMember() && !AdConfig.canShowAd) {
                    callback.onAdFailed("会员免广告")
                } else {
                    val ad = ADSuyiInterstitialAd(this)
                    val adGroup = AdGroup<ADSuyiInterstitialAdInfo>()
                    ad.setLocalExtraParams(
                        ADSuyiExtraParams.Builder()
                            .setVideoWithMute(false)
                            .build()
                    )
                    // AdListener receives the callback, the ad group and the activity, and
                    // forwards the ad events.
                    ad.setListener(AdListener(callback, adGroup, this))
                    ad.loadAd("YOUR_INTERSTITIAL_POS_ID")
                    // Cleared right after the load starts, so the canShowAd check above fails for
                    // as long as nothing sets it back.
                    AdConfig.canShowAd = false
                }

                // The flag is set on both paths, whether a load started or a failure was reported,
                // so later resumes skip the interstitial.
                AppCache.adShown["interstitialAdBySearch"] = true
            }
        } else {
            binding.filterFrame.visibility = View.GONE
        }
    }
}
