/*
 * Runs one note screen in two modes, set by the intent extras: writing a new note (mode 1) or
 * reading someone else's (mode 2). noteType picks the boy or girl title, backgrounds and button
 * art, and the reward-ad position id. initView reads the extras, gets the BlindBoxViewModel and
 * styles the four fields. In mode 2 it also asks for a note, which comes back through
 * onBlindBoxLoaded. The main button tracks an event and loads a reward ad. submitNote sends the
 * form in mode 1 or reloads a note in mode 2, and onBlindBoxAction handles the send result by
 * showing a dialog and clearing the form, or by showing the server message.
 */
package com.quadevik.comic.mvvm.view.activity

import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.comic.api.BlindBoxCallback
import app.comic.details.callbacks.NoteRewardAdListener
import app.dialog.NoteChoiceDialog
import app.ui.base.BaseActivity
import app.base.NoteViewModel
import app.track.core.click.ClickTracker
import app.ui.binding.ImageTextBinding2
import app.ui.binding.LoginFormBinding2
import app.helper.AdLoader
import app.pay.Analytics
import app.utils.ClickGuard
import app.util.ContextHelper
import app.util.StringUtils
import app.viewmodel.BlindBoxViewModel
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.BlindBoxBean
import com.melvitix.tools.bean.Bean
import org.json.JSONObject

