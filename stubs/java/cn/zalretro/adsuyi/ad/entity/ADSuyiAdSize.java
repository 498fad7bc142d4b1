// Stand-in for the ADSuyi ad SDK: a requested ad size in pixels.
package cn.zalretro.adsuyi.ad.entity;

public final class ADSuyiAdSize {

    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
