/*
 * Plain-value callbacks for each payment step; onOrderCreated takes couponId as an int, while
 * createOrder sends it as a String.
 */
package app.comic.api;

public interface PayApiCallback {
    void onPayItemsReceived(int type);

    void onOrderCreated(String amount, int couponId, String id);

    void onPayUrlReceived(String id);

    void onPayResultQueried();
}