class NoteActivity :
    BaseActivity<LoginFormBinding2>(), BlindBoxCallback {

    /**
     * These are the extra keys initView reads.
     */
    private val sexKey = "sex"
    private val putKey = "put"

    /**
     * If the intent has extras but no "sex" key, Bundle.getInt gives 0, so the code takes the else
     * branches: girl artwork and ad position 0.
     */
    private var noteType: Int = 1    // 1=男生,2=女生  默认男生
    /**
     * The default of 2 holds only when the intent carries no extras at all. Otherwise a missing
     * "put" key gives 0, and then neither mode branch runs anywhere.
     */
    private var mode: Int = 2    // 1=投纸条,2=查看纸条

    private lateinit var viewModel: BlindBoxViewModel

        // 输入变化监听
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit in one of the four fields re-checks whether the button may be pressed.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }

    override fun onClick(v: View?) {

            // Only the main button reacts, and only when ClickGuard allows the click, so fast
            // repeat taps do not load several ads.
            if (v?.id == R.id.tv_open && ClickGuard.canClick()) {
            when (mode) {
                1 -> {
                    // For sending, noteType 1 maps to position 23, 2 to 24 and any other value to
                    // 0. The listener gets the same id as the loader.
                    Analytics.track("comitNoteClick", JSONObject(mapOf("comitNoteClick" to noteType.toString())))
                    val positionId =
                        when (noteType) {
                            1 -> {
                                23
                            }
                            2 -> {
                                24
                            }
                            else -> {
                                0
                            }
                        }
                    AdLoader.loadRewardAd(this, positionId, NoteRewardAdListener(this, positionId))
                }
                2 -> {
                    // 查看纸条模式，走激励视频
                    Analytics.track("openAnotherOne", JSONObject(mapOf("openAnotherOne" to noteType.toString())))
                    val positionId =
                        when (noteType) {
                            1 -> {
                                25
                            }
                            2 -> {
                                26
                            }
                            else -> {
                                0
                            }
                        }
                    AdLoader.loadRewardAd(this, positionId, NoteRewardAdListener(this, positionId))
                }
            }

        }
    }

    override fun bindListeners() {
        // 返回按钮
        binding.imagetextlayout.imageView.setOnClickListener { 
            // Logs the tap before closing the screen.
            ClickTracker.track(it)
            finish()
        }

        // Sends main-button taps to onClick above.
        binding.tvGetVerifyCode.setOnClickListener(this)

        // 给输入框添加监听器
        if (mode == 1) {
            binding.etInputUserName.addTextChangedListener(textWatcher)
            binding.etInputPassword.addTextChangedListener(textWatcher)
            binding.etInputVerifyCode.addTextChangedListener(textWatcher)
            binding.etInputVerifyCodeTv.addTextChangedListener(textWatcher)
        }
    }

    /**
     * 加载背景
     */
    fun getBackgroundDrawable(): Drawable? {
        return if (noteType == 1) {
            getDrawable(R.drawable.ic_notepaper_boy)
        } else {
            getDrawable(R.drawable.ic_notepaper_girl)
        }
    }

    override fun createBinding(): LoginFormBinding2 {
        // The layout is inflated with no parent and handed to LoginFormBinding2. submitNote later
        // reads etInputUserName as age, etInputPassword as city, etInputVerifyCode as content and
        // etInputVerifyCodeTv as the WeChat id.
        val root = layoutInflater.inflate(R.layout.activity_open_note, null, false)
        return LoginFormBinding2(root as ConstraintLayout, root.findViewById<FrameLayout>(R.id.fl),
            ImageTextBinding2.bind(root.findViewById(R.id.include_title_bar)), root.findViewById<EditText>(R.id.tv_age),
            root.findViewById<EditText>(R.id.tv_city), root.findViewById<EditText>(R.id.tv_content),
            root.findViewById<TextView>(R.id.tv_open), root.findViewById<EditText>(R.id.tv_wechat), root.findViewById(R.id.v_note_line))
    }

    override fun initView() {
        binding.coverDraweeView.run {
            // Looks up the system status bar height so the cover view starts below it. If the
            // dimen is not found, -1 goes into the top padding.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                -1
            }
            setPadding(0, statusBarHeight, 0, 0)
        }

        setLightStatusBar(true)

        // Reads the extras before anything that depends on mode or noteType.
        intent?.extras?.let { bundle ->
            noteType = bundle.getInt(sexKey)
            mode = bundle.getInt(putKey)
        }

        viewModel = NoteViewModel.get(
            this,
            BlindBoxViewModel::class.java
        )

        // mode picks the string family: select for 1, note for 2. noteType 1 picks the boy string
        // and any other value the girl one.
        binding.imagetextlayout.labelText.text = when (mode) {
            1 -> getString(if (noteType == 1) R.string.select_boy else R.string.select_girl)
                ?.let { StringUtils.format(it, "lf") } ?: ""
            2 -> getString(if (noteType == 1) R.string.note_boy else R.string.note_girl)
                ?.let { StringUtils.format(it, "lf") } ?: ""
            else -> ""
        }


        binding.etInputUserName.background = getBackgroundDrawable()
        binding.etInputPassword.background = getBackgroundDrawable()
        binding.etInputVerifyCode.background = getBackgroundDrawable()
        binding.etInputVerifyCodeTv.background = getBackgroundDrawable()

        binding.tvGetVerifyCode.background =
            if (noteType == 1) getDrawable(R.drawable.ic_hero_boy_btn) else getDrawable(R.drawable.ic_hero_girl_btn)


        // Only sending mode lets the user type. Reading mode also clears the hints, so the fields
        // stay blank until a note arrives.
        binding.etInputUserName.isEnabled = (mode == 1)
        binding.etInputPassword.isEnabled = (mode == 1)
        binding.etInputVerifyCode.isEnabled = (mode == 1)
        binding.etInputVerifyCodeTv.isEnabled = (mode == 1)
        if (mode == 2) {
            binding.etInputUserName.hint = ""
            binding.etInputPassword.hint = ""
            binding.etInputVerifyCode.hint = ""
            binding.etInputVerifyCodeTv.hint = ""
        }


        // 初始状态
        updateSubmitState()


        when (mode) {
            1 -> {
                binding.tvGetVerifyCode.text = getString(R.string.commit_note)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                Analytics.track("createNoteShow", JSONObject(mapOf("createNoteShow" to noteType.toString())))
            }
            2 -> {

                // Asks for a note right away. On success, onBlindBoxLoaded fills the fields.
                viewModel.loadNote(noteType)

                binding.tvGetVerifyCode.text = getString(R.string.check_another)
                    ?.let { StringUtils.format(it, "lf") } ?: ""
                Analytics.track("noteDetailShow", JSONObject(mapOf("noteDetailShow" to noteType.toString())))
            }
        }
    }


    /**
     * 根据输入框内容和 mode 决定按钮是否可用/亮暗
     */
    fun updateSubmitState() {
        when (mode) {
            1 -> {
                // The button needs all four fields filled. For example, with age, city and content
                // filled but no WeChat id, it stays disabled at alpha 0.6.
                val enabled = binding.etInputUserName.text.isNotEmpty()
                        && binding.etInputPassword.text.isNotEmpty()
                        && binding.etInputVerifyCode.text.isNotEmpty()
                        && binding.etInputVerifyCodeTv.text.isNotEmpty()
                // 触发按钮状态（isEnabled 和 alpha）
                binding.tvGetVerifyCode.isEnabled = enabled
                binding.tvGetVerifyCode.alpha = if (enabled) 1.0f else 0.6f
            }
            else -> {
                // 查看模式永远可用
                binding.tvGetVerifyCode.alpha = 1f
                // The else branch covers mode 2 and any other value, so the button is always live
                // there.
                binding.tvGetVerifyCode.isEnabled = true
            }
        }
    }

    /**
     * 提交纸条，查看模式下重新加载纸条
     */
    fun submitNote() {
        when (mode) {
            1 -> {
                // 取 UI 输入（当前页面）
                val age = binding.etInputUserName.text.toString().toInt()
                val wechatId = binding.etInputVerifyCodeTv.text.toString()
                val city = binding.etInputPassword.text.toString()
                val content = binding.etInputVerifyCode.text.toString()

                // 调用 ViewModel 统一去发 API
                viewModel.drawBlindBox(
                    age,
                    wechatId,
                    city,
                    content,
                    noteType
                )
            }

            2 -> {
                // Fetches another note. The fields change only when onBlindBoxLoaded gets a code
                // of 200.
                viewModel.loadNote(noteType)
            }
        }
    }

    override fun onBlindBoxLoaded(bean: Bean<BlindBoxBean>) {
        // Needs code 200 and non-null data. Otherwise the fields keep their old text.
        if (bean.code == 200) {
            bean.data?.run {
                binding.etInputUserName.setText(age.toString())
                binding.etInputPassword.setText(city)
                binding.etInputVerifyCode.setText(content)
                binding.etInputVerifyCodeTv.setText(wx_id)
            }
        }
    }

    override fun onBlindBoxAction(bean: Bean<Any>) {
        if (bean.code == 200) {
            // 弹出结果弹窗并清空输入
            val viewId = noteType
            // The dialog gets 1 and noteType as its arguments.
            NoteChoiceDialog(this, 1, viewId)
            // Clearing the fields fires any attached watchers, so in mode 1 the button goes back
            // to disabled.
            binding.etInputUserName.setText("")
            binding.etInputPassword.setText("")
            binding.etInputVerifyCode.setText("")
            binding.etInputVerifyCodeTv.setText("")

        } else {
            // Any code other than 200 shows the server's msg in a tip dialog and leaves the input
            // as it was.
            ContextHelper.showDialog(
                this@NoteActivity,
                R.mipmap.ic_dialog_tip,
                R.color.text_black,
                R.color.white,
                bean.msg
            )
        }
    }

    override fun onError(e: Throwable) {
        // 只读取标签与错误信息，不做其他处理
        val tag = javaClass.simpleName
        val message = e.message
    }


}
