/*
 * TypeToken subclass that records List<TagItem> as its type, so Gson can read a JSON array into a
 * list of TagItem.
 */
package app.tag.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TagItemListType extends TypeToken<List<TagItem>> {
}
