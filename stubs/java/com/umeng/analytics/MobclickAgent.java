// Stand-in for the Umeng analytics SDK: the page-collection setting and the sign-off do nothing; no page or user is tracked.
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignOff() {
    }

    public enum PageMode {
        /**
         * Only AUTO here; Umeng also defines MANUAL.
         */
        AUTO
    }
}
