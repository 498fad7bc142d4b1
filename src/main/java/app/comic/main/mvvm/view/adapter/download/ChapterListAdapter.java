/*
 * Binds chapter entries into grid items. Each item shows a thumbnail, a "new" badge, and a lock
 * icon driven by chapter status, purchase state and the current user's VIP level. The title is
 * coloured for highlight or read state, and a download-state icon is looked up from the database
 * download queue. setItems must run before binding: it refills adaperViews with one false flag per
 * item. bindItem then reads the flag at each position, so the two lists must stay the same length.
 * Clicks on the download icon go to ChapterClickListener, which receives the adapter, binding,
 * chapter and position.
 */
package app.comic.main.mvvm.view.adapter.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.quadevik.comic.mvvm.model.bean.dto.DaoSession;
import com.quadevik.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.comic.core.config.AppConfig;
import core.app.main.data.db.DbHolder;
import app.ui.binding.CardGridBinding;
import com.bumptech.glide.Glide;
import app.ui.base.BaseBindingAdapter;
import app.comic.download.adapter.ChapterClickListener;
import com.quadevik.comic.R;
/**
 * 章节列表适配器（绑定模式）
 */
public final class ChapterListAdapter extends BaseBindingAdapter {
    /**
     * Highlight flags, index-aligned with the item list; get(position) in bindItem throws if this
     * list is shorter than the items.
     */
    public final List<Boolean> adaperViews = new ArrayList<>();
    public int position = -1;
    public ChapterListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CardGridBinding bind = CardGridBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadComicListBinding.bind(view)");
        return bind;
    }

    @Override
    public void setItems(List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setItems(lists);
        adaperViews.clear();
        // Every item starts un-highlighted after a new list. The cast assumes each element is a
        // ChapterList.
        for (ChapterList data : (java.util.List<ChapterList>)lists) {
            adaperViews.add(false);
        }
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        ChapterList chapterInfo = (ChapterList) data;
        CardGridBinding cardGridBinding = (CardGridBinding) binding;

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(chapterInfo, "data");

        Glide.with(context).load(chapterInfo.getThumb()).into(cardGridBinding.cbImage1);

        // Any is_new value other than 0 shows the badge.
        cardGridBinding.cbImage4.setVisibility(chapterInfo.is_new() == 0 ? View.GONE : View.VISIBLE);

        // The lock view is shown only for status 1 with a logged-in user (AppConfig.userInfo
        // non-null). The purchase check below may hide it again.
        if (chapterInfo.getStatus() == 1) {
            if (AppConfig.userInfo != null) {
                cardGridBinding.cbImage3.setVisibility(View.VISIBLE);
            } else {
                cardGridBinding.cbImage3.setVisibility(View.GONE);
            }
        } else {
            cardGridBinding.cbImage3.setVisibility(View.GONE);
        }
        // For an unbought chapter, a user with isvip above 1 hides the lock; otherwise only the
        // image is set and visibility stays as chosen above. Example: status 1, logged in, isvip
        // 1, is_buy 0 gives a visible lock; with isvip 2 it is hidden.
        if (chapterInfo.is_buy() != 1) {
            UserInfo userInfo = AppConfig.userInfo;
            if (userInfo != null) {
                Intrinsics.checkNotNull(userInfo);
                if (userInfo.getIsvip() > 1) {
                    ImageView ivLock4 = cardGridBinding.cbImage3;
                    Intrinsics.checkNotNullExpressionValue(ivLock4, "binding.ivLock");
                    ivLock4.setVisibility(View.GONE);
                } else {
                    cardGridBinding.cbImage3.setImageResource(R.mipmap.ic_chapter_lock);
                }
            } else {
                cardGridBinding.cbImage3.setImageResource(R.mipmap.ic_chapter_lock);
            }
        } else {
            ImageView ivLock5 = cardGridBinding.cbImage3;
            Intrinsics.checkNotNullExpressionValue(ivLock5, "binding.ivLock");
            ivLock5.setVisibility(View.GONE);
        }
        cardGridBinding.textView.setText(chapterInfo.getTitle());
        // The highlight flag overrides read state. A read chapter gets the read colour only for a
        // VIP above 1, a bought chapter, or a logged-in user with status 0. Example: read,
        // unbought, no user gives chapter_text.
        if (adaperViews.get(position)) {
            cardGridBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.text_highlight));
        } else {
            if (chapterInfo.is_read() == 1) {
                if (null != AppConfig.userInfo && AppConfig.userInfo.getIsvip() > 1){
                    cardGridBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.chapter_read));
                } else {
                    if (chapterInfo.is_buy() == 1 || null != AppConfig.userInfo && chapterInfo.getStatus() == 0){
                        cardGridBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.chapter_read));
                    } else {
                        cardGridBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.chapter_text));
                    }
                }
            } else {
                cardGridBinding.textView.setTextColor(ContextCompat.getColor(context, R.color.chapter_text));
            }
        }
        // A fresh listener is attached on each bind, since a recycled view carries a different
        // chapter and position.
        cardGridBinding.cbImage2.setOnClickListener(new ChapterClickListener(this, cardGridBinding, chapterInfo, position));
        String work_id = chapterInfo.getWork_id();
        // With a null or blank work_id the download icon is not touched here.
        if (!(work_id == null || StringsKt.isBlank(work_id))) {
            //给漫画下载按钮赋值
            DaoSession daoSession = DbHolder.daoSession;
            // Without a DaoSession the dao is null. checkNotNull then throws inside the try, the
            // error is logged, and obj stays null, so the chapter shows as not queued.
            AbstractDao comicDownloadQueueBeanDao = daoSession != null ? daoSession.getComicDownloadQueueBeanDao() : null;
            String str2 = chapterInfo.getWork_id();
            Intrinsics.checkNotNull(str2);
            Intrinsics.checkNotNullParameter(str2, "id");
            Object obj=null;
            try {
                Intrinsics.checkNotNull(comicDownloadQueueBeanDao);
                // Queue entries are keyed by work_id; one entry holds the download records of all
                // that comic's chapters.
                obj = comicDownloadQueueBeanDao.load(str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ComicDownloadQueueBean comicDownloadQueueBean = (ComicDownloadQueueBean) obj;
            if (comicDownloadQueueBean == null) {
                chapterInfo.getChapter_id();//章节id
                cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_none);
            } else {
                DownloadComicBean downloadComicBean = null;
                List<DownloadComicBean> list = comicDownloadQueueBean.getDownloadComics();
                Intrinsics.checkNotNullExpressionValue(list, "comicDownloadQueueBean.downloadComics");
                // The whole list is scanned, so if several records share the chapter id, the last
                // one wins.
                Iterator<DownloadComicBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DownloadComicBean next = iterator.next();
                    if (Intrinsics.areEqual(next.getChapter_id(), chapterInfo.getChapter_id())) {
                        downloadComicBean = next;
                        String str3 = next.getChapter_id() + "    " + next.getStatus() + "  ";
                    }
                }
                DownloadComicBean it = downloadComicBean;
                //章节列表漫画下载状态
                if (it != null) {
                    // Status codes 1 to 5 select waiting, loading, paused, failed and done icons;
                    // for example, 3 shows the paused icon. A null or any other code leaves the
                    // icon unchanged.
                    Integer status = it.getStatus();
                    if (status != null && status == 1) {
                        cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_waiting);
                    } else if (status != null && status == 2) {
                        cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_loading);
                    } else if (status != null && status == 3) {
                        cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_paused);
                    } else if (status != null && status == 4) {
                        cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_failed);
                    } else if (status != null && status == 5) {
                        cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_done);
                    }
                }else {
                    // The comic is queued but this chapter has no record, so it shows as not
                    // downloaded.
                    cardGridBinding.cbImage2.setImageResource(R.mipmap.ic_download_none);
                }
            }
        }
    }
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflation never lets the inflater attach the view. The view is added to the parent here
        // only when attachToRoot is true, and then bound.
        View view = inflater.inflate(R.layout.item_download_comic_list, parent, false);
        if (attachToRoot) parent.addView(view);
        CardGridBinding cardGridBinding = CardGridBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(cardGridBinding, "ItemDownloadComicListBin\u2026er, parent, attachToRoot)");
        return cardGridBinding;
    }
}
