/*
 * Describes one chapter for the reader: its ids, title, a readable flag and its list of pages,
 * with Content modelling each page or ad slot. Only a page's url can change after loading, so a
 * downloaded page can point at its local copy while every other field stays as received.
 */
package com.quadevik.comic.mvvm.model.bean;

import java.util.List;

/**
 * A chapter as the reader loads it (v/comic/chapter_detail); its pages are Content items.
 */
public class ChapterDetails {
    private String chapter_id;
    private String work_id;
    private String title;
    /** 1 = the user may read it; a locked chapter comes with no pages. */
    private int readable;
    /** The chapter's pages. */
    private List<Content> content;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getWork_id() {
        return work_id;
    }

    public String getTitle() {
        return title;
    }

    public int getReadable() {
        return readable;
    }

    public List<Content> getContent() {
        return content;
    }

    /**
     * One page of a chapter, or an ad slot (type 1), in the reader's list; chapters follow one another in the list.
     */
    public static class Content {
        /** Id of the chapter the page belongs to. */
        private String id;
        /** Image URL. */
        private String url;
        private float width;
        private float height;
        /** 1 = ad slot. */
        private int type;
        /** Pages of its chapter. */
        private int count;
        /** Index of the page in its chapter, from 0. */
        private int position;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        /** Where the page is read from (a downloaded page: its local file). */
        public void setUrl(String url) {
            // This is the only setter of a page; id, size, type, count and position stay as
            // received.
            this.url = url;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        /**
         * With count pages, position runs from 0 to count minus 1; for a chapter of 20 pages the
         * last page has position 19.
         */
        public int getPosition() {
            return position;
        }
    }
}
