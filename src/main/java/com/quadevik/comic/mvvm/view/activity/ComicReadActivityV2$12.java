package com.quadevik.comic.mvvm.view.activity;

import com.quadevik.comic.mvvm.model.bean.ChapterList;

/**
 * A chapter the reader is about to load, with the reader; unnamed.ChapterLoadRunnable hands both
 * ids to the reader's chapter view model.
 */
public final class ComicReadActivityV2$12 {
    public final ComicReadActivityV2 this$0;
    public final ChapterList val$chapter;

    public ComicReadActivityV2$12(ComicReadActivityV2 activity, ChapterList chapter) {
        this$0 = activity;
        val$chapter = chapter;
    }
}
