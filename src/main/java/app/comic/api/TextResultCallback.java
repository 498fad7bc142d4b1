/*
 * Error handler plus two handlers, each taking a Bean of String.
 */
package app.comic.api;

import com.melvitix.tools.bean.Bean;

public interface TextResultCallback {

    void onError(Throwable throwable);

    void onTextLoaded(Bean<String> text);

    void onTextSaved(Bean<String> text);
}
