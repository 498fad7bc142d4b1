/*
 * Supplies a string on demand; payment config stores one as tokenProvider.
 */
package app.pay;

public interface IdProvider {
   String provide();
}
