/*
 * Runs a bottom-sheet dialog for the comic reader. It shows a chapter's coin price next to the
 * user's balance, buys the chapter with coins or sends the user to the wallet, opens VIP and
 * member pages, toggles night mode and pages through VIP privilege cards. The constructor inflates
 * the binding, wraps it in a DialogHelper and fills the pay-item list and privilege pager. It then
 * fetches user info asynchronously and calls refreshPriceAndBalance on success. That method writes
 * the texts and binds the click listeners from the current chapter and userInfo, so it must run
 * again after either of them changes.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pay.Analytics
import app.track.core.click.ClickTracker
import app.comic.core.config.AppConfig
import app.imagepicker.DialogHelper
import app.ui.base.BaseBindingAdapter
import app.util2.ActivityNavigator
import app.util2.AnalyticsHelper
import app.net.DataCallback
import app.ui.adapter.PayItemAdapter
import app.ui.adapter.VipPrivilegeAdapter
import app.ui.binding.DialogBuyChapterv3Binding
import app.comic.core.mvvm.view.util.AccountNavigator
import app.util.StringUtils
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.ChapterList
import com.quadevik.comic.mvvm.model.bean.PayItem
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.quadevik.comic.mvvm.model.bean.VipPrivilege
import com.quadevik.comic.mvvm.view.activity.ComicReadActivityV2
import com.quadevik.comic.mvvm.view.activity.JointMemberActivity
import com.quadevik.comic.mvvm.view.activity.Vip2Activity
import com.quadevik.comic.mvvm.view.activity.WalletActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import org.json.JSONObject

/**
 * One instance owns one inflated binding and one dialog, both created in init and reused until
 * dismissed through reset.
 */
class ChapterUnlockPanel(val activity: ComicReadActivityV2) {

    lateinit var popupDialog: DialogHelper

    lateinit var binding: DialogBuyChapterv3Binding

    lateinit var payItemAdapter: PayItemAdapter
    /**
     * Seeded from the cached AppConfig user, then replaced by the fetched user (possibly null)
     * when the fetch in init succeeds.
     */
    var userInfo: UserInfo? = null
    var unlockCount = 0L
    /**
     * Must be set before refreshPriceAndBalance runs, otherwise the buy button gets no listener.
     */
    var chapter: ChapterList?=null
    /**
     * Passed unchanged to activity.buyChapter when the coin purchase goes ahead.
     */
    var selectedIndex=0
    var bonusCount=0
    /**
     * Replaced with a fresh PresenterHolder on every guest tap of the VIP button.
     */
    var unlockDialog: PresenterHolder?=null
    var retryCount=0

    /**
     * Dismissing here also fires the dismiss listener from init, which hands control back to the
     * activity and re-enables the spring layout.
     */
    fun reset() {
        unlockCount = 0
        popupDialog.dismiss()
    }

