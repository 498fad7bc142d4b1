/*
 * Holds one package of the pay list: its id, title, prices, display texts and an optional bonus
 * membership in StoryExt. All prices are kept as Strings, so any arithmetic on them needs parsing
 * first.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * A VIP or coin package of the pay list (pay/list).
 */
public class PayItem {
    private String id;
    private String title;
    /** Price in yuan. */
    private String price;
    private String originalPrice;
    private String center_info;
    /** Struck-through line under the price. */
    private String sub_title_b;
    private String sub_title_c;
    /** The bonus membership that comes free with the package, if any. */
    private StoryExt story_ext;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCenter_info() {
        return center_info;
    }

    public String getSub_title_b() {
        return sub_title_b;
    }

    public String getSub_title_c() {
        return sub_title_c;
    }

    /**
     * Null when the package comes without a bonus membership, so callers check it before reading
     * the StoryExt.
     */
    public StoryExt getStory_ext() {
        return story_ext;
    }

    /**
     * The bonus membership of a package: its name, price ("￥" is stripped to show it), old price and text.
     */
    public static class StoryExt {
        private String name;
        /**
         * Held as received, sign included; the stripping happens when the price is shown, not
         * here.
         */
        private String price;
        private String old_price;
        private String des;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getDes() {
            return des;
        }
    }
}
