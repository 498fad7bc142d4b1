/*
 * Shows one comic's details page and drives it from view-model answers. initView reads the comic
 * id, wires the chapter list and sends three requests: details, chapter list and the first page of
 * comments. Their answers arrive in onComicLoaded, onStringResult and onCommentsLoaded and fill
 * the fields that the click handlers later read. Until those answers arrive, comic stays null and
 * chapters stays empty, so the shelf, read and download buttons do nothing. The reading-history
 * row in the local database sets the read button's label and the chapter it continues from, and is
 * read again on every resume. Shelf changes are posted to EventBus, and like and unlock events
 * come back through onEvent.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.tag.TagView;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.quadevik.comic.mvvm.model.bean.Comic;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.comment.CommentList;
import com.quadevik.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.quadevik.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.quadevik.comic.mvvm.view.utils.download.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.base.NoteViewModel;
import app.comic.api.ComicCallback;
import app.comic.api.CommentCallback;
import app.comic.api.TextCallback;
import app.comic.api.TextResultCallback;
import app.comic.api.ThreeValueCallback;
import app.comic.api.ValueCallback2;
import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.view.widget.dialog.ChapterManager;
import app.comic.details.callbacks.ChapterClickListener;
import app.comic.details.callbacks.ComicDetailsCancelListener;
import app.comic.details.callbacks.ComicDetailsChapterListener;
import app.comic.details.callbacks.ComicDetailsFavoriteListener;
import app.comic.details.callbacks.ComicRewardAdListener;
import app.helper.AdLoader;
import app.imagepicker.DialogHelper;
import app.model.ErrorEvent;
import app.tag.model.TagItem;
import app.track.core.click.ClickTracker;
import app.ui.adapter.AdvertisementViewModel;
import app.ui.adapter.CatalogAdapter;
import app.ui.adapter.CommentLikeClickListener;
import app.ui.adapter.ReplyAdapter;
import app.ui.base.BaseActivity;
import app.ui.binding.ComicInfoBinding;
import app.util.ContextHelper;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.util2.DateUtils;
import app.vip.dialog.DownloadComicListDialog;
import app.viewmodel.ComicDetailsViewModel;
import app.viewmodel.CommentListViewModel;
import app.viewmodel.FollowViewModel;
import core.app.main.data.db.DbHolder;
import unnamed.CommentClickListener;

/**
 * Comic details, opened with the extra "id" (the comic id): cover, title, tags and description
 * (comic/detail), the chapter list (v/comic/chapter_list), add to / remove from the shelf, start or
 * continue reading, the chapter-download dialog and the comic's comments. A locked chapter (status
 * 1) without a user, like the shelf button, shows the login popup.
 */