    /**
     * Only the VIP button's top margin changes with the coupon row: 13dp when the coupons show,
     * 20dp when hidden, converted with the system display metrics (at density 2.0 these are 26px
     * and 40px).
     */
    fun setCouponVisible(isVisible: Boolean) {
        if (isVisible){
            binding.tvVip.apply {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, Resources.getSystem().displayMetrics).toInt()
                this.layoutParams = params
            }
            binding.couponGroup.visibility= View.VISIBLE
        }else{
            binding.tvVip.apply {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
                this.layoutParams = params
            }
            binding.couponGroup.visibility= View.GONE
        }
    }

    /**
     * The binding is created first because the dialog is built around its root view, and
     * popupDialog is assigned only after the dialog is configured.
     */
    init {
        val bindingOther = DialogBuyChapterv3Binding.inflate(activity.layoutInflater)
        binding=bindingOther
        val dialog = DialogHelper(activity, bindingOther.root, Gravity.BOTTOM) // 设置底部弹出样式
        dialog.setSize(true, false)
        // Refresh and load-more on the reader's spring layout are turned back on in every case
        // where the dialog goes away.
        dialog.setOnDismissListener {
            val springLayout = activity.findViewById<SpringLayout>(R.id.spring_layout)
            activity.onUnlockDismissed()
            springLayout.setRefreshEnabled(true)
            springLayout.setLoadMoreEnabled(true)
        }
        dialog.setCancelable(false)
        // Same effect as the close button: restore the stored unlock times, falling back to 50
        // when none are saved, then reset.
        dialog.setOnCancelListener {
            val unlockTimes =activity.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).getInt("unLockTimes", 50)
            activity.setUnlockTimes(unlockTimes)
            reset()
        }
        dialog.apply()
        popupDialog = dialog

        // 设置支付项列表
        payItemAdapter = PayItemAdapter(activity)

        // The cached user lets the texts show a value before the network answer arrives; onSuccess
        // overwrites it and redraws.
        userInfo= AppConfig.userInfo
        AppConfig.userService.fetchUserInfo(activity,
            object : DataCallback<Bean<UserInfo>?> {
                override fun onSuccess(userInfo: Bean<UserInfo>?) {
                    this@ChapterUnlockPanel.userInfo= userInfo?.data
                    refreshPriceAndBalance()
                }
            }
        )
        // 设置 ViewPager2 适配器
        val vipAdapter: BaseBindingAdapter<*, List<VipPrivilege>> =
            VipPrivilegeAdapter(activity) as BaseBindingAdapter<*, List<VipPrivilege>>
        binding.rcVipPrivilege.adapter = vipAdapter
        binding.rcVipPrivilege.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.indicatorView.setColor(Color.parseColor("#3F4359"))
        binding.indicatorView.setSelectColor(Color.parseColor("#636987")) // 设置选中颜色
        // buildVipPrivileges is called twice and returns equal data, so the indicator count
        // matches the page count, which is 2.
        vipAdapter.setItems(buildVipPrivileges())
        binding.indicatorView.setCount(buildVipPrivileges().size)

        binding.rcVipPrivilege.registerOnPageChangeCallback(VipPageChangeCallback(this))
        binding.rv.setAdapter(payItemAdapter)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The orientation set here overrides the VERTICAL given to the constructor, so the pay
        // items scroll horizontally.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        binding.rv.setLayoutManager(layoutManager)


        val payItems = AppConfig.payItems
        if (payItems != null) {
            payItemAdapter.setItems(payItems)
            // The member header is filled only when the first pay item has a non-empty
            // story_ext.old_price, and payPanelShown is set only then.
            if (payItems.isNotEmpty() && payItems[0].story_ext != null && payItems[0].story_ext!!.old_price != null && payItems[0].story_ext!!.old_price!!.isNotEmpty()) {
                // The strikethrough covers the whole old-price string, from index 0 to its length.
                val spannableString = SpannableString(payItems[0].story_ext!!.old_price!!)
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvQhxsMemberFreeOriginal.setText(spannableString)

                binding.tvQhxsMemberDes.setText(payItems[0].story_ext!!.name)
                // Strips the yuan sign so the layout supplies its own, e.g. "￥30" becomes "30".
                binding.tvQhxsMemberPrice.setText(payItems[0].story_ext?.price?.replace("￥", "", ignoreCase = true))
                activity.payPanelShown = true
            }
        }
        payItemAdapter.listener = PayItemListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun refreshPriceAndBalance(){
        binding.tvPrice.text=(activity.getString(R.string.chapter_price)?.let { StringUtils.format(it, "lf") } ?: "")+chapter?.price.toString()+(activity.getString(R.string.gold_coin)?.let { StringUtils.format(it, "lf") } ?: "")
        binding.tvBalance.text= (activity.getString(R.string.account_balance)?.let { StringUtils.format(it, "lf") } ?: "")+userInfo?.score.toString()

        val currentChapter = chapter
        val currentUser = userInfo
        if(currentChapter!=null&&currentUser!=null) {
            // 购买后剩余的金币
            val balance = currentUser.score - currentChapter.price
            binding.tvBuy.setOnClickListener {
                ClickTracker.track(it)
                val param = mutableMapOf("lockVipPop" to "pay_gold")
                val payResult = JSONObject(param)
                AnalyticsHelper.addCommonParams(payResult)
                Analytics.track("pageClick", payResult)
                // The dialog is dismissed before either the purchase or the wallet navigation
                // starts.
                reset()

                if (balance >= 0) {
                    activity.buyChapter(currentChapter, selectedIndex, false)
                } else {
                    val bundle = bundleOf(
                        "form" to "readPage",
                        "comicId" to activity.comicId
                    )
                    ActivityNavigator.startActivityWithBundle(WalletActivity::class.java, bundle)
                }
            }
        }
        binding.ivClose.setOnClickListener{
            ClickTracker.track(it)
            // Closing restores the unlock times from the "unLockTimes" preferences, with 50 as the
            // default, before dismissing.
            val unlockTimes =activity.getSharedPreferences("unLockTimes", Context.MODE_PRIVATE).getInt("unLockTimes", 50)
            activity.setUnlockTimes(unlockTimes)
            reset()
        }

        binding.tvOpenVip.setOnClickListener{
            ClickTracker.track(it)
            val bundle = Bundle().apply {
                putString("comicId", activity.comicId)
                putString("form", "readPage")
            }
            ActivityNavigator.startActivityWithBundle(Vip2Activity::class.java,bundle)
        }

        // The icon shows the sun while night mode is on and the moon while it is off, i.e. the
        // mode a tap switches to.
        binding.apply {
            ivNightMode.setImageResource(
                if (activity.isNightMode)
                    R.drawable.ic_read_sun
                else
                    R.drawable.ic_read_night
            )
            // The icon and the label share this single action, so both flip the mode, flag the
            // activity for refresh and swap the icon.
            val action= View.OnClickListener {
                ClickTracker.track(it)
                activity.isNightMode = !activity.isNightMode
                val isNight = activity.isNightMode
                activity.needsRefresh = true
                ivNightMode.setImageResource(
                    if (isNight)
                        R.drawable.ic_read_sun
                    else
                        R.drawable.ic_read_night
                )
            }

            ivNightMode.setOnClickListener(action)
            tvNightMode.setOnClickListener(action)
        }



        binding.tvVip.setOnClickListener{
            ClickTracker.track(it)
            val param = mutableMapOf("lockVipPop" to "vip_pay_now")
            val payResult = JSONObject(param)
            AnalyticsHelper.addCommonParams(payResult)
            Analytics.track("pageClick", payResult)
            // With no user, login opens. A user with isTourist() equal to 1 gets the
            // PresenterHolder dialog. Every other user records a pay request directly.
            if (userInfo==null) {
                AccountNavigator.INSTANCE.openLogin(activity)
            }else if (userInfo?.isTourist()==1){
                activity.prepareUnlock()
                getCurrentPayItem()
                unlockDialog = PresenterHolder(activity)

                // Whichever view was tapped, recognised or not, the holder's dialog is dismissed
                // afterwards.
                unlockDialog?.action= { view ->

                    when (view.id) {
                        R.id.rvProduct -> {
                            // The request is keyed by the current time in milliseconds, converted
                            // to a string.
                            activity.getPayTracker().recordRequest(System.currentTimeMillis().toString())
                        }

                        R.id.tvHistory -> {
                            AccountNavigator.INSTANCE.openLogin(activity)
                        }
                    }
                    unlockDialog?.dialog?.dismiss()
                }

            }else {
                activity.getPayTracker().recordRequest(System.currentTimeMillis().toString())
            }
        }
    // Opens the joint member screen with the "vipBookRights" pay key and does not dismiss this
    // panel.
    binding.bottomLayout.setOnClickListener{
        ClickTracker.track(it)
        val bundle = Bundle().apply {
            putString("pay", "vipBookRights")
        }
        ActivityNavigator.startActivityWithBundle(JointMemberActivity::class.java,bundle)
    }
}
     /**
      * The non-null return requires the adapter's selectedPosition to point at an existing item.
      */
     fun getCurrentPayItem(): PayItem =payItemAdapter.items.get(payItemAdapter.selectedPosition)
    /**
     * Builds two pager pages of four privileges each, pairing every label with the icon at the
     * same index, so each text list and its icon list must keep the same length.
     */
    fun buildVipPrivileges(): List<List<VipPrivilege>> {
        val list = mutableListOf<List<VipPrivilege>>()                 // 最终要返回的集合

        /* 第一屏 */
        val list1 = mutableListOf<VipPrivilege>()
        val text = listOf("全场任看", "闪亮头衔", "福利视频", "去除广告")
        val icon = listOf(
            R.drawable.ic_open_vip3,
            R.drawable.ic_open_vip1,
            R.drawable.ic_open_vip2,
            R.drawable.ic_open_vip4
        )
        for (i in text.indices) {                                     // 0..3
            list1.add(VipPrivilege(text[i], icon[i]))
        }

        /* 第二屏 */
        val list2 = mutableListOf<VipPrivilege>()
        val text1 = listOf("解锁免费", "隐私模式", "免费下载", "更多权益")
        val icon2 = listOf(
            R.drawable.ic_open_vip1,
            R.drawable.ic_open_vip5,
            R.drawable.ic_open_vip6,
            R.drawable.ic_open_vip7
        )
        for (i in text1.indices) {
            list2.add(VipPrivilege(text1[i], icon2[i]))
        }

        list.add(list1)                                               // add(第一屏)
        list.add(list2)                                               // add(第二屏)
        return list
    }
}
