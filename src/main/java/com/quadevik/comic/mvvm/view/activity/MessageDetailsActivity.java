/*
 * Shows one system message passed in as JSON. The layout is inflated by hand and wrapped in a
 * ViewBinding. initView fills the title, friendly time and content from the parsed message, and
 * the title bar's back icon closes the screen.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.message.SystemMessage;

import app.util2.DateUtils;
import app.ui.base.BaseActivity;
import app.ui.binding.ImageTextBinding2;
import app.util2.AnalyticsHelper;

/**
 * A system message {"data": its JSON}: title, time and text.
 */
public final class MessageDetailsActivity extends BaseActivity<ViewBinding> {
    /**
     * The layout has no generated binding class, so the inflated root is returned through a
     * lambda. ViewBinding's only method is getRoot, so the lambda just hands back that view.
     */
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_message_details, null, false);
        return () -> root;
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.message_details);
        // Both the extras bundle and the "data" key may be missing. Either case leaves json null,
        // so no parse is attempted.
        String json = getIntent().getExtras() != null ? getIntent().getExtras().getString("data") : null;
        SystemMessage message = json != null ? AnalyticsHelper.fromJsonToClass(json, SystemMessage.class) : null;
        // With no message, whether the extra is absent or the parse gave null, the three text
        // views keep whatever the layout gives them.
        if (message != null) {
            ((TextView) findViewById(R.id.tv_message_title)).setText(message.getTitle());
            ((TextView) findViewById(R.id.tv_message_time)).setText(DateUtils.instance.getFriendlyTime(message.getTime()));
            ((TextView) findViewById(R.id.tv_message_content)).setText(message.getContent());
        }
    }

    @Override
    public void bindListeners() {
        // The title bar is an included layout, so it is bound here only to reach its image view,
        // which acts as the back button.
        ImageTextBinding2.bind(findViewById(R.id.include_title_bar)).imageView.setOnClickListener(v -> finish());
    }
}
