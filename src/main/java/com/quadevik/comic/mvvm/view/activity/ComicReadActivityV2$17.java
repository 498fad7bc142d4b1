package com.quadevik.comic.mvvm.view.activity;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.google.gson.reflect.TypeToken;

/**
 * Anonymous subclass that captures Comic as a runtime type for Gson parsing.
 */
final public class ComicReadActivityV2$17 extends TypeToken<Comic> {
}
