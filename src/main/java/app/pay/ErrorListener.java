/*
 * Receives a description and the throwable behind an exception.
 */
package app.pay;

public interface ErrorListener {
   void onException(String description, Throwable throwable);
}
