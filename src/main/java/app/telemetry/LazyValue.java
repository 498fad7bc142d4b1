/*
 * Holds one value that the subclass's create builds on the first request, using double-checked
 * locking.
 */
package app.telemetry;

public abstract class LazyValue<T> {

    public volatile T value = null;

    /**
     * Creates the value.
     *
     * @param params the arguments passed to {@link #get(Object...)}
     */
    public abstract T create(Object... params);

    /**
     * Returns the lazily created value, creating it on the first call.
     */
    public final T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                // The second check inside the lock stops two racing threads from both calling
                // create. If create returns null, the next get calls it again.
                if (value == null) {
                    value = create(params);
                }
            }
        }
        return value;
    }

}
