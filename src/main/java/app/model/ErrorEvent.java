package app.model;

/**
 * Carries an index with a payload of any type; both fields stay writable.
 */
public final class ErrorEvent<T> {
    public T t;
    public int index;

    public ErrorEvent(int index, T t) {
        this.index = index;
        this.t = t;
    }

}
