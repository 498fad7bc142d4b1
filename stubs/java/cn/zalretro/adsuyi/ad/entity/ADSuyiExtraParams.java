// Stand-in for the ADSuyi ad SDK: extra load parameters (the ad size), kept and not read.
package cn.zalretro.adsuyi.ad.entity;

public final class ADSuyiExtraParams {

    private final ADSuyiAdSize adSize;

    private ADSuyiExtraParams(Builder builder) {
        this.adSize = builder.adSize;
    }

    public static final class Builder {

        private ADSuyiAdSize adSize;

        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(this);
        }
    }
}
