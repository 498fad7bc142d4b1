package app.model;

/**
 * Carries a code with a payload of any type; both fields stay writable.
 */
public final class ErrorEvent<T> {
    public T data;
    public int code;

    public ErrorEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

}
