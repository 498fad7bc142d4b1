/*
 * Builds the account page: it wires up the views of fragment_mine by hand, fills them from the
 * current UserInfo and sends taps either to other screens or to the login flow. loadData binds the
 * SelectCallback view model and observes AppConfig.userLiveData. Each emission stores userInfo,
 * redraws the page through updateUserInfo when the value changed, and writes a membership flag to
 * shared preferences. onResume restarts a pulsing scale animation on labelFour and, once a user is
 * known, asks the HomeViewModel to refresh; onPause pauses that animation and onDestroy cancels
 * it. Every method that touches binding needs it to be set, and pull-to-refresh needs loadData to
 * have run first.
 */
package app.bookshelf.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.UserInfo
import com.quadevik.comic.mvvm.model.bean.Version
import com.quadevik.comic.mvvm.model.bean.message.MyInfo
import com.quadevik.comic.mvvm.view.activity.FeedbackActivity
import com.quadevik.comic.mvvm.view.activity.JointMemberActivity
import com.quadevik.comic.mvvm.view.activity.MessageActivity
import com.quadevik.comic.mvvm.view.activity.PrivacyModeActivity
import com.quadevik.comic.mvvm.view.activity.ServiceChatActivity
import com.quadevik.comic.mvvm.view.activity.SetUpActivity
import com.quadevik.comic.mvvm.view.activity.SetUpEditActivity
import com.quadevik.comic.mvvm.view.activity.TeamworkActivity
import com.quadevik.comic.mvvm.view.activity.Vip2Activity
import com.quadevik.comic.mvvm.view.activity.WalletActivity
import com.quadevik.comic.mvvm.view.activity.WelfareActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout

import org.json.JSONObject

import app.comic.api.SelectCallback
import app.comic.api.MyInfoCallback
import app.comic.api.RefreshCallback
import app.comic.api.UserUpdateCallback
import app.base.BaseFragment
import app.base.NoteViewModel
import app.viewmodel.HomeViewModel
import com.app.core.ui.viewmodel.UserRefreshViewModel
import app.ui.binding.HomeMainBinding
import app.dialog.VersionDialog
import app.util2.ActivityNavigator
import app.util2.AnalyticsHelper
import app.pay.Analytics
import com.bumptech.glide.Glide
import app.comic.core.mvvm.view.util.AccountNavigator
import app.bookshelf.util.MemberUtil
import app.util.StringUtils
import app.comic.core.config.AppConfig

/**
 * Besides being a page, the fragment takes user-update and my-info callbacks; of these, only
 * onMyInfo changes the screen.
 */
class MinePageFragment : BaseFragment<HomeMainBinding?>(), UserUpdateCallback, MyInfoCallback {
    /**
     * Null stands for "no user loaded"; most click branches and both refresh triggers test it
     * before going on.
     */
    var userInfo: UserInfo? = null

    /**
     * Created on first access, which is the first onResume or unhide that finds a user, and typed
     * only as a RefreshCallback.
     */
    private val userViewModel: RefreshCallback by lazy {
        NoteViewModel.get(
            this,
            HomeViewModel::class.java
        )
    }

    /**
     * Assigned in loadData; the pull-to-refresh callback reads it, so a refresh before
     * loadData runs throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SelectCallback

    /**
     * Holds only the latest set that updateVip built, so pause and cancel reach that one alone.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Cancelling here ends the infinitely repeating animators so they stop driving labelFour once
     * the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
    }

    /**
     * Showing the page again after it was hidden triggers the same refresh as onResume, but it
     * does not restart the animation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (userInfo != null) {
                userViewModel.onRefresh()
            }
        }
    }

    /**
     * updateVip runs first and dereferences binding through the animator getters, so binding must
     * exist by the time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        updateVip()
        if (userInfo != null) {
            userViewModel.onRefresh()
        }
    }

    /**
     * This custom getter has no backing field, so every read builds a new animator on labelFour.
     * Each cycle scales the label to 0.8 and back over 3000 ms and repeats without end.
     */
    private val objectAnimator1: ObjectAnimator?
        get() {
            val objectAnimator =
                ObjectAnimator.ofFloat(binding!!.labelFour, "scaleX", 1.0f, 0.8f, 1.0f)
                    .setDuration(3000)
            objectAnimator.repeatCount = ObjectAnimator.INFINITE
            objectAnimator.setRepeatMode(ObjectAnimator.INFINITE)
            return objectAnimator
        }

