/*
 * Runnable that clears the target loader's pending flag, then marks it loaded through
 * setLoaded(true).
 */
package cn.zalretro.adsuyi.cache;

public class ReleaseTask implements Runnable {

    public final AdLoader target;

    public ReleaseTask(AdLoader target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.pending = false;
        this.target.setLoaded(true);
    }
}
