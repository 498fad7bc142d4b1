// Stand-in for the ADSuyi ad SDK: extra load parameters (the ad size, muted video), kept and not read.
package cn.zalretro.adsuyi.ad.entity;

public final class ADSuyiExtraParams {

    private final ADSuyiAdSize adSize;
    private final boolean videoWithMute;

    private ADSuyiExtraParams(Builder builder) {
        this.adSize = builder.adSize;
        this.videoWithMute = builder.videoWithMute;
    }

    public static final class Builder {

        private ADSuyiAdSize adSize;
        private boolean videoWithMute;

        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder setVideoWithMute(boolean videoWithMute) {
            this.videoWithMute = videoWithMute;
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(this);
        }
    }
}
