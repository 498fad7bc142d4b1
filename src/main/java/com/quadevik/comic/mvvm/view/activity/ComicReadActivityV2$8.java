package com.quadevik.comic.mvvm.view.activity;

import com.quadevik.comic.mvvm.model.bean.ChapterList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson cannot see generic types at runtime; this subclass keeps List<ChapterList> so the list
 * elements parse as ChapterList.
 */
final public class ComicReadActivityV2$8 extends TypeToken<List<? extends ChapterList>> {
}
