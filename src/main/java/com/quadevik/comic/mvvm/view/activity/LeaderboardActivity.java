/*
 * Shows a ranking screen: a vertical list of ranking tabs on top and the selected tab's books in a
 * second list below. onLeaderboard fills the tabs, selects the first one and asks the view model
 * for its books. Tapping a tab updates the header image, the check marks and currentTypeId, then
 * shows the list cached in detailList or asks again. onBanners caches each reply by type id and
 * displays it only while that type is selected. Tab views and book taps are sent to Analytics.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.BannerInfo;
import com.quadevik.comic.mvvm.model.bean.LeaderboardBean;
import com.melvitix.tools.bean.Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.ui.adapter.LeaderboardDetailAdapter;
import app.ui.adapter.LeaderboardAdapter;
import app.comic.api.HomeDataCallback;
import app.comic.api.ResetCallback2;
import app.ui.binding.ComicListBinding;
import app.util.BannerClickHandler;
import app.base.NoteViewModel;
import app.ui.base.BaseActivity;
import core.comic.app.mvvm.viewmodel.ResetViewModel;
import com.bumptech.glide.Glide;
import app.pay.Analytics;
import app.util2.AnalyticsHelper;

/**
 * 排行榜页面
 */
public final class LeaderboardActivity extends BaseActivity<ComicListBinding> implements HomeDataCallback
{

    /**
     * Tabs in display order, replaced by a copy of each usable onLeaderboard reply; the same list
     * goes to the adapter, so click positions index it directly.
     */
    public List<LeaderboardBean> titleList = new ArrayList<>();
    public LeaderboardAdapter adapter;
    public LeaderboardDetailAdapter detailAdapter;
    /**
     * Book lists keyed by tab type id; entries are added or overwritten but never removed, so a
     * revisited tab reuses its stored reply without a new request.
     */
    public HashMap<Integer, List<BannerInfo>> detailList = new HashMap<>();
    public ResetCallback2 viewModel;
    /**
     * Type id of the selected tab; it stays zero until the first usable onLeaderboard reply.
     */
    public int currentTypeId;

    @Override
    public ComicListBinding createBinding()
    {
        return ComicListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView()
    {
        // push the header below the status bar
        View fl = getBinding().frame;
        // getIdentifier returns 0 when no such resource exists, so the height is read only for a
        // positive id.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        fl.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        this.viewModel = NoteViewModel.get(this, ResetViewModel.class);
        this.viewModel.onReset();

        adapter = new LeaderboardAdapter(this);
        getBinding().topList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().topList.setAdapter(adapter);

        detailAdapter = new LeaderboardDetailAdapter(this);
        getBinding().bottomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().bottomList.setAdapter(detailAdapter);
    }

    @Override
    public void bindListeners()
    {
        // Tab click handler; it does nothing until titleList holds at least one tab.
        adapter.listener = (view, binding, data, position) ->
        {
            if (titleList != null && !titleList.isEmpty())
            {
                Glide.with(this).load(titleList.get(position).getTitleImg()).into(getBinding().image);

                // Leaves exactly one tab checked; the full redraw that follows clears the previous
                // check mark.
                for (int i = 0, len = titleList.size(); i < len; i++)
                {
                    titleList.get(i).setCheck(i == position);
                }

                Map<String, Object> map = new LinkedHashMap<>();
                map.put("rankPage", data.getTitle());
                JSONObject json = new JSONObject(map);

                AnalyticsHelper.addCommonParams(json);
                Analytics.track("PageShow", json);

                adapter.notifyDataSetChanged();
                // Must be set before the fetch below, because onBanners shows a returned list only
                // while its type is currentTypeId.
                currentTypeId = titleList.get(position).getTypeId();
                // Example: the first tap on a tab of type 5 finds nothing under 5 and calls the
                // view model with "5"; a later tap on the same tab shows the stored list at once.
                List<BannerInfo> mCacheList = detailList.get(titleList.get(position).getTypeId());
                if (mCacheList == null || mCacheList.isEmpty())
                {
                    viewModel.onTextChanged(String.valueOf(currentTypeId));
                } else
                {
                    detailAdapter.setItems(detailList.get(titleList.get(position).getTypeId()));
                }

                // Scrolls back to the top for the new tab; when a request was made, the previous
                // tab's books stay visible until a matching reply arrives.
                getBinding().bottomList.smoothScrollToPosition(0);
            }
        };

        // Book click handler; the cast assumes the detail adapter holds only BannerInfo items.
        detailAdapter.listener = ((view, binding, data, position) ->
        {

            Map<String, Object> map = new LinkedHashMap<>();
            map.put("rankClick", ((BannerInfo) data).getBookId());
            JSONObject json = new JSONObject(map);

            AnalyticsHelper.addCommonParams(json);
            Analytics.track("pageClick", json);
            BannerClickHandler.handleClick((BannerInfo) data);
        });

        getBinding().preview.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // A null view gives a null id and is ignored.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.preview)
        {
            finish();
        }
    }

    @Override
    public void onBanners(String typeId, Bean<List<BannerInfo>> bean)
    {
        // Only a reply with code 200 and a non-empty list is used; any other reply leaves the
        // cache and the visible list unchanged.
        if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty())
        {
            List<BannerInfo> list = bean.getData();
            if (list != null)
            {

                // Stored under the type it was asked for, and shown only while that tab is still the
                // selected one: a reply that lands after the user switched tabs stays with its own tab.
                detailList.put(Integer.valueOf(typeId), list);
                // typeId must be a decimal integer string, or parsing throws. Example: with
                // currentTypeId 3, a reply for "5" is cached under 5 but not shown.
                if (Integer.parseInt(typeId) == currentTypeId)
                {
                    detailAdapter.setItems(list);
                }
            }

        }


    }

    @Override
    public void onLeaderboard(Bean<List<LeaderboardBean>> bean)
    {
        // Same acceptance rule as onBanners; the first entry becomes the default selection.
        if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty())
        {
            List<LeaderboardBean> list = bean.getData();
            if (list != null)
            {
                //加载默认第一页
                Glide.with(this).load(list.get(0).getTitleImg()).into(getBinding().image);
                // The ArrayList copy keeps the screen's list separate from the reply's list
                // object.
                this.titleList = new ArrayList<>(list);
                titleList.get(0).setCheck(true);
                adapter.setItems(titleList);
                // Set before the request so the reply for this type passes the currentTypeId check
                // in onBanners.
                currentTypeId = titleList.get(0).getTypeId();
                viewModel.onTextChanged(String.valueOf(titleList.get(0).getTypeId()));
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("rankPage", titleList.get(0).getTitle());
                JSONObject json = new JSONObject(map);

                AnalyticsHelper.addCommonParams(json);
                Analytics.track("PageShow", json);
            }
        }
    }

    /**
     * Errors are ignored: nothing is shown and nothing is retried, so the screen keeps its current
     * content.
     */
    @Override
    public void onError(Throwable e)
    {

    }
}