public final class ComicDetailsActivity extends BaseActivity<ViewBinding>
        implements ComicCallback, TextResultCallback, CommentCallback {
    /** Read by the chapter list's listener; the details page has this one tab. */
    public static final int DEFAULT_TAG = 0;
    /** Comments shown on the page. */
    private static final int COMMENT_LIMIT = 20;
    /** The ad position of the chapter download's reward video. */
    private static final int DOWNLOAD_AD_TYPE = 22;

    /**
     * Null when the intent carried no "id"; in that case no request is sent and the send button
     * does nothing.
     */
    public String comicId;
    /**
     * Null until onComicLoaded succeeds. Its isLike() value, where 1 means on the shelf, picks
     * between adding and removing.
     */
    public Comic comic;
    /** The chapter list as the server sent it (a JSON string); the reader takes it as it is. */
    public String chaptersJson;
    /**
     * Replaced as a whole by onStringResult and empty until then.
     */
    public List<ChapterList> chapters = new ArrayList<>();
    /**
     * A copy of AppConfig.userInfo, taken again in onResume; null means signed out, and then shelf
     * taps and locked-chapter taps open the login popup.
     */
    public UserInfo userInfo;
    /**
     * Built on the first showLoginRequired call and reused after that.
     */
    public DialogHelper loginPopup;
    /** A chapter dialog over the page, when one is open (none is opened here: the list is on the page). */
    public ChapterManager chapterManager;
    /**
     * Each view model is typed by the callback interface whose methods this page calls. For
     * example, onStringResult on this one fetches the chapter list, as onEvent shows.
     */
    public ValueCallback2 detailsViewModel;
    public TextCallback followViewModel;
    public ThreeValueCallback commentViewModel;
    /** The user, screen and repository the comment rows' hearts like with. */
    public final AdvertisementViewModel commentRowHolder = new AdvertisementViewModel();
    public CatalogAdapter catalogAdapter;
    /**
     * Created on the first download tap and kept; it gets the current chapter list each time it
     * opens.
     */
    public DownloadComicListDialog downloadDialog;
    /** Chapter download state, set by the download dialog's rows. */
    public ChapterList currentChapter;
    public ImageView downloadIcon;
    public ComicDownloadQueueBean downloadQueue;
    /**
     * Passed unchanged to ComicRewardAdListener when a download is granted.
     */
    public int currentStatus;

    /**
     * The only view the binding from createBinding exposes; widgets are looked up one by one with
     * findViewById.
     */
    private View root;
    private ImageView coverImage;
    private TextView titleText;
    private TagView tagView;
    private TextView describeText;
    private TextView favoriteText;
    private TextView readText;
    private LinearLayout commentList;
    private EditText commentInput;

    @Override
    public ViewBinding createBinding() {
        root = getLayoutInflater().inflate(R.layout.activity_comic_details, null, false);
        return () -> root;
    }

    @Override
    public void initView() {
        // May be null; every request below and the send button check it first.
        comicId = getIntent().getStringExtra("id");
        userInfo = AppConfig.userInfo;
        // The like listener of each comment row reads its contexts from this holder.
        commentRowHolder.context = this;
        commentRowHolder.appContext = getApplicationContext();
        coverImage = findViewById(R.id.iv_cover);
        titleText = findViewById(R.id.tv_title);
        tagView = findViewById(R.id.tag_view);
        describeText = findViewById(R.id.tv_describe);
        favoriteText = findViewById(R.id.tv_favorite);
        readText = findViewById(R.id.tv_read);
        commentList = findViewById(R.id.ll_comment);
        commentInput = findViewById(R.id.et_comment);

        catalogAdapter = new CatalogAdapter(this);
        catalogAdapter.listener = new ComicDetailsChapterListener(this);
        RecyclerView chapterView = findViewById(R.id.rv_chapter);
        chapterView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the chapter list moves with the page instead of scrolling on
        // its own.
        chapterView.setNestedScrollingEnabled(false);
        chapterView.setAdapter(catalogAdapter);

        // onTextResult asks for the comic's details and onStringResult for its chapter list.
        detailsViewModel = NoteViewModel.get(this, ComicDetailsViewModel.class);
        followViewModel = NoteViewModel.get(this, FollowViewModel.class);
        commentViewModel = NoteViewModel.get(this, CommentListViewModel.class);
        // Without an id nothing is requested and the page stays empty.
        if (comicId != null) {
            detailsViewModel.onTextResult(comicId);
            detailsViewModel.onStringResult(comicId);
            // Asks for page 1 with COMMENT_LIMIT rows; the last argument is passed as 0.
            commentViewModel.onRange(comicId, 1, COMMENT_LIMIT, 0);
        }
    }

    @Override
    public void bindListeners() {
        // Every button goes through onClick, which tells them apart by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_download).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        favoriteText.setOnClickListener(this);
        readText.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from login or from the reader: the user, the locks and the chapter to continue may have changed.
        userInfo = AppConfig.userInfo;
        // The comment holder carries the same user, so a like made after login is sent with the
        // new user.
        commentRowHolder.adInfo = userInfo;
        // Rebinds every chapter row against the user just read.
        catalogAdapter.notifyDataSetChanged();
        // The reader may have moved the history row, so the label is worked out again.
        showReadButton();
    }

    @Override
    public void onClick(View view) {
        // The tap is tracked before it is handled, for every button.
        ClickTracker.track(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_favorite) {
            // There is nothing to toggle before the details arrive.
            if (comic == null) {
                return;
            }
            if (userInfo == null) {
                showLoginRequired(this);
            } else if (comic.isLike() == 1) {
                followViewModel.onContent(comicId);
            } else {
                followViewModel.onTitle(comicId);
            }
        } else if (id == R.id.tv_read) {
            if (!chapters.isEmpty()) {
                // continueIndex falls back to 0 when there is no history or its chapter is no
                // longer in the list.
                tryOpenChapter(continueIndex());
            }
        } else if (id == R.id.iv_download) {
            showDownloadDialog();
        } else if (id == R.id.tv_send) {
            if (comicId != null) {
                // The second argument is null. On success, onSuccess clears the box and reloads
                // the first page of comments.
                commentViewModel.onTriple(comicId, null, commentInput.getText().toString());
            }
        }
    }

    /** Opens a chapter: a locked one needs a user first. */
    public void tryOpenChapter(int position) {
        // Positions outside the list are ignored without any message.
        if (position < 0 || position >= chapters.size()) {
            return;
        }
        // Status 1 marks a locked chapter. A signed-in user is let through, and the reader's
        // showLocked decides what to offer.
        if (chapters.get(position).getStatus() == 1 && userInfo == null) {
            showLoginRequired(this);
            return;
        }
        openReader(position);
    }

    /** The online reader at this chapter, with the comic and its chapter list. */
    public void openReader(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("comicId", comicId);
        // The comic goes as JSON and the chapter list as the server's own string, and the reader
        // parses both. comic may still be null here if the details have not arrived yet.
        bundle.putString("comic", AnalyticsHelper.toJson(comic));
        bundle.putString("chapters", chaptersJson);
        bundle.putInt("position", position);
        ActivityNavigator.startActivityWithBundle(ComicReadActivityV2.class, bundle);
    }

    /** The popup that asks for login ("go login" opens the login screen). */
    public static void showLoginRequired(ComicDetailsActivity activity) {
        // Built once per activity, so its listeners are attached only once.
        if (activity.loginPopup == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_login_required, null, false);
            view.findViewById(R.id.tv_go_login).setOnClickListener(new ComicDetailsFavoriteListener(activity));
            DialogHelper popup = new DialogHelper(activity, view, Gravity.CENTER).apply();
            popup.setOnCancelListener(new ComicDetailsCancelListener(activity));
            activity.loginPopup = popup;
        }
        activity.loginPopup.show();
    }

    private void showDownloadDialog() {
        // With no chapters there is nothing to list for download.
        if (chapters.isEmpty()) {
            return;
        }
        if (downloadDialog == null) {
            downloadDialog = new DownloadComicListDialog(this);
            downloadDialog.adapter.listener = new ChapterClickListener(this);
            downloadDialog.binding.closeImage.setOnClickListener(v -> downloadDialog.dialog.dismiss());
        }
        // The title is set on every open because the dialog may have been built before the details
        // arrived.
        downloadDialog.binding.firstText.setText(comic != null ? comic.getTitle() : "");
        // The items are set on every open, so the dialog always shows the latest list, even after
        // a 114 reload.
        downloadDialog.adapter.setItems(chapters);
        downloadDialog.dialog.show();
    }

    /** The user's reading-history row of this comic, if any. */
    private DtoComicHistory history() {
        // With no id or no database session there is no history, and callers treat the comic as
        // unread.
        if (comicId == null || DbHolder.daoSession == null) {
            return null;
        }
        // Matched on both the comic and AppConfig.uid, so each user has their own row. limit(1)
        // keeps unique() from failing if more than one row matches.
        return DbHolder.daoSession.getDtoComicHistoryDao().queryBuilder()
                .where(DtoComicHistoryDao.Properties.ComicId.eq(comicId), DtoComicHistoryDao.Properties.Uid.eq(AppConfig.uid))
                .limit(1).unique();
    }

    /** The chapter read last, or the first chapter. */
    private int continueIndex() {
        DtoComicHistory row = history();
        if (row != null) {
            for (int i = 0; i < chapters.size(); i++) {
                // Matched by chapter id, not by position, because the list may have changed since
                // the row was written. For example, a stored id found at index 3 gives 3, and an
                // id no longer listed falls through to 0.
                if (TextUtils.equals(chapters.get(i).getChapter_id(), row.getChapterId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void showReadButton() {
        DtoComicHistory row = history();
        readText.setText(row == null ? getString(R.string.details_start_read)
                : getString(R.string.details_continue_read) + " " + row.getChapterName());
    }

    private void showFavorite() {
        // Only isLike() equal to 1 counts as on the shelf; a null comic shows the add label.
        favoriteText.setText(comic != null && comic.isLike() == 1 ? R.string.details_favorited : R.string.details_favorite);
    }

    @Override
    public void onComicLoaded(Bean<Comic> bean) {
        // On failure only the server message is shown, and fields set by earlier answers are kept.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        comic = bean.getData();
        Glide.with(this).load(comic.getvThumb()).placeholder(R.mipmap.default_cover).into(coverImage);
        titleText.setText(comic.getTitle());
        List<TagItem> tags = new ArrayList<>();
        // Null categories give an empty list, which still replaces any tags shown before.
        if (comic.getCategories() != null) {
            for (String category : comic.getCategories()) {
                tags.add(new TagItem(category));
            }
        }
        tagView.setTags(tags);
        describeText.setText(comic.getDescribe());
        showFavorite();
    }

    @Override
    public void onStringResult(Bean<String> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ContextHelper.showToast(bean.getMsg());
            return;
        }
        // The raw string is kept to hand to the reader; chapters is parsed from it separately.
        chaptersJson = bean.getData();
        // The anonymous TypeToken subclass keeps the element type, so the list holds ChapterList
        // objects.
        chapters = AnalyticsHelper.fromJson(chaptersJson, new TypeToken<List<ChapterList>>() {
        });
        catalogAdapter.setItems(chapters);
        showReadButton();
    }

    @Override
    public void onChapterLoaded(Bean<ChapterDetails> chapter) {
    }

    /**
     * Answer of the download request of the download dialog's rows: a granted download starts the download
     * service for the chosen chapter, and the reward video plays with the tips of this download's kind
     * (currentStatus) around it.
     */
    @Override
    public void onDownloadLoaded(Bean<ComicDownloadBean> download) {
        if (download.getCode() != 200) {
            ContextHelper.showToast(download.getMsg());
            return;
        }
        // currentChapter must be set by the dialog rows before this answer arrives. The service
        // gets the work id and chapter id as extras.
        startService(new Intent(this, DownloadService.class).putExtra("WORK_ID", currentChapter.getWork_id())
                .putExtra("CHAPTER_ID", currentChapter.getChapter_id()));
        // The service has already started before the reward video loads. -1 is passed as the
        // listener's third argument.
        AdLoader.loadRewardAd(this, DOWNLOAD_AD_TYPE, new ComicRewardAdListener(this, currentStatus, -1));
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /** Added to the shelf. */
    @Override
    public void onTextLoaded(Bean<String> bean) {
        if (bean.getCode() == 200) {
            // Reached only from the shelf tap, which needs comic to be loaded, so comic is set
            // here.
            comic.setLike(1);
            showFavorite();
            ContextHelper.showToast(getString(R.string.favorite_add));
            // Posts code 108 with the comic id to EventBus subscribers; removal posts 109.
            EventBus.getDefault().post(new ErrorEvent<>(108, comicId));
        } else {
            ContextHelper.showToast(bean.getMsg());
        }
    }

    /** Taken off the shelf. */
    @Override
    public void onTextSaved(Bean<String> bean) {
        if (bean.getCode() == 200) {
            comic.setLike(0);
            showFavorite();
            ContextHelper.showToast(getString(R.string.favorite_remove));
            EventBus.getDefault().post(new ErrorEvent<>(109, comicId));
        } else {
            ContextHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onCommentsLoaded(Bean<List<CommentList>> bean) {
        // On failure the rows already shown are kept.
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        // Rows are rebuilt from scratch, so the reload after posting replaces the list instead of
        // adding to it.
        commentList.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (CommentList comment : bean.getData()) {
            View row = inflater.inflate(R.layout.item_comment, commentList, false);
            ComicInfoBinding binding = ComicInfoBinding.bind(row);
            Glide.with(this).load(comment.getUserAvatar()).placeholder(R.mipmap.profile_default_avatar).into(binding.avatar);
            binding.title.setContent(comment.getUserName());
            // Levels above 1 show a badge: level 5 gets the big icon and any other level above 1
            // the small one. Level 1 or lower hides it.
            if (comment.getLevel() > 1) {
                binding.secondImage.setImageResource(comment.getLevel() == 5 ? R.mipmap.ic_comment_vip_big : R.mipmap.ic_comment_vip_small);
            } else {
                binding.secondImage.setVisibility(View.GONE);
            }
            binding.date.setText(DateUtils.instance.getFriendlyTime(comment.getCommentTime()));
            binding.description.setText(comment.getContent());
            showLike(binding, comment);
            // One listener serves both the heart and the count.
            CommentLikeClickListener like = new CommentLikeClickListener(comment, commentRowHolder, binding);
            binding.image.setOnClickListener(like);
            binding.count.setOnClickListener(like);
            ReplyAdapter replies = new ReplyAdapter(this);
            binding.list.setLayoutManager(new LinearLayoutManager(this));
            binding.list.setNestedScrollingEnabled(false);
            binding.list.setAdapter(replies);
            if (comment.getReplies() != null) {
                replies.setItems(comment.getReplies());
            }
            // Tagging the row with its comment lets onCommentLiked find it by comment id later.
            row.setTag(comment);
            row.setOnClickListener(new CommentClickListener(0, comment));
            commentList.addView(row);
        }
    }

    private static void showLike(ComicInfoBinding binding, CommentList comment) {
        binding.image.setImageResource(comment.isLike() == 1 ? R.drawable.ic_like : R.drawable.ic_dislike);
        binding.count.setText(String.valueOf(comment.getLikeCount()));
    }

    /** A comment's heart tapped: liked (126) or unliked (127); its row shows the new state. */
    private void onCommentLiked(ErrorEvent<?> event) {
        // Walks every row, because rows are matched by their tag, not by position.
        for (int i = 0; i < commentList.getChildCount(); i++) {
            View row = commentList.getChildAt(i);
            CommentList comment = (CommentList) row.getTag();
            // event.data is compared to the comment id as a string.
            if (comment != null && String.valueOf(event.data).equals(comment.getId())) {
                comment.setLike(event.code == 126 ? 1 : 0);
                // The count moves by one and never goes below 0. For example, 0 with an unlike
                // stays 0, and 4 with a like becomes 5.
                comment.setLikeCount(Math.max(0, comment.getLikeCount() + (event.code == 126 ? 1 : -1)));
                // Binds the existing row again and only redraws the heart and the count.
                showLike(ComicInfoBinding.bind(row), comment);
            }
        }
    }

    /** A comment posted. */
    @Override
    public void onSuccess(Bean<Object> result) {
        ContextHelper.showToast(result.getMsg());
        if (result.getCode() == 200) {
            commentInput.setText("");
            // Reloads page 1, and onCommentsLoaded replaces every row with it.
            commentViewModel.onRange(comicId, 1, COMMENT_LIMIT, 0);
        }
    }

    @Override
    public void onResult(Bean<Object> result) {
    }

    /**
     * A comment liked or unliked (126 / 127), or a chapter of this comic unlocked in the reader (114,
     * "workId/chapterId"): the chapter list again, unlocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent<Object> event) {
        if (event.code == 126 || event.code == 127) {
            onCommentLiked(event);
        } else if (event.code == 114 && comicId != null && String.valueOf(event.data).startsWith(comicId + "/")) {
            // Only the chapter list is fetched again; the details and comments stay as they are.
            detailsViewModel.onStringResult(comicId);
        }
    }
}
