/*
 * Shows ShelfCollectionFragment, HistoryFragment and DownloadFragment as pages of a tabbed
 * ViewPager and runs one edit button for whichever page is current. isEditing and currentTab are
 * the shared state: toggleEdit passes the flipped flag to the matching child, and updateEditButton
 * relabels the button and hides it when that child's adapter is empty. initViews must run first,
 * because it creates the lateinit children. Page changes, the button click and EventBus events
 * change edit mode or switch between the teenager panel and the normal content.
 */
package app.bookshelf.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.init.base.TabPagerAdapter
import app.util2.AnalyticsHelper
import app.model.ErrorEvent
import app.bookshelf.ui.download.DownloadFragment
import app.comic.core.config.AppConfig
import app.pay.Analytics
import app.ui.KeyboardCallback
import app.ui.ToolbarVisibilityListener
import app.ui.binding.TabsBinding as FragmentShelfBinding
import app.util.StringUtils
import com.quadevik.comic.R
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class BookshelfFragment : BaseFragment<FragmentShelfBinding>() {

    /**
     * True while the current page's child is in edit mode; only toggleEdit flips it.
     */
    private var isEditing = false
    private lateinit var collectionFragment: ShelfCollectionFragment
    private lateinit var historyFragment: HistoryFragment
    private lateinit var downloadFragment: DownloadFragment
    private lateinit var fragments: MutableList<Fragment>
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Index of the page the edit button acts on; set in initViews, and in onPageSelected only
     * after the old page has left edit mode.
     */
    private var currentTab = 0
    private var teenagerMode = false
    private val tabTitles = arrayOf(
        "收藏",
        "历史",
        "下载"
    )

    /**
     * Exactly one of llTeenager and llContent is visible: true shows the teenager panel and hides
     * the content, false does the reverse.
     */
    fun setTeenagerMode(mode: Boolean) {
        teenagerMode = mode
        (binding as FragmentShelfBinding).llTeenager.visibility = if (teenagerMode) View.VISIBLE else View.GONE
        (binding as FragmentShelfBinding).llContent.visibility = if (teenagerMode) View.GONE else View.VISIBLE
    }

    override fun createBinding(): FragmentShelfBinding =
        FragmentShelfBinding.inflate(layoutInflater)

    override fun initListeners() {
        (binding as FragmentShelfBinding).tvEdit.setOnClickListener(this)
        // 编辑按钮的点击事件在 onClick 中处理
        (binding as FragmentShelfBinding).vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // currentTab still holds the previous page here, so a page left while editing is
            // switched out of edit mode before currentTab moves. Example: editing on tab 0 and
            // swiping to 2 calls toggleEdit(0), isEditing becomes false, and the button is then
            // refreshed for tab 2.
            override fun onPageSelected(position: Int) {
                if (isEditing) {
                    toggleEdit(currentTab)
                }
                updateEditButton(position)

                currentTab = position
                // Selecting page 2 sends a PageShow event with the common analytics parameters
                // added.
                if (currentTab == 2) {
                    val params = JSONObject(
                        StringUtils.newLinkedMap(
                            "comicDownTab",
                            "type",
                            "bookshelf",
                            "comicDownTab"
                        )
                    )
                    AnalyticsHelper.addCommonParams(params)
                    Analytics.track(
                        "PageShow",
                        params
                    )
                }
            }
        })
    }

    /**
     * The child receives !isEditing before the flag flips, so child and flag end in the same
     * state; a tab outside 0..2 flips only the flag. Example: isEditing false on tab 1 calls
     * historyFragment.setEditMode(true), then isEditing becomes true and the button shows the
     * completed label.
     */
    fun toggleEdit(tab: Int) {
        when (tab) {
            0 -> collectionFragment.setEditMode(!isEditing)
            1 -> historyFragment.setEditMode(!isEditing)
            2 -> downloadFragment.setEditMode(!isEditing)
        }
        isEditing = !isEditing
        updateEditButton(tab)
    }

    /**
     * The label follows isEditing, and visibility follows the given tab's child adapter: at zero
     * items the button is hidden, so an empty list offers no edit action.
     */
    fun updateEditButton(tab: Int) {
        if (isEditing) {
            (binding as FragmentShelfBinding).tvEdit.text =
                StringUtils.format(getString(R.string.common_completed), "lf")
        } else {
            (binding as FragmentShelfBinding).tvEdit.text =
                StringUtils.format(getString(R.string.str_edit), "lf")
        }
        // 构建时间参数（未上报）
        activity
        val params = HashMap<String, String>()
        params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        when (tab) {
            0 -> {
                // Reading adapter here requires initViews to have created the child fragments
                // first, otherwise the lateinit properties throw.
                if (collectionFragment.adapter.itemCount == 0) {
                    (binding as FragmentShelfBinding).tvEdit.setVisibility(View.GONE)
                } else {
                    (binding as FragmentShelfBinding).tvEdit.setVisibility(View.VISIBLE)
                }
            }

            1 -> {
                if (historyFragment.adapter.itemCount == 0) {
                    (binding as FragmentShelfBinding).tvEdit.setVisibility(View.GONE)
                } else {
                    (binding as FragmentShelfBinding).tvEdit.setVisibility(View.VISIBLE)
                }
            }

            2 -> {
                if (downloadFragment.adapter.itemCount == 0) {
                    (binding as FragmentShelfBinding).tvEdit.setVisibility(View.GONE)
                } else {
                    (binding as FragmentShelfBinding).tvEdit.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun initViews() {
        // Without a context nothing is built and the lateinit children stay unset.
        val context = context ?: return
        // Looks up the platform status bar height by resource name to pad the top bar; if that
        // dimen is missing the value falls back to -1.
        val statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) context.getResources().getDimensionPixelSize(statusBarId) else -1
        (binding as FragmentShelfBinding).flTop.setPadding(0, statusBarHeight, 0, 0)


        // The order of adding sets each page's index (0, 1, 2), which the when branches rely on.
        // Each child gets a callback whose show and hide events both refresh the edit button for
        // the current page.
        fragments = ArrayList()

        collectionFragment = ShelfCollectionFragment()
        collectionFragment!!.loadListener = object : ToolbarVisibilityListener {
            override fun onShow() {
                updateEditButton(currentTab)
            }
            override fun onHide() {
                updateEditButton(currentTab)
            }
        }
        fragments!!.add(collectionFragment!!)

        historyFragment = HistoryFragment()
        historyFragment!!.listener = object : ToolbarVisibilityListener {
            override fun onShow() {
                updateEditButton(currentTab)
            }
            override fun onHide() {
                updateEditButton(currentTab)
            }
        }
        fragments!!.add(historyFragment!!)

        downloadFragment = DownloadFragment()
        downloadFragment!!.callback = object : KeyboardCallback {
            override fun onShow() {
                updateEditButton(currentTab)
            }
            override fun onHide() {
                updateEditButton(currentTab)
            }
        }
        fragments!!.add(downloadFragment!!)
        (binding as FragmentShelfBinding).tabs.addOnTabSelectedListener(TabAnimationListener())
        pagerAdapter = TabPagerAdapter(
            getChildFragmentManager(),
            tabTitles,
            fragments!!
        )
        (binding as FragmentShelfBinding).vp.setAdapter(pagerAdapter)
        (binding as FragmentShelfBinding).tabs.setupWithViewPager((binding as FragmentShelfBinding).vp)
        // The pager opens on tab 1 when AppConfig.teenagerKey equals the empty string; otherwise
        // it keeps the currentTab value already held.
        if (AppConfig.teenagerKey == "") {
            currentTab = 1
        }
        (binding as FragmentShelfBinding).vp.setCurrentItem(currentTab)
        // Teenager mode is restored from a private preference file, off when the key was never
        // written.
        val prefs = context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE)
        setTeenagerMode(prefs.getBoolean("teenagerStatus", false))
    }

    /**
     * Only tv_edit is handled; it toggles edit mode on the page now shown.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_edit) {
            toggleEdit(currentTab)
        }
    }

    /**
     * Delivered on the main thread, since both branches change views. Code 100 leaves edit mode if
     * it is on; code 124 needs data to be a non-null Boolean, or the cast throws; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            100 -> {
                if (isEditing) {
                    toggleEdit(currentTab)
                }
            }
            124 -> {
                setTeenagerMode(event.data as Boolean)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 构建时间参数（未上报）
            activity
            val params = HashMap<String, String>()
            params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
