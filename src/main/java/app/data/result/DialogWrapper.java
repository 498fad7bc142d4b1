/*
 * An immutable triple fixed in the constructor; msg and data may be null, code cannot be.
 */
package app.data.result;

/**
 * A result handed to a ResultCallback: code, message and data text.
 */
public final class DialogWrapper {
    public final int code;
    public final String msg;
    public final String data;

    public DialogWrapper(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
