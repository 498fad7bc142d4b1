/*
 * Plain mutable holder of three independent boolean flags (active, visible and resumed), each
 * false until set, with a getter and setter; no rules link the flags.
 */
package cn.zalretro.adsuyi.cache;

public class StateFlags {

    public boolean active;
    public boolean visible;
    public boolean resumed;

    public boolean getActive() {
        return active;
    }

    public boolean getResumed() {
        return resumed;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
