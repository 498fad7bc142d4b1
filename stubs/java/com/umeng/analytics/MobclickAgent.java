// Stand-in for the Umeng analytics SDK: the page-collection setting does nothing; no page is tracked.
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
