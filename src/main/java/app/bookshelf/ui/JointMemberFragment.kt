/*
 * Runs a membership page that shows the price of one yearly pay item minus any coupon, a countdown
 * for the coupon, the redemption code for joint members and a pay popup whose chosen mode starts a
 * payment. The view models are fetched in initViews and report back through the callback overrides
 * below (onPayItems, onCouponList, onJointMember, onPayUrl, onOrderCreated, onPayResult), while
 * user changes arrive through AppConfig.userLiveData. Those callbacks share mutable state:
 * payItem, couponAmount, remainTime and countdownStarted drive the price and coupon views, and
 * payType and payPending carry a payment from the chosen mode to order creation and to the result
 * query. A payment flows from the pay button to onPayUrl, then through the popup's pay action to
 * onOrderCreated or the presenter, then to event 133 and finally onPayResult.
 */
package app.bookshelf.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.quadevik.comic.R
import com.quadevik.comic.app.App
import com.quadevik.comic.mvvm.model.bean.CheckoutCounter
import com.quadevik.comic.mvvm.model.bean.CouponInfo
import com.quadevik.comic.mvvm.model.bean.JointMemberBean
import com.quadevik.comic.mvvm.model.bean.PayItem
import com.quadevik.comic.mvvm.model.bean.PayResult
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.quadevik.comic.mvvm.view.activity.ServiceChatActivity
import com.google.gson.JsonArray
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import app.dialog.PresenterHolder
import app.dialog.InteractMessageAdapter
import app.dialog.PrivilegeDialog
import app.dialog.pay.PayPopup
import app.dialog.pay.PayView
import app.comic.api.CouponCallback
import app.comic.api.IntCallback
import app.comic.api.JointMemberCallback
import app.comic.api.PayApiCallback
import app.comic.api.PayCallback
import app.comic.api.SelectCallback
import app.comic.api.TripleSubmitCallback
import app.comic.api.UserUpdateCallback
import app.comic.viewmodel.UserViewModel
import app.comic.viewmodel.PayViewModel
import app.comic.viewmodel.JointMemberViewModel
import app.comic.viewmodel.CouponViewModel
import app.ui.binding.JointMemberFragmentBinding
import app.comic.core.config.AppConfig
import app.pay.Analytics as Tracker
import app.comic.core.mvvm.view.util.AccountNavigator
import app.bookshelf.util.BitmapTarget
import app.util.ContextHelper
import app.bookshelf.util.OrderPresenter
import app.util.StringUtils
import app.bookshelf.util.decodeData
import app.bookshelf.util.statusBarHeight
import app.bookshelf.util.trackPay
import app.ui.base.BaseActivity
import app.base.BaseFragment
import app.base.NoteViewModel
import app.model.ErrorEvent
import app.util2.ActivityNavigator
import app.util2.AnalyticsHelper
import app.util2.ToastUtils
import com.melvitix.tools.utils.download.ApkDownloader
import com.melvitix.tools.utils.download.DownloadCallback

class JointMemberFragment : BaseFragment<JointMemberFragmentBinding>(), PayCallback, JointMemberCallback, UserUpdateCallback, CouponCallback {

    /**
     * Current user; null sends the pay button to login. initViews replaces it whenever the live
     * data delivers a user that equals2 does not match.
     */
    var userInfo: UserInfo? = null


    //弹窗
    private var payPopup: PayPopup? = null

    /**
     * Rebuilt on every tourist tap of the pay button; both of its actions dismiss the dialog
     * afterwards.
     */
    private var tipDialog: PresenterHolder? = null

    //开通VIP回调标志
    private var payPending = false

    //优惠卷倒计时
    var remainTime = 0L

    /**
     * True from the download's onStart or onProgress until install, error or completion, and
     * blocks a second download from the union icon meanwhile.
     */
    @JvmField
    var appDownloading = false

    /**
     * Read only in initListeners, so it must be set before the listeners are attached to hide the
     * union entry.
     */
    var unionEntryHidden = false