    /**
     * This is the vertical twin of objectAnimator1; run together, the two make labelFour pulse
     * evenly on both axes.
     */
    private val objectAnimator2: ObjectAnimator?
        get() {
            val objectAnimator =
                ObjectAnimator.ofFloat(binding!!.labelFour, "scaleY", 1.0f, 0.8f, 1.0f)
                    .setDuration(3000)
            objectAnimator.repeatCount = ObjectAnimator.INFINITE
            objectAnimator.setRepeatMode(ObjectAnimator.INFINITE)
            return objectAnimator
        }

    /**
     * Pausing keeps the current set, but the next onResume replaces it with a freshly started one.
     */
    override fun onPause() {
        super.onPause()
        animatorSet?.pause()
    }

    /**
     * The view ids are distinct, so the independent if blocks amount to one branch per tap.
     * Several branches fall back to the login flow when userInfo is null.
     */
    override fun onClick(v: View) {
        if (v.getId() == R.id.iconTwo) {
            // Page and button names are tracked as both key and value
            val map: MutableMap<String, String?> = LinkedHashMap()
            map.put("minePageClick", "minePageClick")
            map.put("mineVipUnion", "mineVipUnion")
            val data: JSONObject = JSONObject(map)
            AnalyticsHelper.toJson(data)
            Analytics.track("pageClick", data)
            ActivityNavigator.startActivity(
                JointMemberActivity::class.java,
            )
        }

        // The avatar, the ID label and the name label share one target. With no user, or when
        // isTourist is 1, the tap opens login; any other user goes to the edit screen.
        if (v.getId() == R.id.iconOne || v.getId() == R.id.labelTwo || v.getId() == R.id.labelSix) {
            if (userInfo != null) {
                if (userInfo!!.isTourist == 1) {
                    AccountNavigator.INSTANCE.openLogin(activity)
                } else {
                    ActivityNavigator.startActivity(
                        SetUpEditActivity::class.java,
                    )
                }
            } else {
                AccountNavigator.INSTANCE.openLogin(activity)
            }
        }
        // Messages, the VIP screen, service chat and feedback all need a loaded user and otherwise
        // open login.
        if (v.getId() == R.id.sectionTwo) {
            if (userInfo != null) {
                ActivityNavigator.startActivity(
                    MessageActivity::class.java,
                )
            } else {
                AccountNavigator.INSTANCE.openLogin(activity)
            }
        }

        // The VIP screen receives the same "form" value of "minePage" that the wallet branch below
        // sends.
        if (v.getId() == R.id.labelFour) {
            if (userInfo != null) {
                val bundle: Bundle = bundleOf(
                    "form" to "minePage",
                    "comicId" to ""
                )
                ActivityNavigator.startActivityWithBundle(
                    Vip2Activity::class.java,
                    bundle
                )
            } else {
                AccountNavigator.INSTANCE.openLogin(activity)
            }
        }
        // labelOne always opens login; updateUserInfo shows it only for a null or isTourist == 1
        // user.
        if (v.getId() == R.id.labelOne) {
            AccountNavigator.INSTANCE.openLogin(activity)
        }
        // The wallet opens with no user check, unlike the VIP screen that shares its bundle.
        if (v.getId() == R.id.sectionNine) {
            val bundle: Bundle = bundleOf(
                "form" to "minePage",
                "comicId" to ""
            )
            ActivityNavigator.startActivityWithBundle(
                WalletActivity::class.java,
                bundle
            )
        }
        if (v.getId() == R.id.sectionThree) {
            if (userInfo != null) {
                ActivityNavigator.startActivity(
                    ServiceChatActivity::class.java,
                )
            } else {
                AccountNavigator.INSTANCE.openLogin(activity)
            }
        }
        if (v.getId() == R.id.sectionFour) {
            ActivityNavigator.startActivity(
                SetUpActivity::class.java,
            )
        }
        // The update dialog opens only when the configured version code is above 132, the same
        // threshold loadData uses for labelTen; change both together. A null version or a
        // detached fragment shows nothing.
        if (v.getId() == R.id.sectionEight) {
            val versionBean: Version? = AppConfig.config.version
            if (versionBean != null) {
                val versionCode: Int = versionBean.versionCode
                if (versionCode > 132) {
                    val activity = getActivity()
                    if (activity != null) {
                        VersionDialog(activity, versionBean)
                    }
                }
            }
        }

        // sectionTen and labelEight both open the welfare screen.
        if (v.getId() == R.id.sectionTen) {
            ActivityNavigator.startActivity(
                WelfareActivity::class.java,
            )
        }
        // Privacy mode receives "form" as the string "0" and opens whether or not a user is
        // loaded.
        if (v.getId() == R.id.sectionSeven) {
            val bundle: Bundle = Bundle()
            bundle.putString("form", "0")

            ActivityNavigator.startActivityWithBundle(
                PrivacyModeActivity::class.java,
                bundle
            )
        }
        // Feedback needs a user; otherwise login opens.
        if (v.getId() == R.id.sectionOne) {
            if (userInfo != null) {
                ActivityNavigator.startActivity(
                    FeedbackActivity::class.java,
                )
            } else {
                AccountNavigator.INSTANCE.openLogin(activity)
            }
        }
        // Opens the teamwork screen for every user state.
        if (v.getId() == R.id.sectionSix) {
            ActivityNavigator.startActivity(
                TeamworkActivity::class.java,
            )
        }
        if (v.getId() == R.id.labelEight) {
            ActivityNavigator.startActivity(
                WelfareActivity::class.java,
            )
        }
    }

