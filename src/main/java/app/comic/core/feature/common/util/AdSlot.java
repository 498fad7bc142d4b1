package app.comic.core.feature.common.util;

/**
 * The object the web pages reach as "android" (addJavascriptInterface); the pages the app opens
 * call none of its members here.
 */
public final class AdSlot {
}
