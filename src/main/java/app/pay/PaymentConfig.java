/*
 * Settings for the payment SDK: app id, channel, a token provider, an optional request and
 * signature, and flags. Defaults are enabled, sandbox on, debug and cache off, and zero retries.
 * The constructor passes whether the app id and channel are empty, with a message for each, to a
 * helper before storing them.
 */
package app.pay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayResultActivity;

public class PaymentConfig {
   public IdProvider tokenProvider;
   public String appId;
   public String channel;
   public boolean enabled = true;
   public int retryCount = 0;
   public boolean debug = false;
   public boolean sandbox = true;
   public boolean cacheEnabled = false;
   public PayInfo requestInfo;
   public String sign;

   public PaymentConfig(String appId, String channel) {
      PayResultActivity.u1d9c_2.ῷ(TextUtils.isEmpty(appId), "App id must not be empty!");
      PayResultActivity.u1d9c_2.ῷ(TextUtils.isEmpty(channel), "Channel must not be empty!");
      this.appId = appId;
      this.channel = channel;
   }
}
