/*
 * Callbacks an SDK environment delivers: payment, authorization and query results, plus failures
 * reported as an error code and message.
 */
package app.pay;

import org.json.JSONObject;

public interface CallbackHandler {
   void onPayResult(boolean success, String amount, String orderId, String status, String message, String errorMessage, String currency);

   void onAuthResult(String result, String resultStatus, String memo);

   void onQueryResult(boolean success, JSONObject result);

   void onPaymentResult(boolean success, JSONObject result);

   void onFailure(String errorCode, String errorMessage);
}
