/*
 * Shows the chapters of one downloaded comic whose stored status is 5, loaded from the
 * download-queue table by the COMIC_ID extra. onResume fills the adapter that initView creates,
 * and rebuilds the list on every resume, so changes made while the screen was hidden appear on
 * return. The back icon closes the screen.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.List;

import app.comic.download.adapter.DownloadListAdapter;
import app.ui.base.BaseActivity;
import app.ui.binding.DownloadListBinding;
import core.app.main.data.db.DbHolder;

/**
 * The finished chapters of one downloaded comic ("COMIC_ID"; "COMIC_COMPLETE_COUNT", their number
 * as text, from the shelf); a chapter opens in the offline reader.
 */
public final class DownloadListActivity extends BaseActivity<DownloadListBinding> {
    public DownloadListAdapter adapter;

    @Override
    public DownloadListBinding createBinding() {
        return DownloadListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = new DownloadListAdapter(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(adapter);
        // A missing COMIC_COMPLETE_COUNT extra is joined in as the text null; the count is shown
        // as passed, never recounted from the database.
        getBinding().tvCount.setText("\u5df2\u5b8c\u6210\uff1a" + getIntent().getStringExtra("COMIC_COMPLETE_COUNT") + "\u8bdd");
    }

    @Override
    public void bindListeners() {
        getBinding().ivBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ComicDownloadQueueBean queue = null;
        try {
            // A failing load is only logged: queue stays null, so the title is left untouched and
            // the list ends up empty.
            queue = DbHolder.daoSession.getComicDownloadQueueBeanDao().load(getIntent().getStringExtra("COMIC_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<DownloadComicBean> done = new ArrayList<>();
        if (queue != null) {
            getBinding().tvTitle.setText(queue.getComicTitle());
            for (DownloadComicBean bean : queue.getDownloadComics()) {
                Integer status = bean.getStatus();
                // The null check avoids unboxing a missing status; only a status exactly equal to
                // 5 is kept.
                if (status != null && status == 5) {
                    done.add(bean);
                }
            }
        }
        // Runs even when nothing matched, so an empty list replaces whatever was shown before.
        adapter.setItems(done);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
