/*
 * Collects feedback text and an optional contact, checks that the text is not blank and hands both
 * to AccountViewModel.feedback. The view model answers through onObjectResult, which toasts the
 * server's message and closes the page on code 200. The binding is assembled by hand: the inflated
 * layout is wrapped in a ConstraintLayout, the title bar comes from its include, and the image
 * slot gets a new detached ImageView. A TextWatcher keeps the counter under the text current.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.base.NoteViewModel;
import app.ui.base.BaseActivity;
import app.ui.binding.EditFormBinding2;
import app.ui.binding.ImageTextBinding2;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

/**
 * Feedback (about/feedback): the text (contentEditText, with its "n/500" count) and an optional
 * email (aboutEditText); sent, the page closes.
 */
public final class FeedbackActivity extends BaseActivity<EditFormBinding2> implements AccountViewModel.View {
    /**
     * Null until initView; onClick relies on it being set.
     */
    public AccountViewModel viewModel;

    @Override
    public EditFormBinding2 createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        ImageTextBinding2 titleBar = ImageTextBinding2.bind(root.findViewById(R.id.include_title_bar));
        // Wrapping the inflated layout gives the binding a ConstraintLayout, and the inflated
        // layout fills the wrapper in both directions.
        ConstraintLayout wrapper = new ConstraintLayout(this);
        wrapper.addView(root, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        // A fresh ImageView that is in no layout fills the binding's image slot.
        return new EditFormBinding2(wrapper, wrapper, (EditText) root.findViewById(R.id.et_email),
                (EditText) root.findViewById(R.id.et_content), (FrameLayout) root.findViewById(R.id.fl),
                titleBar.imageView, new ImageView(this), titleBar.labelText,
                (TextView) root.findViewById(R.id.tv_count), (TextView) root.findViewById(R.id.tv_submit));
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().textTitleTChoose.setText(R.string.feedback);
        // Starts the counter at zero before any typing.
        getBinding().tvAboutWordSUm.setText("0/500");
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
    }

    @Override
    public void bindListeners() {
        getBinding().imgAddStart.setOnClickListener(v -> finish());
        // The submit view (tvImagerCountNow) routes to the activity's onClick, which has no id
        // check and always treats a click as a submit.
        getBinding().tvImagerCountNow.setOnClickListener(this);
        getBinding().contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw, untrimmed text. Typing "  hi " shows "5/500", though only "hi"
                // would be sent.
                getBinding().tvAboutWordSUm.setText(s.length() + "/500");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Trimmed, so text made only of spaces counts as empty and gets the hint instead of a
        // request.
        String content = getBinding().contentEditText.getText().toString().trim();
        if (content.isEmpty()) {
            ContextHelper.showToast(getString(R.string.feedback_hint));
        } else {
            // The contact is trimmed and may be empty; it is sent as is.
            viewModel.feedback(content, getBinding().aboutEditText.getText().toString().trim());
        }
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        // The message is shown whatever the code. Only 200 closes the page, so on any other code
        // the typed text stays for another try.
        ContextHelper.showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> bean) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
