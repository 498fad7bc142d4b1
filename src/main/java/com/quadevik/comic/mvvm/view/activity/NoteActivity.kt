package com.quadevik.comic.mvvm.view.activity

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.comic.api.BlindBoxCallback
import app.comic.details.callbacks.NoteRewardAdListener
import app.dialog.NoteChoiceDialog
import app.ui.base.BaseActivity
import app.base.NoteViewModel
import app.track.core.click.ClickTracker
import app.ui.binding.ActivityOpenNoteBinding
import app.utils.AdLoader
import app.utils.Analytics
import app.utils.ClickGuard
import app.util.ContextHelper
import app.utils.StringUtils
import app.viewmodel.BlindBoxViewModel
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.BlindBoxBean
import com.melvitix.tools.bean.Bean

class NoteActivity :
    BaseActivity<ActivityOpenNoteBinding>(), BlindBoxCallback {

    private val sexKey = "sex"
    private val putKey = "put"

    private var noteType: Int = 1    // 1=男生,2=女生  默认男生
    private var mode: Int = 2    // 1=投纸条,2=查看纸条

    private lateinit var viewModel: BlindBoxViewModel

        // 输入变化监听
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }

    override fun onClick(v: View?) {

            // Clicks count only on the open button and only while ClickGuard allows them, so a
            // quick double tap cannot start two ad loads.
            if (v?.id == R.id.tv_open && ClickGuard.canClick()) {
            when (mode) {
                1 -> {
                    Analytics.logEvent("comitNoteClick", noteType.toString())
                    // The reward ad position depends on gender in submit mode: 1 gives 23, 2 gives
                    // 24, and any other value gives 0. The same position is passed to both the
                    // loader and the listener.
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
                    Analytics.logEvent("openAnotherOne", noteType.toString())
                    // View mode uses its own positions: 1 gives 25, 2 gives 26, and any other
                    // value gives 0.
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
        binding.include.imageView.setOnClickListener { 
            ClickTracker.track(it)
            finish()
        }

        binding.tvOpen.setOnClickListener(this)

        // 给输入框添加监听器
        if (mode == 1) {
            binding.tvAge.addTextChangedListener(textWatcher)
            binding.tvCity.addTextChangedListener(textWatcher)
            binding.tvContent.addTextChangedListener(textWatcher)
            binding.tvWechat.addTextChangedListener(textWatcher)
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

    override fun inflateBinding(): ActivityOpenNoteBinding {
        return ActivityOpenNoteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.fl.run {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // If the status bar dimen is missing, the value falls back to -1, and that is passed
            // unchanged as the top padding.
            val statusBarHeight = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                -1
            }
            setPadding(0, statusBarHeight, 0, 0)
        }

        setStatusBarLight(true)

        intent?.extras?.let { bundle ->
            noteType = bundle.getInt(sexKey)
            // A missing "put" extra reads as 0, which matches no branch in onClick, the title or
            // initView's mode switch, so the button does nothing and the title is empty.
            mode = bundle.getInt(putKey)
        }

        viewModel = NoteViewModel.obtainViewModel(
            this,
            BlindBoxViewModel::class.java
        )

        binding.include.tvTitle.text = when (mode) {
            1 -> getString(if (noteType == 1) R.string.select_boy else R.string.select_girl)
                ?.let { StringUtils.formatLocale(it, "lf") } ?: ""
            2 -> getString(if (noteType == 1) R.string.note_boy else R.string.note_girl)
                ?.let { StringUtils.formatLocale(it, "lf") } ?: ""
            else -> ""
        }


        binding.tvAge.background = getBackgroundDrawable()
        binding.tvCity.background = getBackgroundDrawable()
        binding.tvContent.background = getBackgroundDrawable()
        binding.tvWechat.background = getBackgroundDrawable()

        binding.tvOpen.background =
            if (noteType == 1) getDrawable(R.drawable.ic_hero_boy_btn) else getDrawable(R.drawable.ic_hero_girl_btn)


        // The fields are editable only in submit mode. In view mode they just show the note that
        // onBlindBoxLoaded fills in.
        binding.tvAge.isEnabled = (mode == 1)
        binding.tvCity.isEnabled = (mode == 1)
        binding.tvContent.isEnabled = (mode == 1)
        binding.tvWechat.isEnabled = (mode == 1)
        if (mode == 2) {
            binding.tvAge.hint = ""
            binding.tvCity.hint = ""
            binding.tvContent.hint = ""
            binding.tvWechat.hint = ""
        }


        // 初始状态
        updateSubmitState()


        when (mode) {
            1 -> {
                binding.tvOpen.text = getString(R.string.commit_note)
                    ?.let { StringUtils.formatLocale(it, "lf") } ?: ""
                Analytics.logShow("createNoteShow",  noteType.toString())
            }
            2 -> {

                // View mode asks for a note as soon as the page opens; the result comes back
                // through onBlindBoxLoaded.
                viewModel.loadNote(noteType)

                binding.tvOpen.text = getString(R.string.check_another)
                    ?.let { StringUtils.formatLocale(it, "lf") } ?: ""
                Analytics.logShow("noteDetailShow", noteType.toString())
            }
        }
    }


    /**
     * 根据输入框内容和 mode 决定按钮是否可用/亮暗
     */
    fun updateSubmitState() {
        when (mode) {
            1 -> {
                // Submitting is allowed only when all four fields hold text. Whitespace counts as
                // content, so a blank age string can still reach toInt() in submitNote.
                val enabled = binding.tvAge.text.isNotEmpty()
                        && binding.tvCity.text.isNotEmpty()
                        && binding.tvContent.text.isNotEmpty()
                        && binding.tvWechat.text.isNotEmpty()
                // 触发按钮状态（isEnabled 和 alpha）
                binding.tvOpen.isEnabled = enabled
                binding.tvOpen.alpha = if (enabled) 1.0f else 0.6f
            }
            else -> {
                // 查看模式永远可用
                binding.tvOpen.alpha = 1f
                binding.tvOpen.isEnabled = true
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
                val age = binding.tvAge.text.toString().toInt()
                val wechatId = binding.tvWechat.text.toString()
                val city = binding.tvCity.text.toString()
                val content = binding.tvContent.text.toString()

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
                viewModel.loadNote(noteType)
            }
        }
    }

    override fun onBlindBoxLoaded(bean: Bean<BlindBoxBean>) {
        // Only code 200 with non-null data fills the fields. Any other result leaves the current
        // text as it is.
        if (bean.code == 200) {
            bean.data?.run {
                binding.tvAge.setText(age.toString())
                binding.tvCity.setText(city)
                binding.tvContent.setText(content)
                binding.tvWechat.setText(wx_id)
            }
        }
    }

    override fun onBlindBoxAction(bean: Bean<Any>) {
        if (bean.code == 200) {
            // 弹出结果弹窗并清空输入
            val viewId = noteType
            NoteChoiceDialog(this, 1, viewId)
            // Clearing the fields fires the text watcher, which disables and dims the button again
            // in mode 1.
            binding.tvAge.setText("")
            binding.tvCity.setText("")
            binding.tvContent.setText("")
            binding.tvWechat.setText("")

        } else {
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
        val tag = mTag
        val message = e.message
    }


}