    /**
     * Each call builds a new set from two new animators and starts it. Without first cancelling
     * the old set, it only drops the field's hold on it.
     */
    private fun updateVip() {
        animatorSet = AnimatorSet()

        val anim1 = objectAnimator1
        val anim2 = objectAnimator2

        animatorSet?.apply {
            playTogether(anim1, anim2)
            start()
        }
    }

    /**
     * Pushes userInfo into the views. There are two branches: a loaded user fills in real values,
     * and null resets the page to its default texts and visibility. The observer in loadData calls
     * it when the user changes, and loadData calls it once directly.
     */
    fun updateUserInfo() {
        if (userInfo != null) {
            // Glide shows the bundled default avatar until the thumb loads, and the null branch
            // below puts back that same drawable.
            Glide.with(this).load(userInfo!!.thumb).placeholder(R.drawable.bg_me_touxiang)
                .into(binding!!.iconOne)

            binding!!.labelSix.setText(userInfo!!.username)
            // With idnumber 1024, for example, the label reads "ID:1024" and becomes visible; the
            // null branch hides it again.
            binding!!.labelTwo.setText("ID:" + userInfo!!.idnumber)
            binding!!.labelTwo.setVisibility(View.VISIBLE)
            // The privacy label gets the first text only when privacyMode is non-null and converts
            // to the Int 1; anything else gets the second.
            binding!!.labelSeven.setText(
                if (userInfo!!.privacyMode != null && (userInfo!!.privacyMode.toInt() == 1)
                ) "已开启"
                else "未开启"
            )

            var sign: String? = userInfo!!.sign
            val vipetime: String? = userInfo!!.vipetime
            // Membership comes from MemberUtil, not from a field of userInfo. A member has the
            // pulsing labelFour hidden, and isvip then picks the badge.
            if (MemberUtil.isMember()) {
                binding!!.labelFour.setVisibility(View.GONE)
                // When isvip is 7, the image badge iconThree replaces the labelNine text; for
                // other values labelNine shows and iconThree hides.
                if (userInfo!!.isvip == 7) {
                    binding!!.labelNine.setVisibility(View.GONE)
                    binding!!.iconThree.setVisibility(View.VISIBLE)
                } else {
                    binding!!.labelNine.setVisibility(View.VISIBLE)
                    binding!!.iconThree.setVisibility(View.GONE)
                }
                // With a null vipetime, labelNine keeps its earlier text. labelFour gets its text
                // here even though it was just hidden.
                if (vipetime != null) {
                    binding!!.labelNine.setText("会员至：" + vipetime)

                    val sSign: String = StringUtils.format(
                        getString(R.string.niddd), "lf"
                    )

                    binding!!.labelFour.setText(sSign)

                }
                binding!!.iconFour.setVisibility(View.VISIBLE)
                // For isvip 5 or 7 iconFour shows the jointmember drawable; every other member
                // value shows task_vip.
                binding!!.iconFour.setImageResource(if (userInfo!!.isvip == 5 || userInfo!!.isvip == 7) R.drawable.jointmember else R.drawable.task_vip)
            } else {
                // A non-member sees the opposite layout: the labelFour prompt and labelNine text
                // show, and both member icons hide.
                binding!!.iconFour.setVisibility(View.GONE)
                binding!!.labelFour.setVisibility(View.VISIBLE)
                binding!!.labelNine.setVisibility(View.VISIBLE)
                binding!!.iconThree.setVisibility(View.GONE)
                binding!!.labelNine.setText(
                    StringUtils.format(
                        getString(R.string.nndd),
                        "lf"
                    )
                )

            }
            // Only an empty sign is swapped for the formatted resource string; a null sign passes
            // to setText unchanged.
            if (sign == "") {
                sign =  StringUtils.format(
                    getString(R.string.nwda),
                    "lf"
                )
            }
            binding!!.labelThree.setText(sign)
            binding!!.labelFive.setText(userInfo!!.score.toString())
            // For isTourist == 1, labelEight hides and labelOne shows. Otherwise labelEight shows
            // and labelOne turns INVISIBLE, which keeps its layout space. The block just below
            // sets labelEight to GONE once more.
            if (userInfo!!.isTourist == 1) {
                binding!!.labelEight.setVisibility(View.GONE)
            }
            if (userInfo!!.isTourist != 1) {
                binding!!.labelEight.setVisibility(View.VISIBLE)
                binding!!.labelOne.setVisibility(View.INVISIBLE)
            } else  {
                binding!!.labelEight.setVisibility(View.GONE)
                binding!!.labelOne.setVisibility(View.VISIBLE)
            }
            // The sign-in label gets one string when todaySign is 1 and another for any other
            // value. The null branch always uses the second one.
            binding!!.labelEight.text =  StringUtils.format(
                getString(if (userInfo?.todaySign == 1)R.string.msdd else R.string.nwdd),
                "lf"
            )
        }
        // This null branch restores the default avatar, texts and score "0", and the same
        // visibility that the non-member branch gives labelFour, labelNine and iconThree.
        if (userInfo == null) {
            binding!!.iconOne.setImageResource(R.drawable.bg_me_touxiang)
            binding!!.labelSix.text = StringUtils.format(
                getString(R.string.aguqwww),
                "lf"
            )
            binding!!.labelTwo.text = ""
            binding!!.labelFour.text = StringUtils.format(
                getString(R.string.zfgsvv),
                "lf"
            )
            binding!!.labelTwo.setVisibility(View.GONE)
            binding!!.iconFour.setVisibility(View.GONE)
            binding!!.labelThree.text = StringUtils.format(
                getString(R.string.apodwa),
                "lf"
            )
            binding!!.labelFive.text = "0"
            binding!!.labelEight.text = StringUtils.format(
                getString(R.string.nwdd),
                "lf"
            )
            binding!!.labelFour.setVisibility(View.VISIBLE)
            binding!!.labelNine.setVisibility(View.VISIBLE)
            binding!!.labelNine.text = StringUtils.format(getString(R.string.nndd), "lf")
            binding!!.iconThree.setVisibility(View.GONE)
        }
    }

