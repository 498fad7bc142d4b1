/*
 * Contract for the SDK's runtime environment, called through Analytics to log events. initialize
 * takes a context and a PaymentConfig. After that the environment exposes identifiers, URLs and
 * the debug flag. It also receives session, token, device, extra and request data and the result
 * callback.
 */
package app.pay;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public interface SdkEnvironment {
   void initialize(Context context, PaymentConfig config);

   String getAppId();

   String getDeviceId();

   String getChannel();

   String getScheme();

   String getVersion();

   String getUserAgent();

   String getSessionId();

   /**
    * Session id has a getter and setter, so it can be replaced during use.
    */
   void setSessionId(String sessionId);

   String getApiUrl();

   boolean isDebug();

   void setCallback(CallbackHandler callback);

   void setAppName(String name);

   /**
    * putExtra adds one key, while setExtras passes a whole map at once.
    */
   void putExtra(String key, Object value);

   void setExtras(HashMap<String, Object> extras);

   void setDeviceInfo(JSONObject jsonObject);

   void setExtInfo(JSONObject jsonObject);

   void setToken(String token);

   void setRequestParams(JSONObject jsonObject);

   /**
    * Request parameters and payment parameters are set separately, each as a JSON object.
    */
   void setPayParams(JSONObject jsonObject);

   void logEvent(String eventName, JSONObject payLoad);

   Context getContext();

   <T> T getConfig(String key, T defaultValue);
}
