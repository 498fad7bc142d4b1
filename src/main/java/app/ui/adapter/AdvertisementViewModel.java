/*
 * Mutable public fields filled in by the row's binder. Only commentRepository is set here: it is
 * final, with one new CommentRepositoryImpl per holder.
 */
package app.ui.adapter;

import android.content.Context;

import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.api.CommentRepositoryImpl;

/**
 * The holder of a comment row whose like button CommentLikeClickListener serves: the signed-in user (adInfo; without
 * one the tap asks to log in), the row's and the application's context, and the comment repository. Of it the first
 * commit shows only these.
 */
public final class AdvertisementViewModel {
    public UserInfo adInfo;
    public Context context;
    /**
     * Kept separate from context, which belongs to the row.
     */
    public Context appContext;
    public final CommentRepositoryImpl commentRepository = new CommentRepositoryImpl();
}