    /**
     * Handles clicks for the views registered in initListeners; the tracking branches build their
     * JSONObject from linkedMapOf so the keys keep their order before the common parameters are
     * added.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pay_now -> {
                val jsonObject = JSONObject(
                    linkedMapOf(
                        "vipUnionBook" to "vipUnionBook",
                        "payNow" to "payNow"
                    )
                )
                AnalyticsHelper.addCommonParams(jsonObject)
                Tracker.track("vipUnionClick", jsonObject)

                // Tourists (isTourist() == 1) choose between staying and logging in, other users
                // request checkout options straight away, and with no user at all the login screen
                // opens.
                userInfo?.run {
                    if (this.isTourist() == 1) {
                        tipDialog = activity?.let { PresenterHolder(it) }
                        tipDialog?.action = {
                            if (it.id == R.id.rvProduct) {//留在本页
                                // Asking for checkout options with an empty argument; the answer
                                // arrives in onPayUrl, which fills the pay view's list.
                                viewModel.onPayUrlReceived("")
                            } else if (it.id == R.id.tvHistory) {//马上登录
                                AccountNavigator.INSTANCE.openLogin(activity)
                            }
                            tipDialog?.dialog?.dismiss()
                        }
                    } else {
                        viewModel.onPayUrlReceived("")
                    }
                } ?: run { AccountNavigator.INSTANCE.openLogin(activity) }
            }
            R.id.tv_copy -> {
                val jsonObject = JSONObject(
                    linkedMapOf(
                        "vipUnionBook" to "vipUnionBook",
                        "copyCode" to "copyCode"
                    )
                )
                AnalyticsHelper.addCommonParams(jsonObject)
                Tracker.track("vipUnionClick", jsonObject)
                activity?.let {
                    // Copies whatever the code view shows, which is either the masked placeholder
                    // from resetRedeemView or the code set in onJointMember.
                    val code = binding.tvRedemptionCode.text.toString()
                    (it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("Label", code))
                    ContextHelper.showToast(StringUtils.format(it.resources.getString(R.string.copy_success), "lf"))
                    ToastUtils.show(it, "兑换码已复制")
                }
            }
            R.id.iv_back -> {
                activity?.finish()
            }

            // Four different views share this branch and all open the service chat screen.
            R.id.iv_customer, R.id.iv_share, R.id.subscribe_one, R.id.fifth_label -> {//跳转客服
                ActivityNavigator.startActivity(ServiceChatActivity::class.java)
            }
            R.id.close_btn -> {
                //关闭
                activity?.finish()
            }
            R.id.iv_union -> {
                val jsonObject = JSONObject(
                    linkedMapOf(
                        "vipUnionBook" to "vipUnionBook",
                        "downloadApp" to "downloadApp"
                    )
                )
                AnalyticsHelper.addCommonParams(jsonObject)
                Tracker.track("vipUnionClick", jsonObject)
                // A running download is not restarted; the user only gets a toast.
                if (appDownloading) {
                    ToastUtils.show(activity!!, "下载中")
                } else if (activity != null) {
                    // The app-specific external Downloads directory, which can be null when
                    // external storage is unavailable; the downloader is given the same path as
                    // its save location.
                    val path = activity!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    val file = File(path, "qhxs.apk")
                    // The callback only tracks whether a download is running, which is what the
                    // check above reads.
                    ApkDownloader(App.getAppContext(), "https://at.umtrack.com/qGrWXn", "qhxs.apk").apply {
                        savePath = path
                        //apk下载监听
                        onCallback = object : DownloadCallback {
                            override fun onInstall(apkFile: File?) {
                                appDownloading = false
                            }

                            override fun onError() {
                                appDownloading = false
                            }

                            override fun onCompletion() {
                                appDownloading = false
                            }

                            override fun onProgress(progress: Int) {
                                appDownloading = true
                            }

                            override fun onStart() {
                                appDownloading = true
                            }

                            override fun onUrl(url: String?) {

                            }
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Payment mode chosen in the pay view; it selects the presenter call in onOrderCreated, is
     * reported by trackPay, and is set to -1 when the pay popup is dismissed.
     */
    var payType = 0
    /**
     * The item whose id contains "VIP_365" from the last pay item response; its price drives
     * updatePriceText and it is preselected in the pay view.
     */
    private var payItem: PayItem? = null
    /**
     * Both result dialogs are created on first use and reused for later payments.
     */
    private var payResultDialog: InteractMessageAdapter? = null
    private var privilegeDialog: PrivilegeDialog? = null
    /**
     * The view models are held through their callback interfaces and assigned in initViews;
     * reading any of them before that throws because they are lateinit.
     */
    private lateinit var viewModel: PayApiCallback
    private lateinit var userViewModel: SelectCallback
    var orderId = ""
    private lateinit var jointMemberViewModel: TripleSubmitCallback
    lateinit var couponViewMode: IntCallback

