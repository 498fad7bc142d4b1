/*
 * Callback with an error handler and two data handlers, one for a Bean-wrapped Category list and
 * one for a Bean-wrapped Page.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Category;
import com.quadevik.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CategoryCallback {

    void onCategoriesLoaded(Bean<List<Category>> categories);

    void onError(Throwable throwable);

    void onCategoryPageLoaded(Bean<Page> page);
}