    /**
     * Builds the binding from findViewById lookups, so layout ids and constructor order must stay
     * in step by hand.
     */
    override fun createBinding(): HomeMainBinding {
        // With no parent the root is inflated detached; the base class decides where it is
        // attached.
        val root = layoutInflater.inflate(R.layout.fragment_mine, null, false)

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // requireChild casts to the requested type without checking it. A view of another class
        // then fails only when it is used as that type.
        val lineOne = requireChild<View>(R.id.dwdsd)
        val lineTwo = requireChild<View>(R.id.awgqwf)
        val labelUnused = requireChild<TextView>(R.id.idnumberss)
        val sectionOne = requireChild<ConstraintLayout>(R.id.sectionOne)
        val sectionTwo = requireChild<ConstraintLayout>(R.id.sectionTwo)
        val sectionThree = requireChild<ConstraintLayout>(R.id.sectionThree)
        val sectionFour = requireChild<ConstraintLayout>(R.id.sectionFour)
        val sectionFive = requireChild<ConstraintLayout>(R.id.sectionFive)
        val sectionSix = requireChild<ConstraintLayout>(R.id.sectionSix)
        val sectionSeven = requireChild<ConstraintLayout>(R.id.sectionSeven)
        val sectionEight = requireChild<ConstraintLayout>(R.id.sectionEight)
        val sectionNine = requireChild<ConstraintLayout>(R.id.sectionNine)
        val sectionTen = requireChild<ConstraintLayout>(R.id.sectionTen)
        val iconOne = requireChild<ImageView>(R.id.iconOne)
        val iconTwo = requireChild<ImageView>(R.id.iconTwo)
        val dotOne = requireChild<ImageView>(R.id.iconss)
        val dotTwo = requireChild<ImageView>(R.id.pendant)
        val dotThree = requireChild<ImageView>(R.id.pendantddd)
        val dotFour = requireChild<ImageView>(R.id.icons)
        val dotFive = requireChild<ImageView>(R.id.iconsTwo)
        val dotSix = requireChild<ImageView>(R.id.iconFours)
        val dotSeven = requireChild<ImageView>(R.id.iconThrees)
        val dotEight = requireChild<ImageView>(R.id.dianquans)
        val dotNine = requireChild<ImageView>(R.id.icon)
        val dotTen = requireChild<ImageView>(R.id.iconweqt)
        val dotEleven = requireChild<ImageView>(R.id.iconqw)
        val dotTwelve = requireChild<ImageView>(R.id.grqw)
        val iconThree = requireChild<ImageView>(R.id.icwe)
        val dotThirteen = requireChild<ImageView>(R.id.iconssss)
        val dotFourteen = requireChild<ImageView>(R.id.iconke)
        val iconFour = requireChild<ImageView>(R.id.iconFive)
        val dotFifteen = requireChild<ImageView>(R.id.iconSix)
        // The layout root itself is cast to SpringLayout, and a different root class throws
        // ClassCastException here. rootScroll fills two constructor slots, the first and the one
        // after dotFifteen.
        val rootScroll = root as SpringLayout
        // This one lookup uses an id from a different R class, so that id must exist inside
        // fragment_mine.
        val headerLabel = requireChild<TextView>(com.kwad.sdk.R.id.title)
        val labelOne = requireChild<TextView>(R.id.labelOne)
        val labelTwo = requireChild<TextView>(R.id.labelTwo)
        val labelThree = requireChild<TextView>(R.id.labelThree)
        val labelFour = requireChild<TextView>(R.id.labelFour)
        val labelFive = requireChild<TextView>(R.id.labelFive)
        val labelSix = requireChild<TextView>(R.id.labelSix)
        val labelSeven = requireChild<TextView>(R.id.labelSeven)
        val labelEight = requireChild<TextView>(R.id.labelEight)
        val labelNine = requireChild<TextView>(R.id.labelNine)
        val labelTen = requireChild<TextView>(R.id.labelTen)
        val divider = requireChild<View>(R.id.divider)

        // Arguments are positional. Reordering a line here, or changing the constructor, silently
        // binds views to the wrong fields.
        return HomeMainBinding(
            rootScroll, lineOne, lineTwo, labelUnused,
            sectionOne, sectionTwo, sectionThree, sectionFour,
            sectionFive, sectionSix, sectionSeven, sectionEight,
            sectionNine, sectionTen, iconOne, iconTwo,
            dotOne, dotTwo, dotThree, dotFour,
            dotFive, dotSix, dotSeven, dotEight,
            dotNine, dotTen, dotEleven, dotTwelve,
            iconThree, dotThirteen, dotFourteen, iconFour,
            dotFifteen, rootScroll, headerLabel, labelOne,
            labelTwo, labelThree, labelFour, labelFive,
            labelSix, labelSeven, labelEight, labelNine,
            labelTen, divider
        )
    }

