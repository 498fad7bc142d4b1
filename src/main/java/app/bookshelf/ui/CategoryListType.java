/*
 * Passes the generic type List<Category> to Gson for reading category lists.
 */
package app.bookshelf.ui;

import com.quadevik.comic.mvvm.model.bean.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CategoryListType extends TypeToken<List<Category>> {
}
