package com.quadevik.comic.mvvm.view.activity;

import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps UserInfo as a runtime type argument for Gson despite erasure.
 */
public final class SpecialEventActivity$1 extends TypeToken<UserInfo> {
}
