package app.ui.main.page.web.ads;

/**
 * The object a web page of the app reaches as window.android; the pages here call nothing on it.
 */
public final class AdSlot {
}
