/*
 * Pairs an ADSuyiPlatformPosId with two boolean flags, ready and checked. Both start false and
 * change only when a caller sets them; because the fields are public, the setters are not the only
 * way to do so.
 */
package cn.zalretro.adsuyi.position;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;

public class AdPosition {

    public boolean ready;
    public boolean checked;
    public ADSuyiPlatformPosId posId;

    public AdPosition(ADSuyiPlatformPosId posId) {
        this.posId = posId;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getReady() {
        return ready;
    }

    public boolean getChecked() {
        return checked;
    }

    public ADSuyiPlatformPosId getPosId() {
        return posId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
