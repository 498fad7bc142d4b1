/*
 * Holds a tag's text and its start and end values, which stay 0 unless they are passed in.
 */
package app.tag.model;

public final class TagItem {
    public String text;
    public int start;
    public int end;

    public TagItem() {
    }

    /**
     * Returns an empty string in place of null text.
     */
    public final String getText() {
        return text == null ? "" : text;
    }

    public TagItem(String text) {
        this.text = text;
    }

    public TagItem(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
