/*
 * Gson type token that captures List<? extends Task.Item>, so Gson can read a JSON array into that
 * generic list type.
 */
package app.comic.details.callbacks;

import com.quadevik.comic.mvvm.model.bean.Task;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TaskListTypeToken extends TypeToken<List<? extends Task.Item>> {
}
