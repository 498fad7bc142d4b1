/*
 * Callback receiving either a Throwable or a Bean wrapping a list of Comic.
 */
package app.comic.api;

import com.quadevik.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ComicListCallback {

    void onError(Throwable throwable);

    void onComicsLoaded(Bean<List<Comic>> comics);
}
