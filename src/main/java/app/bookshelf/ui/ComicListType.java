/*
 * Passes the generic type List<Comic> to Gson for reading comic lists.
 */
package app.bookshelf.ui;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ComicListType extends TypeToken<List<Comic>> {
}
