package app.viewmodel;

import com.quadevik.comic.mvvm.model.bean.ChapterDetails;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;

// Gson type token for a chapter details response.
public final class ChapterTypeTokenC extends TypeToken<Bean<ChapterDetails>> {
}