    /**
     * Must run after createBinding. The refresh callback below also needs loadData to have
     * assigned viewModel.
     */
    override fun initListeners() {
        binding!!.scrollContent.setRefreshEnabled(true)
        // Pull-to-refresh clears through the select view model; load-more does nothing.
        binding!!.scrollContent.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                viewModel.onClear()
            }

            override fun onLoadMore() {}
        })

        // Every registered view routes back into onClick. sectionFive is registered but has no
        // branch there, so its taps do nothing.
        binding!!.iconOne.setOnClickListener(this)
        binding!!.labelEight.setOnClickListener(this)
        binding!!.labelFour.setOnClickListener(this)
        binding!!.sectionTwo.setOnClickListener(this)
        binding!!.sectionNine.setOnClickListener(this)
        binding!!.sectionTen.setOnClickListener(this)
        binding!!.sectionFour.setOnClickListener(this)
        binding!!.sectionOne.setOnClickListener(this)
        binding!!.sectionSeven.setOnClickListener(this)
        binding!!.sectionFive.setOnClickListener(this)
        binding!!.sectionThree.setOnClickListener(this)
        binding!!.sectionSix.setOnClickListener(this)
        binding!!.labelOne.setOnClickListener(this)
        binding!!.labelSix.setOnClickListener(this)
        binding!!.labelTwo.setOnClickListener(this)
        binding!!.iconTwo.setOnClickListener(this)
        binding!!.sectionEight.setOnClickListener(this)
    }

    /**
     * The view model is fetched with this fragment as its owner, then the user stream is observed
     * with the same lifecycle.
     */
    override fun loadData() {
        viewModel = NoteViewModel.get(
            this,
            UserRefreshViewModel::class.java
        )
        // LiveData delivers values only while the fragment is at least started, and it stops
        // delivering once the fragment is destroyed.
        AppConfig.userLiveData.observe(this) { data: Any? ->
            val bean: Bean<UserInfo?>? = data as Bean<UserInfo?>?
            if (userInfo != bean!!.data) {
                userInfo = bean.data
                updateUserInfo()
            }

            // This runs on every emission, including unchanged ones. It hides divider while no
            // user is loaded and stores user_is_vip as false.
            if (userInfo == null) {
                binding!!.divider.setVisibility(View.GONE)
                getContext()?.run {
                    val sPrefs =
                        getSharedPreferences("user_is_vip", Context.MODE_PRIVATE)
                    val editor = sPrefs.edit()
                    editor.putBoolean("user_is_vip", false)
                    editor.apply()
                }

            } else {
                // The flag mirrors MemberUtil.isMember(); apply() writes it asynchronously, and a
                // detached fragment skips the write.
                if (MemberUtil.isMember()) {
                    getContext()?.run {
                        val sPrefs =
                            getSharedPreferences("user_is_vip", Context.MODE_PRIVATE)
                        val editor = sPrefs.edit()
                        editor.putBoolean("user_is_vip", true)
                        editor.apply()
                    }

                } else {
                    getContext()?.run {
                        val sPrefs =
                            getSharedPreferences("user_is_vip", Context.MODE_PRIVATE)
                        val editor = sPrefs.edit()
                        editor.putBoolean("user_is_vip", false)
                        editor.apply()
                    }

                }
            }

        }
        // Paints the views at once from whatever userInfo holds now, without waiting for the
        // observer's first delivery.
        updateUserInfo()
        // The version label follows the same "above 132" rule as the sectionEight click. At 133 it
        // shows the reminder text with a red color and the open background; at 132 or below it
        // shows the other text and style. The color is set only while attached to an activity.
        val versionBean: Version? = AppConfig.config.version
        if (versionBean != null) {
            val versionCode: Int = versionBean.versionCode
            binding!!.labelTen.setText(if (versionCode > 132) "新版本提醒" else "暂无新版本")
            binding!!.labelTen.setBackgroundResource(if (versionCode > 132) R.drawable.bg_mainpage_vip_open else R.drawable.bg_main_stranger_vip_open)
            val activity = getActivity()
            if (activity != null) {
                binding!!.labelTen.setTextColor(
                    if (versionCode > 132) ContextCompat.getColor(
                        activity, R.color.red
                    ) else ContextCompat.getColor(activity, R.color.black_4d)
                )
            }
        }

        // The joint-member entry icon shows only when the coMember config value equals the string
        // "1".
        binding!!.iconTwo.setVisibility(if ((AppConfig.config.coMember == "1")) View.VISIBLE else View.GONE)
    }

    /**
     * Errors from the callbacks are ignored, and the page keeps its current state.
     */
    override fun onError(e: Throwable) {
    }

    /**
     * User updates come through userLiveData in loadData instead, so this callback does nothing.
     */
    override fun onUserInfo(bean: Bean<UserInfo?>) {
    }

    /**
     * Only code 200 with non-null data changes divider: shown when messageCount is above 0, hidden
     * at 0. Any other response leaves it as it is.
     */
    override fun onMyInfo(bean: Bean<MyInfo?>) {
        if (bean.code == 200) {
            if (bean.data != null) {
                if (bean.data!!.messageCount > 0) {
                    binding!!.divider.setVisibility(View.VISIBLE)
                } else {
                    binding!!.divider.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * String results are not used on this page.
     */
    override fun onStringResult(bean: Bean<String?>) {
    }
}
