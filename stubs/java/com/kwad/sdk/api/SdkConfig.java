// Stand-in for the Kuaishou ad SDK: its init settings (app id, notification and debug switches), kept and not read.
package com.kwad.sdk.api;

public final class SdkConfig {

    private final String appId;
    private final boolean showNotification;
    private final boolean debug;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.showNotification = builder.showNotification;
        this.debug = builder.debug;
    }

    public static final class Builder {

        private String appId;
        private boolean showNotification;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
