// Stand-in for the ADSuyi ad SDK: one ad platform's position id (the platform's name and the id there).
package cn.zalretro.adsuyi.ad.data;

public class ADSuyiPlatformPosId {
    private final String platform;
    private final String id;

    public ADSuyiPlatformPosId(String platform, String id) {
        this.platform = platform;
        this.id = id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getId() {
        return id;
    }
}
