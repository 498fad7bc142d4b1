// Stand-in for the ADSuyi ad SDK: an ad error (code and message); toString gives both.
package cn.zalretro.adsuyi.ad.error;

public final class ADSuyiError {

    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ADSuyiError{code=" + code + ", error=" + error + "}";
    }
}