    /**
     * Whole-number coupon value subtracted from the displayed price; 0 when no coupon applies.
     */
    private var couponAmount = 0//优惠卷金额
    /**
     * Keeps onCouponList from launching a second countdown coroutine while one is running.
     */
    private var countdownStarted = false//启动倒计时

    override fun createBinding(): JointMemberFragmentBinding = JointMemberFragmentBinding.inflate(layoutInflater)

    /**
     * Uses the application context so the toast can still show when the fragment has no activity.
     */
    override fun onError(e: Throwable) {
        ToastUtils.show(App.getAppContext(), "网络不稳定，下拉刷新再试一下哦~")
    }

    /**
     * The payload is encoded: decodeData turns it into JSON text, which is parsed as an array, and
     * each element that parses as a CheckoutCounter is kept. For example, three elements with one
     * unparsable give two items. With a non-empty list the current payItem is preselected and the
     * popup view redrawn; otherwise the server message is toasted.
     */
    override fun onPayUrl(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            if (checkoutCounter.data != null) {
                val json = decodeData(checkoutCounter.data!!)
                val data = AnalyticsHelper.fromJsonToClass(json, JsonArray::class.java)
                val result = ArrayList<CheckoutCounter>()
                data?.let {
                    it.forEach { x ->
                        AnalyticsHelper.fromJsonToClass(x.toString(), CheckoutCounter::class.java)?.let { k ->
                            result.add(k)
                        }
                    }
                }
                payView?.items = result
                if (result.isNotEmpty()) {
                    payView?.selected = payItem
                    payView?.payPopupView?.refresh()
                } else
                    activity?.let { checkoutCounter.msg.takeIf { it?.isNotEmpty() == true }?.let { x -> ToastUtils.show(it, x) } }
            } else {
                activity?.let { checkoutCounter.msg.takeIf { it?.isNotEmpty() == true }?.let { x -> ToastUtils.show(it, x) } }
            }
        } else {
            // Any non-200 code shows the server message only when it is non-empty; a null or empty
            // message shows nothing.
            activity?.let { checkoutCounter.msg.takeIf { it?.isNotEmpty() == true }?.let { x -> ToastUtils.show(it, x) } }
        }
    }


    override fun initListeners() {
        binding.sl.setRefreshEnabled(true)
        binding.sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // Refresh does nothing until a user is known; it clears the user data, reloads pay
                // items (whose response re-requests coupons in onPayItems) and reloads the code
                // for joint members.
                userInfo?.let {
                    userViewModel.onClear()
                    viewModel.onPayItemsReceived(2)
                    if (it.jointMember == "1") {
                        jointMemberViewModel.onTripleSubmitted(it.idnumber.toString(), it.mobile.toString(), null)
                    }
                    remainTime = 0//刷新后重置优惠卷
                    countdownStarted = false//重置优惠卷
                }

            }

            override fun onLoadMore() {

            }
        })
        binding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            // Pulling past the top stretches the header. The scale is offset / height * 2 + 1, so
            // an offset of 100 on a height of 1000 gives 1.2 across and 1.44 down, since the
            // vertical scale is multiplied by 1.2.
            override fun onOffsetChanged(offset: Float) {
                if (offset > 0) {
                    val mAnimHint =
                        offset / binding.sl.height * 2 + 1
                    binding.ivTop.scaleX = mAnimHint
                    binding.ivTop.scaleY = mAnimHint * 1.2f

                }
            }
        })
        // Reports the bottom edge of bgUserContent together with the scroll position to whoever
        // set onScrollChanged.
        binding.scrollView.addOnScrollChangeListener { _, _, scrollY, _, _ ->
            onScrollChanged?.invoke(binding.bgUserContent.top + binding.bgUserContent.height, scrollY)
        }

        if (!unionEntryHidden) {
            Tracker.track("vipUnionShow")
            //联盟入口 下载相关
            binding.fl.visibility = View.VISIBLE
            if (activity != null) {
                binding.scrollView.addOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    var alpha = scrollY * 1.0f / (binding.bgUserContent.top - activity!!.statusBarHeight)
                    if (alpha > 1.0f) alpha = 1.0f
                    binding.flTopBlack.alpha = alpha
                    binding.fl.alpha = 1.0f - alpha

                    // Once the bar is opaque, the flags depend on the host's findStatusBar. The
                    // cast requires the host to be a BaseActivity, and the flags are applied only
                    // on API 23 and later, where the light status bar flag exists.
                    if (alpha == 1.0f) {
                        if (!(activity as BaseActivity<*>).findStatusBar) {
                            val act = activity!!
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val window = act.window
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        } else if ((activity as BaseActivity<*>).findStatusBar) {
                            val act = activity!!
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val window = act.window
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                    }

                }
            }
        } else {
            binding.fl.visibility = View.GONE
        }

        // Modes 11 and 16 pay directly through the presenter with the mini app id and path, and
        // every other mode first creates an order whose result is handled in onOrderCreated. The
        // listed modes need isAvailable and all others need canPay; if the check fails nothing is
        // started. Either way the pay view is then redrawn, and the popup's dismiss handler clears
        // orderId and payType. This handler is attached only if payView already exists, which
        // initViews arranges.
        payView?.onPayAction = { paymentMode, id, miniAppId, path ->
            payType = paymentMode
            when (paymentMode) {
                2, 7, 9 -> {
                    run {
                        if (getPresenter().isAvailable()) {
                            payPending = true
                            viewModel.onOrderCreated(
                                "",
                                payType,
                                id,
                            )
                        }
                    }
                }
                11, 16 -> run {
                    if (getPresenter().isAvailable()) {
                        payPending = true
                        getPresenter().pay(id, payType.toString(), miniAppId, path)
                    }
                }
                12, 15 -> run {
                    if (getPresenter().isAvailable()) {
                        payPending = true
                        viewModel.onOrderCreated(
                            "",
                            payType,
                            id,
                        )
                    }
                }
                else -> {
                    if (getPresenter().canPay()) {
                        payPending = true
                        viewModel.onOrderCreated(
                            "",
                            payType,
                            id,
                        )
                    }
                }
            }

            payView?.refresh()
            payPopup?.onDismiss = {
                orderId = ""
                payType = -1
            }

        }

        binding.apply {
            subscribeOne.setOnClickListener(this@JointMemberFragment)
            payNow.setOnClickListener(this@JointMemberFragment)
            closeBtn.setOnClickListener(this@JointMemberFragment)
            tvCopy.setOnClickListener(this@JointMemberFragment)
            ivBack.setOnClickListener(this@JointMemberFragment)
            ivShare.setOnClickListener(this@JointMemberFragment)
            ivCustomer.setOnClickListener(this@JointMemberFragment)
            ivUnion.setOnClickListener(this@JointMemberFragment)
            fifthLabel.setOnClickListener(this@JointMemberFragment)
        }
        // setOnClickListener makes a view clickable, so the copy button is disabled again only
        // after it is registered; onJointMember enables it for an unredeemed code.
        binding.tvCopy.isClickable = false
        binding.tvCopy.isFocusable = false
    }

    /**
     * Created in initViews from the host activity and given its pay action in initListeners.
     */
    var payView: PayView? = null


    override fun onCouponUsed(bean: Bean<CouponInfo>) {

    }

    /**
     * Set by the owner of this fragment; the first argument is bgUserContent's bottom edge and the
     * second the scroll position.
     */
    var onScrollChanged: ((top: Int, paddingTop: Int) -> Unit)? = null


    /**
     * Starts from the cached user, then observes user changes, pads the top bars, loads images,
     * creates the popup and view models, masks the code and applies the membership state for the
     * cached user.
     */
    override fun initViews() {
        userInfo = AppConfig.userInfo

        // The observer uses couponViewMode and jointMemberViewModel, which are assigned further
        // down, so it relies on LiveData delivering only after these assignments, that is once the
        // fragment is started.
        AppConfig.userLiveData.observe(this, { t ->
            if (t.data == null) {
                resetRedeemView()
            }
            t.data?.let { info ->
                val current = userInfo
                // Only a new or changed user resets the coupon state and re-requests coupons, so
                // repeated deliveries of the same user cause no reloads.
                if (current == null || !current.equals2(info)) {
                    userInfo = info
                    remainTime = 0//重置
                    countdownStarted = false//重置
                    couponViewMode.onPositionChanged(2)

                    if (info.jointMember == "1") {
                        binding.clPay.visibility = View.GONE//露营用户隐藏开通vip模块
                        jointMemberViewModel.onTripleSubmitted(info.idnumber.toString(), info.mobile.toString(), null)
                    } else {
                        binding.clPay.visibility = View.VISIBLE
                        resetRedeemView()
                    }
                }
            }
        })

        // Padding by the status bar height keeps the top bars' content below the status bar, which
        // the fullscreen layout flags let the page draw behind.
        binding.fl.setPadding(0, activity!!.statusBarHeight, 0, 0)
        binding.flTopBlack.setPadding(0, activity!!.statusBarHeight, 0, 0)

        Glide.with(activity!!).asBitmap().load(R.drawable.ic_vip).into(
            BitmapTarget(binding.ivImg, activity!!)
        )

        Glide.with(activity!!).asBitmap().load(R.drawable.bg_5_show_error).into(
            BitmapTarget(binding.ivTop, activity!!)
        )

        payPopup = PayPopup(
            activity!!
        )
        viewModel = NoteViewModel.get(this@JointMemberFragment, PayViewModel::class.java)
        userViewModel = NoteViewModel.get(this@JointMemberFragment, UserViewModel::class.java)
        jointMemberViewModel = NoteViewModel.get(this@JointMemberFragment, JointMemberViewModel::class.java)
        couponViewMode = NoteViewModel.get(this@JointMemberFragment, CouponViewModel::class.java)

        // Shows the masked state before any code response arrives; it needs an attached activity
        // for the text color.
        resetRedeemView()

        activity?.let { payView = PayView(it) }

        // The value bound as isNotCampMember is jointMember; when it is null neither branch runs
        // and clPay keeps its layout visibility.
        userInfo?.jointMember?.let { isNotCampMember ->
            if (isNotCampMember == "1") {//露营用户
                userInfo?.let { info ->
                    binding.clPay.visibility = View.GONE//露营用户隐藏开通vip模块
                    jointMemberViewModel.onTripleSubmitted(info.idnumber.toString(), info.mobile.toString(), null)
                }
            } else {//非露营用户
                binding.clPay.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Masks the code and disables the copy button, reusing the background of the redeemed state.
     */
    fun resetRedeemView() {
        binding.tvRedemptionCode.text = "***********"
        binding.tvCopy.text = "一键复制去兑换"
        binding.tvCopy.setBackgroundResource(R.drawable.bg_bffa885e_corner_20dp)
        binding.tvCopy.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        binding.tvCopy.isClickable = false
        binding.tvCopy.isFocusable = false

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread through EventBus, so the view model calls and popup below happen on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any?>) {
        when (event.code) {
            // Event 107 restarts the coupon flow, 133 asks the server for the pending payment's
            // result and reopens the pay popup, and 134 reloads prices only.
            107 -> {
                remainTime = 0
                countdownStarted = false//重置优惠卷
                couponViewMode.onPositionChanged(2)
            }

            133 -> {
                // The popup is shown again only for a payment started from this page.
                if (payPending) {
                    payPending = false
                    userViewModel.onClear()
                    viewModel.onPayResultQueried()
                    payPopup?.show()
                }
            }
            134 -> {//只更新价格
                viewModel.onPayItemsReceived(2)
            }

        }
    }

    /**
     * Only a 200 response with orderStatus 1 acts; other statuses are ignored without a message.
     * After a success the coupon is reloaded and the payment is tracked. A privilege dialog
     * appears when coMember is "1" and the item has a story_ext name; otherwise the result dialog
     * appears. Confirming either one finishes the activity.
     */
    override fun onPayResult(data: Bean<PayResult>) {
        if (data.code == 200) {
            data.data?.takeIf { it.orderStatus == 1 }?.let {
                couponViewMode.onPositionChanged(2)//支付完成清除就优惠卷
                trackPay(payItem, orderId, "", payType.toString())//上传支付信息
                if (AppConfig.config.coMember == "1" && payItem?.story_ext?.name != null) {//显示vip 开通后 跳转到vip权益

                    //付款弹框
                    if (privilegeDialog == null) privilegeDialog = PrivilegeDialog(activity!!)
                    privilegeDialog?.run {
                        // Inside run the dialog is the innermost receiver, so binding is looked up
                        // on the dialog before the fragment's own binding.
                        binding.tvLookPrivilege.visibility = View.GONE
                    }
                    privilegeDialog?.onConfirm = { activity?.finish() }
                    privilegeDialog?.show()
                } else {
                    //付款弹框
                    if (payResultDialog == null)
                        payResultDialog = InteractMessageAdapter(activity!!, 0)
                    payResultDialog?.onRetry = { activity?.finish() }
                    payResultDialog?.show()
                }
            }
        }
    }

    /**
     * The returned order data goes to the presenter by payType: 2 calls onOrderResult, 5 or 7
     * calls onOrderFailed and any other mode, such as 9, calls onOrderStarted. A non-200 code only
     * toasts the message.
     */
    override fun onOrderCreated(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.let {
                when (payType) {
                    2 -> getPresenter().onOrderResult(it)
                    5, 7 -> getPresenter().onOrderFailed(it)
                    else -> getPresenter().onOrderStarted(it)
                }
            }
        } else {
            ContextHelper.showToast(bean.msg)
        }
    }


    override fun onStringResult(bean: Bean<String>) {

    }

    /**
     * Built on first use with requireActivity, which throws if the fragment is not attached at
     * that moment, and then kept for the fragment's lifetime.
     */
    private val presenterLazy by lazy { OrderPresenter(requireActivity()) }

    fun getPresenter() = presenterLazy


    /**
     * 没有优惠卷自动gone
     */
    fun setCouponVisible(visible: Boolean) {
        // The coupon bar needs 100dp below the scroll layout and 70dp without it. The dp value is
        // converted with the system display metrics, so a density of 3 gives 300 or 210 pixels.
        // updateLayoutParams requires sl's parameters to be FrameLayout.LayoutParams.
        binding.apply {
            if (visible) {
                sl.updateLayoutParams<FrameLayout.LayoutParams> {
                    bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
                couponGroup.visibility = View.VISIBLE
            } else {
                sl.updateLayoutParams<FrameLayout.LayoutParams> {
                    bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
                couponGroup.visibility = View.GONE
            }
        }
    }

    /**
     * The shown price is the item price as an Int minus couponAmount, and the discount text is the
     * original price minus the current price plus the coupon. With a price of 198, an original
     * price of 365 and a coupon of 20, it shows 178 and 187. A conversion exception is swallowed,
     * leaving the earlier texts.
     */
    fun updatePriceText() {
        try {
            payItem?.let {
                binding.money.text = "${it.price?.toInt()?.minus(couponAmount)}"
                val currentPrice = it.price?.toDouble()
                val originalPrice = it.originalPrice?.toDouble()
                if (originalPrice != null && currentPrice != null) binding.tvDiscount.text = "${StringUtils.format(getString(R.string.old_price), "lf")}${(originalPrice - currentPrice + couponAmount).toInt()}"
            }
        } catch (e: Exception) {
            e.toString()
        }
    }


    /**
     * Every item whose id contains "VIP_365" becomes payItem in turn, so the last match wins. With
     * no match, the previous payItem stays. Coupons are re-requested after the loop so the price
     * is recomputed with the current coupon.
     */
    override fun onPayItems(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            bean.data?.run {
                for (i in 0 until this.size) {
                    this[i].let {
                        if (it.id.contains("VIP_365")) {
                            payItem = it
                            updatePriceText()
                        }
                    }
                }
                couponViewMode.onPositionChanged(2)
            }
        } else ToastUtils.show(App.getAppContext(), "网络不稳定，下拉刷新再试一下哦~")

    }


    /**
     * Shows the returned code and sets the copy button by status; statuses other than 0 and 1, and
     * non-200 responses, leave the button as it was.
     */
    override fun onJointMember(bean: Bean<JointMemberBean>) {
        if (bean.code == 200) {
            bean.data?.let {
                with(binding.tvRedemptionCode) {
                    text = it.conversion_code
                    //一键复制去兑换
                    /**
                     * status 0（未兑换），1（已兑换）
                     */
                    when (it.status) {
                        0 -> {
                            binding.tvCopy.text = "一键复制去兑换"
                            binding.tvCopy.setBackgroundResource(R.drawable.bg_grey_corner_20dp)
                            // Only the unredeemed state changes the text color; the redeemed state
                            // keeps whatever color was set before.
                            binding.tvCopy.setTextColor(ContextCompat.getColor(activity!!, R.color.color_margin_top))
                            binding.tvCopy.isClickable = true
                            binding.tvCopy.isFocusable = true
                        }
                        1 -> {
                            binding.tvCopy.text = "已兑换"
                            binding.tvCopy.setBackgroundResource(R.drawable.bg_bffa885e_corner_20dp)
                            binding.tvCopy.isClickable = false
                            binding.tvCopy.isFocusable = false
                        }
                    }
                }
            }
        }
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {

    }

    /**
     * With status 1, the coupon amount is applied to the price and pay view, and remainTime is
     * loaded. The countdown is launched only if none is running, and the bar is shown only while
     * remainTime is positive. A coupon with remainTime 0 therefore still lowers the price but
     * hides the bar. Any other status hides the bar and zeros the amount and the countdown.
     */
    override fun onCouponList(bean: Bean<CouponInfo>) {
        if (bean.code == 200) {
            bean.data?.let {
                when (it.status) {
                    1 -> {
                        binding.tvCouponPrice.text = "${it.coupon?.amount}元优惠券"
                        it.coupon?.amount?.let { x ->
                            couponAmount = x.toInt()
                            payView?.couponAmount = couponAmount
                        }
                        updatePriceText()
                        it.coupon?.remainTime?.let { x -> remainTime = x.toLong() }
                        if (!countdownStarted) lifecycleScope.launch {
                            // One coroutine ticks remainTime down once per second in tvCountdown; a
                            // refresh or account change resets remainTime to 0, which ends the loop,
                            // and countdownStarted to false so the next coupon response starts a
                            // fresh one.
                            countdownCoroutine(this@JointMemberFragment)
                        }
                        countdownStarted = true
                        setCouponVisible(it.coupon?.remainTime != null && it.coupon?.remainTime!! > 0)
                    }
                    else -> {
                        setCouponVisible(false)
                        couponAmount = 0
                        remainTime = 0
                        updatePriceText()
                        payView?.couponAmount = 0
                    }
                }
            }
        }
    }

    /**
     * Gives code outside the fragment access to the private userViewModel; calling it before
     * initViews throws because the field is lateinit.
     */
    companion object {
        /** The user view model (DisposeAction refreshes the user through it). */
        @JvmStatic
        fun getUserViewModel(fragment: JointMemberFragment): SelectCallback = fragment.userViewModel
    }
}
