/*
 * Callback pair for one sign-in result: a response object, or a cancel with no data.
 */
package core.app.main.data.source;

/**
 * Receives the answer of a QQ sign-in that the QQ SDK hands back from its activity result.
 */
public interface DataSource {
    void onComplete(Object response);

    void onCancel();
}
