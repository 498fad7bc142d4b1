/*
 * Runs a welfare screen with a sign-in card and two task lists, normal and novice, and changes
 * them from view-model callbacks and bus events. initViews takes TaskViewModel from
 * NoteViewModel.get three times, into signInPresenter, taskPresenter and coinPresenter. It also
 * observes the user live data and builds both adapters. Results come back through onSignInStatus,
 * onSignInSuccess, onTaskLoaded, onTaskFinished and onCountLoaded, which update loginState, signIn
 * or the lists and redraw. A reward claim opens a dialog: the plain choice calls handleTaskAction
 * at once, while the doubled choice sets doubleRequested and then loads a reward ad. Adapter click
 * listeners are attached with safe calls, so they only take effect if the adapters already exist.
 */
package app.bookshelf.ui

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.comic.core.config.AppConfig
import app.ui.binding.ShakeBinding
import app.ui.binding.FragmentWelfareBinding
import app.ui.binding.ItemTaskBinding
import app.comic.api.FinishTaskCallback
import app.comic.api.ResetCallback
import app.comic.api.SignInCallback
import app.comic.api.SimpleStatusCallback
import app.comic.api.TaskCallback
import app.comic.api.TextCallback2
import app.viewmodel.TaskViewModel
import app.ui.adapter.TaskItemAdapter
import app.comic.core.mvvm.view.util.AccountNavigator
import app.comic.core.mvvm.view.util.AdConfig
import app.helper.AdLoader
import app.util.StringUtils
import app.ui.base.BaseBindingAdapter
import app.base.BaseFragment
import app.base.NoteViewModel
import app.imagepicker.DialogHelper
import app.model.ErrorEvent
import app.util2.ActivityNavigator
import app.util2.AnalyticsHelper
import app.util2.ToastUtils
import app.pay.Analytics
import com.quadevik.comic.mvvm.model.bean.FinishTaskBean
import com.quadevik.comic.mvvm.model.bean.SignIn
import com.quadevik.comic.mvvm.model.bean.Task
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.quadevik.comic.mvvm.view.activity.CategoryActivity
import com.quadevik.comic.mvvm.view.activity.SafeActivity
import com.quadevik.comic.mvvm.view.activity.SetUpEditActivity
import com.quadevik.comic.mvvm.view.activity.WalletActivity
import com.quadevik.comic.mvvm.view.activity.WelfareActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.quadevik.comic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class WelfareFragment : BaseFragment<FragmentWelfareBinding>(), SignInCallback, TaskCallback, FinishTaskCallback {
    /**
     * 0 没登录
     * 1 已登录未获取到签到信息
     * 2 已登录且已经获取到签到信息
     */
    var loginState = 0

    /**
     * Set in initViews. onDone is called on pull-to-refresh, when a user first appears and after
     * every sign-in result; onNameChanged carries "1" for a doubled sign-in claim or "0" for a
     * plain one.
     */
    var signInPresenter: SimpleStatusCallback? = null
    /**
     * Feeds rvNormal with the list left after onTaskLoaded filters it; its click listener handles
     * daily tasks.
     */
    var taskAdapter: TaskItemAdapter? = null
    /**
     * Feeds rvNovice with the novice list exactly as received, with no filtering.
     */
    var noviceTaskAdapter: TaskItemAdapter? = null
    /**
     * Receives task id strings through onText: "11" when every other normal task is no longer at
     * status 0, "4" on bus code 118, and the claimed id for a doubled type-0 action.
     */
    var coinPresenter: TextCallback2? = null
    /**
     * Set only by a successful onSignInStatus. While it is null, the sign-in button click does
     * nothing and the state-2 card is left unfilled.
     */
    var signIn: SignIn? = null
    /**
     * onComplete is called on start, on refresh, after a finished task, after onCountLoaded and
     * for several bus codes. onResult takes a task id plus the "1"/"0" double flag.
     */
    var taskPresenter: ResetCallback? = null
    /**
     * Set to true just before a reward ad is shown for a doubled claim. It is read and reset only
     * by handleTaskAction.
     */
    var doubleRequested = false

    /**
     * Copied from AppConfig.userLiveData; null is treated as logged out by the click handlers and
     * refreshLoginView.
     */
    var userInfo: UserInfo? = null

    companion object {
        /**
         * Maps the scene to an ad slot: 0 for the task "5" click, 1 for a doubled task reward, 2
         * for a doubled sign-in. Any other scene falls back to the scene-0 slot. Returns silently
         * when the fragment has no activity.
         */
        fun showRewardAd(fragment: WelfareFragment, taskId: String, scene: Int) {
            val activity = fragment.activity ?: return
            val adSlotId = when (scene) {
                0 -> 19
                1 -> 20
                2 -> 32
                else -> 19
            }
            AdConfig.isLoading = true
            // The listener gets the slot, activity, fragment, scene and task id, so it holds
            // everything needed to finish the claim later.
            AdLoader.loadRewardAd(activity, adSlotId, RewardAdListener(adSlotId, activity, fragment, scene, taskId))
        }

        /**
         * This finishes a reward claim, either after the ad or when the user picks the plain
         * claim. doubleRequested picks "1" for the doubled reward or "0" for the normal one, and is
         * cleared once read. Type 2 is sign-in, 1 is a task reward, and 0 runs only when doubling
         * was requested.
         */
        fun handleTaskAction(fragment: WelfareFragment, type: Int, taskId: String) {
            AdConfig.isLoading = true
            when (type) {
                2 -> {
                    // Example: after the doubled choice in the sign-in dialog, doubleRequested is
                    // true, so "1" is sent.
                    fragment.signInPresenter?.onNameChanged(if (fragment.doubleRequested) "1" else "0")
                }

                // Unlike the other types, nothing is sent for a plain claim here; coinPresenter
                // hears the task id only when doubling was requested.
                0 -> {
                    if (fragment.doubleRequested) {
                        fragment.coinPresenter?.onText(taskId)
                    }
                }

                1 -> {
                    fragment.taskPresenter?.onResult(taskId, if (fragment.doubleRequested) "1" else "0")
                }
            }
            // Reset after every type, even unknown ones, so the next claim defaults to the plain
            // "0" value unless the ad path sets the flag again.
            fragment.doubleRequested = false
        }

        /**
         * Builds the task-reward dialog. It returns without showing anything if the fragment has
         * no context.
         */
        fun showGoldCoinDialog(fragment: WelfareFragment, number: String?, taskId: String) {
            val ctx = fragment.context ?: return
            val inflate = ShakeBinding.inflate(fragment.layoutInflater)
            DialogHelper(ctx, inflate.root, Gravity.CENTER).apply {
                apply()
                // The dialog can't be cancelled or closed by tapping outside, so the user has to
                // pick one of the two claim buttons.
                setCancelable(false)
                cancelOnTouchOutside = false

                inflate.titleText.text = "x$number" // 获得的金币数量
                inflate.shakeView.swing()
                inflate.shakeView.setDrag(true)
                inflate.messageText.text =
                    fragment.getString(R.string.gold_coin_double_tip)?.let { str -> StringUtils.format(str, "lf") } ?: ""
                // Plain claim: closes the dialog and finishes the task reward at once as type 1.
                inflate.firstImage.setOnClickListener {
                    dismiss()
                    handleTaskAction(fragment, 1, taskId)
                }
                // Doubled claim: the flag must be set before the ad is shown so that the later
                // handleTaskAction call sends "1".
                inflate.innerLayout.setOnClickListener {
                    dismiss()
                    fragment.doubleRequested = true
                    showRewardAd(fragment, taskId, 1)
                }
                show()
            }
        }
    }

    override fun createBinding(): FragmentWelfareBinding = FragmentWelfareBinding.inflate(layoutInflater)

    override fun initListeners() {
        // These four views send their clicks to onClick below.
        binding.tvSignIn.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.ivBackOff.setOnClickListener(this)
        binding.ivBackOffWhite.setOnClickListener(this)
        binding.sl.setRefreshEnabled(true)
        // Only a positive pull grows the header. Example: with sl 1000 px tall, an offset of 100
        // gives 100/1000*4+1 = 1.4.
        binding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOffsetChanged(offset: Float) {
                if (offset > 0) {
                    val scaleRate = offset / binding.sl.height * 4 + 1
                    binding.ivTop.scaleX = scaleRate
                    binding.ivTop.scaleY = scaleRate
                }
            }
        })
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Moves the header image's content along with the scroll position.
                binding.ivTop.scrollTo(0, scrollY)

                // Header height without the status bar. If the status_bar_height resource is
                // missing, -1 is subtracted, which adds one pixel.
                val topHeight = binding.ivTop.bottom -
                        (context!!.resources.getIdentifier("status_bar_height", "dimen", "android").let {
                            if (it > 0) context!!.resources.getDimensionPixelSize(it)
                            else -1
                        })
                // A title bar of 80 dp in pixels; at a density of 3 this is 240.
                val titleHeight = (80 * context!!.resources.displayMetrics.density).toInt()
                val maxScroll = topHeight - titleHeight
                // The fade ratio is capped at 1. Example: ivTop.bottom 900, status bar 72 and
                // title 240 give a maxScroll of 588, so scrollY 294 gives 0.5, with the black
                // title half shown and fl half faded.
                val alphaRatio = (scrollY * 1.0f / maxScroll).let { if (it > 1.0f) 1.0f else it }
                binding.blackTitle.alpha = alphaRatio
                binding.fl.alpha = 1.0f - alphaRatio
                // switchTitleBar is called only when isTransparent differs from the wanted state,
                // not on every scroll event. This assumes the host is a WelfareActivity.
                if (alphaRatio == 1.0f) {
                    if (!(activity as WelfareActivity).isTransparent) {
                        (activity as WelfareActivity).switchTitleBar(true)
                    }
                } else {
                    if ((activity as WelfareActivity).isTransparent) {
                        (activity as WelfareActivity).switchTitleBar(false)
                    }
                }
            }
        })
        binding.sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            // A refresh asks for both sign-in data and tasks; load more is ignored.
            override fun onRefresh() {
                signInPresenter?.onDone()
                taskPresenter?.onComplete()
            }

            override fun onLoadMore() {}
        })
        taskAdapter?.listener = object : BaseBindingAdapter.OnItemClickListener<ItemTaskBinding, Task.Item> {
            override fun onItemClick(view: View?, binding: ItemTaskBinding, data: Task.Item, position: Int) {
                if (userInfo != null) {
                    val params = hashMapOf("userId" to userInfo!!.id, "taskID" to data.task_id)
                    params["missionName"] = data.title
                    params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                    // Status 0 starts the task, status 1 opens the reward claim dialog, and any
                    // other status does nothing.
                    when (data.complete_status) {
                        0 -> {
                            data.task_id?.let { id ->
                                when (id) {
                                    "5" -> {
                                        // The item is disabled for 3 seconds so repeated taps
                                        // don't start several ad loads; a Handler on this thread
                                        // re-enables it.
                                        view?.isEnabled = false
                                        val obj = JSONObject(mutableMapOf("dailyTaskClick" to "videoAd"))
                                        AnalyticsHelper.toJson(obj)
                                        Analytics.track("taskList", obj)
                                        Handler().postDelayed({ view?.isEnabled = true }, 3000L)
                                        showRewardAd(this@WelfareFragment, data.task_id!!, 0)
                                    }

                                    "10" -> ActivityNavigator.startActivity(WalletActivity::class.java)

                                    "1", "2", "3", "6", "7", "8", "9", "11" -> {
                                        // Tasks 1, 2, 3, 6 and 11 send an analytics event first.
                                        // 7, 8 and 9 skip tracking, and all of them then open
                                        // CategoryActivity.
                                        data.task_id?.let { clickedId ->
                                            when (clickedId) {
                                                "1" -> {
                                                    val obj = JSONObject(mutableMapOf("dailyTaskClick" to "readComic"))
                                                    AnalyticsHelper.toJson(obj)
                                                    Analytics.track("taskList", obj)
                                                }

                                                "2" -> {
                                                    val obj = JSONObject(mutableMapOf("dailyTaskClick" to "collectComic"))
                                                    AnalyticsHelper.toJson(obj)
                                                    Analytics.track("taskList", obj)
                                                }

                                                "3" -> {
                                                    val obj = JSONObject(mutableMapOf("dailyTaskClick" to "comment"))
                                                    AnalyticsHelper.toJson(obj)
                                                    Analytics.track("taskList", obj)
                                                }

                                                "6" -> {
                                                    val obj = JSONObject(mutableMapOf("dailyTaskClick" to "online15min"))
                                                    AnalyticsHelper.toJson(obj)
                                                    Analytics.track("taskList", obj)
                                                }

                                                "11" -> {
                                                    val obj = JSONObject(mutableMapOf("dailyTaskClick" to "finishAll"))
                                                    AnalyticsHelper.toJson(obj)
                                                    Analytics.track("taskList", obj)
                                                }
                                            }
                                        }
                                        ActivityNavigator.startActivity(CategoryActivity::class.java)
                                    }
                                }
                            }
                        }

                        // The reward shown in the dialog comes from data.gold; an item with no
                        // task_id opens nothing.
                        1 -> {
                            data.task_id?.let { taskId ->
                                showGoldCoinDialog(this@WelfareFragment, data.gold, taskId)
                            }
                        }

                        else -> {}
                    }
                } else {
                    // A logged-out tap on any item opens the login screen, whatever the item's
                    // status.
                    val params = HashMap<String, String?>()
                    params["userId"] = null
                    params["taskID"] = data.task_id
                    params["missionName"] = data.title
                    params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                    AccountNavigator.INSTANCE.openLogin(activity)
                }
            }
        }
        noviceTaskAdapter?.listener = object : BaseBindingAdapter.OnItemClickListener<ItemTaskBinding, Task.Item> {
            // Same login gate as the daily list. Here status 1 claims a reward, and status 0 opens
            // a screen only for tasks "20" and "21".
            override fun onItemClick(view: View?, binding: ItemTaskBinding, data: Task.Item, position: Int) {
                if (userInfo != null) {
                    when (data.complete_status) {
                        1 -> {
                            data.task_id?.let { taskId -> showGoldCoinDialog(this@WelfareFragment, data.gold, taskId) }

                            val params = hashMapOf("userId" to userInfo!!.id, "taskID" to data.task_id)
                            params["missionName"] = data.title
                            params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                        }

                        0 -> {
                            data.task_id?.let { taskId ->
                                when (taskId) {
                                    "20" -> {
                                        ActivityNavigator.startActivity(SafeActivity::class.java)
                                    }

                                    "21" -> {
                                        ActivityNavigator.startActivity(SetUpEditActivity::class.java)
                                    }
                                }
                            }

                            val params = hashMapOf("userId" to userInfo!!.id, "taskID" to data.task_id)
                            params["missionName"] = data.title
                            params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                        }

                        else -> {}
                    }
                } else {
                    AccountNavigator.INSTANCE.openLogin(activity)
                }
            }
        }
    }

    /**
     * onDone is called before the code is checked, so sign-in data is requested again even when
     * the result failed.
     */
    override fun onSignInSuccess(bean: Bean<SignIn>) {
        signInPresenter?.onDone()
        if (bean.code == 200 && bean.data != null) {
            val params = HashMap<String, String?>()
            params["userId"] = userInfo!!.id
            params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))

            val toastActivity = activity
            val text = getString(R.string.receive_success)?.let { str -> StringUtils.format(str, "lf") } ?: ""
            if (toastActivity != null && text != "") {
                // One shared Toast is created once and reused: its text is replaced and it is
                // shown again, so messages don't pile up.
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(toastActivity, text, Toast.LENGTH_SHORT)
                }
                ToastUtils.toast?.duration = Toast.LENGTH_SHORT
                ToastUtils.toast?.setText(text)
                ToastUtils.toast?.show()
            }

            // Code 112 isn't one of the codes this fragment's own onEvent acts on.
            EventBus.getDefault().post(ErrorEvent<Any?>(112, null))
        }
    }

    override fun onTaskFinished(bean: Bean<FinishTaskBean>) {
        // A failed finish returns early and doesn't reload the list.
        if (bean.code != 200) return

        // Only task "5" sends an extra onResult, always with the plain "0" flag. Every successful
        // finish then reloads the tasks.
        when (bean.data?.taskId) {
            "5" -> taskPresenter?.onResult("5", "0")
        }

        taskPresenter?.onComplete()
    }

    override fun initViews() {
        // With no context the whole setup is skipped, so the presenters and adapters stay null and
        // later safe calls do nothing.
        val ctx = context ?: return
        if (this.darkMode) {
            (activity as WelfareActivity).switchTitleBar(false)
            binding.ivBackOffWhite.visibility = View.VISIBLE
            binding.ivBackOff.visibility = View.VISIBLE
        } else {
            (activity as WelfareActivity).switchTitleBar(true)
        }
        // 顶部留出状态栏高度
        binding.fl.setPadding(
            0, ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { if (it > 0) ctx.resources.getDimensionPixelSize(it) else -1 }, 0, 0)
        // Both headers are padded by the status bar height, or by -1 when that resource isn't
        // found.
        binding.blackTitle.setPadding(
            0, ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { if (it > 0) ctx.resources.getDimensionPixelSize(it) else -1 }, 0, 0)
        // All three fields ask for the same view-model class; how many instances that makes
        // depends on NoteViewModel.get.
        signInPresenter = NoteViewModel.get(this, TaskViewModel::class.java)
        taskPresenter = NoteViewModel.get(this, TaskViewModel::class.java)
        coinPresenter = NoteViewModel.get(this, TaskViewModel::class.java)

        // State 2 is kept: once sign-in data has loaded, later user updates don't lower it.
        // Example: state 0 with a user arriving becomes 1 and asks for sign-in data, and
        // onSignInStatus later raises it to 2. Only bus code 107 resets it to 0.
        AppConfig.userLiveData.observe(this, { bean ->
            userInfo = bean.data
            if (loginState != 2) {
                loginState = if (userInfo == null) 0 else 1
                if (userInfo != null) signInPresenter?.onDone()
            }
            refreshLoginView()
        })

        // Both cards stay hidden until onTaskLoaded gets a non-empty list for them.
        binding.cvNormal.visibility = View.GONE
        binding.cvNovice.visibility = View.GONE
        taskAdapter = TaskItemAdapter(ctx)
        binding.rvNormal.layoutManager = LinearLayoutManager(activity)
        binding.rvNormal.adapter = taskAdapter
        // Nested scrolling is off so the lists scroll as part of the outer NestedScrollView.
        binding.rvNormal.isNestedScrollingEnabled = false

        noviceTaskAdapter = TaskItemAdapter(ctx)
        binding.rvNovice.layoutManager = LinearLayoutManager(activity)
        binding.rvNovice.adapter = noviceTaskAdapter
        binding.rvNovice.isNestedScrollingEnabled = false

        // First task load; sign-in data is requested only once a user shows up.
        taskPresenter?.onComplete()
    }

    /**
     * Failed or empty responses leave loginState and signIn as they were.
     */
    override fun onSignInStatus(bean: Bean<SignIn>) {
        if (bean.code == 200 && bean.data != null) {
            signIn = bean.data
            loginState = 2
            refreshLoginView()
        }
    }

    /**
     * After the success toast, it posts bus code 122, which this fragment's onEvent also answers
     * with onComplete, and then calls onComplete directly.
     */
    override fun onCountLoaded(bean: Bean<Int>) {
        if (bean.code == 200 && bean.data != null) {
            val toastActivity = activity
            val text = getString(R.string.receive_success)?.let { str -> StringUtils.format(str, "lf") } ?: ""
            if (toastActivity != null && text != "") {
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(toastActivity, text, Toast.LENGTH_SHORT)
                }
                ToastUtils.toast?.duration = Toast.LENGTH_SHORT
                ToastUtils.toast?.setText(text)
                ToastUtils.toast?.show()
            }

            EventBus.getDefault().post(ErrorEvent<Any?>(122, null))

            taskPresenter?.onComplete()
        }
    }

    /**
     * In states 1 and 2 nothing changes when userInfo is null. Only state 2 fills the card, and
     * only when signIn is set.
     */
    fun refreshLoginView() {
        when (loginState) {
            0 -> { // 未登录
                binding.layLogin.visibility = View.GONE
                binding.layNotLogin.visibility = View.VISIBLE
            }

            1 -> { // 获取user info成功；获取sign_in信息还未成功
                if (userInfo != null) {
                    binding.layLogin.visibility = View.VISIBLE
                    binding.layNotLogin.visibility = View.GONE
                }
            }

            2 -> { // 获取user info成功；获取sign_in信息也成功
                if (userInfo != null) {
                    binding.layLogin.visibility = View.VISIBLE
                    binding.layNotLogin.visibility = View.GONE

                    signIn?.let {
                        binding.tvSignInSuccessive.text =
                            (getString(R.string.sign_in_days_prefix)?.let { str -> StringUtils.format(str, "lf") } ?: "") + it.days + "天"
                        binding.tvCoin.text = userInfo!!.score.toString()

                        var text = getString(R.string.sign_in_default_tip)?.let { str -> StringUtils.format(str, "lf") } ?: ""
                        val scoreList12: List<String>? = it.scoreList
                        // Tomorrow's reward is shown only after today's sign-in. The day count is
                        // used as an index, capped at the last entry. Example: with 7 entries,
                        // days 3 gives index 3 and days 9 gives index 6. An empty list keeps the
                        // default tip.
                        if (scoreList12 != null && it.todaySign == 1) {
                            if (scoreList12.isNotEmpty()) {
                                val index = if (it.days >= scoreList12.size) {
                                    scoreList12.size - 1
                                } else {
                                    it.days
                                }
                                val s = scoreList12[index]
                                text = (getString(R.string.sign_in_tomorrow_prefix)?.let { str -> StringUtils.format(str, "lf") } ?: "") +
                                        s + (getString(R.string.gold_coin_unit)?.let { str -> StringUtils.format(str, "lf") } ?: "")
                            }
                        }
                        binding.tvSignInTips.text = text
                        // A signed-in state gets the done text, a grey background and the
                        // chapter_read color; otherwise it gets the sign-in text, an orange
                        // background and white text.
                        binding.tvSignIn.text =
                            if (it.todaySign == 1) getString(R.string.sign_in_done)?.let { str -> StringUtils.format(str, "lf") } ?: ""
                            else getString(R.string.sign_in_now)?.let { str -> StringUtils.format(str, "lf") } ?: ""

                        context?.let { ctx ->
                            binding.tvSignIn.setTextColor(
                                if (it.todaySign == 1) ContextCompat.getColor(ctx, R.color.chapter_read)
                                else ContextCompat.getColor(ctx, R.color.pure_white)
                            )
                        }
                        binding.tvSignIn.setBackgroundResource(if (it.todaySign == 1) R.drawable.btn_gray_round else R.drawable.btn_orange_round)
                    }
                }
            }
        }
    }

    override fun onTaskLoaded(bean: Bean<Task>) {
        // A failed or empty response leaves both lists and cards as they were.
        if (bean.code != 200 || bean.data == null) {
            return
        }

        bean.data?.let {
            val normal = it.normal
            if (!normal.isNullOrEmpty()) {
                // Tasks "1" and "4" are kept only when ads are on (adStatus 1) and their own
                // adDisplay flag is 1. adDisplay being null drops them, and every other task is
                // kept.
                val n: List<Task.Item> = ArrayList<Task.Item>().apply {
                    normal.forEach { item ->
                        when (item.task_id) {
                            "1" -> {
                                if (AppConfig.config.adStatus == 1) {
                                    val adDisplay = AppConfig.config.adDisplay
                                    if (adDisplay?.ad946030584 == 1) {
                                        this.add(item)
                                    }
                                }
                            }

                            "4" -> {
                                if (AppConfig.config.adStatus == 1) {
                                    val adDisplay = AppConfig.config.adDisplay
                                    if (adDisplay?.ad945684945 == 1) {
                                        this.add(item)
                                    }
                                }
                            }

                            else -> this.add(item)
                        }
                    }
                }
                taskAdapter?.setItems(n)
                // all() on an empty list is true. So if filtering removes every item, for example
                // a list holding only tasks "1" and "4" with ads off, onText("11") is still sent.
                if (n.all { item -> item.task_id.equals("11") || item.complete_status != 0 }) { // 除任务 11 外均已完成
                    coinPresenter?.onText("11")
                }
                // The filtered list, not the raw one, is saved as JSON under "taskList". Nothing
                // is written if toJson returns null.
                context?.let { cxt ->
                    AnalyticsHelper.toJson(n)?.let { json ->
                        cxt.getSharedPreferences("taskList", Context.MODE_PRIVATE).edit().putString("taskList", json).apply()
                    }
                }
                binding.cvNormal.visibility = View.VISIBLE
            }
            val novice = it.novice
            // Novice items are shown unfiltered. An empty novice list leaves that card as it was.
            if (!novice.isNullOrEmpty()) {
                noviceTaskAdapter?.setItems(novice)
                binding.cvNovice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Errors are dropped; the lists and sign-in card keep their last state.
     */
    override fun onError(e: Throwable) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.iv_back_white -> activity?.finish()
            // Login opens only while no user is known.
            R.id.tv_login -> if (userInfo == null) AccountNavigator.INSTANCE.openLogin(activity)
            R.id.tv_sign_in -> {
                // The sign-in dialog opens only after sign-in data has loaded and todaySign is 0;
                // otherwise the tap does nothing.
                signIn?.let { sign ->
                    if (sign.todaySign == 0) {
                        val params = HashMap<String, String>()
                        params["userId"] = userInfo!!.id ?: "Unknow"
                        params["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))

                        context?.let { ctx ->
                            val inflate = ShakeBinding.inflate(layoutInflater)
                            DialogHelper(ctx, inflate.root, Gravity.CENTER).apply {
                                apply()
                                setCancelable(false)
                                cancelOnTouchOutside = false

                                inflate.titleText.text = "x${sign.currentScore}" // 获得的金币数量
                                // Plain sign-in claim: type 2 with an empty task id, since sign-in
                                // has none.
                                inflate.firstImage.setOnClickListener {
                                    dismiss()
                                    handleTaskAction(this@WelfareFragment, 2, "")
                                }
                                inflate.shakeView.swing()
                                inflate.shakeView.setDrag(true)
                                // Doubled sign-in: the flag is set before the scene-2 ad, so the
                                // claim later sends "1".
                                inflate.innerLayout.setOnClickListener {
                                    dismiss()
                                    doubleRequested = true
                                    showRewardAd(this@WelfareFragment, "", 2)
                                }
                                val times = "${sign.days}天"
                                val score = "${sign.nextScore}" +
                                        (getString(R.string.gold_coin_unit)?.let { str -> StringUtils.format(str, "lf") } ?: "")
                                val spannable = SpannableStringBuilder()
                                spannable.append(getString(R.string.sign_in_dialog_prefix)?.let { str -> StringUtils.format(str, "lf") } ?: "")
                                    .append(times)
                                    .append(getString(R.string.sign_in_dialog_next)?.let { str -> StringUtils.format(str, "lf") } ?: "")
                                    .append(score)
                                    .append(getString(R.string.sign_in_dialog_suffix)?.let { str -> StringUtils.format(str, "lf") } ?: "")
                                // indexOf finds the first match, so each color span covers the
                                // first place its text appears. Example: with times "3天", an
                                // earlier "3天" in the prefix text would be colored instead.
                                val entry1 = times
                                val entry2 = score
                                val start1 = spannable.toString().indexOf(entry1)
                                val end1 = entry1.length + start1
                                val start2 = spannable.toString().indexOf(entry2)
                                val end2 = entry2.length + start2
                                spannable.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.welfare_highlight)),
                                    start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannable.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.welfare_highlight)),
                                    start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                inflate.messageText.text = spannable
                                show()
                            }
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    // 根据事件码刷新任务列表或登录状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Code 107 reloads the tasks and resets to the logged-out view. 118 sends "4" to
        // coinPresenter. 103, 111, 122, 117 and 119 only reload the tasks, and other codes are
        // ignored.
        when (event.code) {
            107 -> {
                taskPresenter?.onComplete()
                loginState = 0
                refreshLoginView()
            }

            118 -> coinPresenter?.onText("4")

            103, 111, 122, 117, 119 -> taskPresenter?.onComplete()

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
