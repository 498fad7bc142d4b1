// Stand-in for the ADSuyi SDK's Kuaishou adapter: a load error of a Kuaishou ad (code and message).
package cn.zalretro.adsuyi.adapter.ksad.bid.ad;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
