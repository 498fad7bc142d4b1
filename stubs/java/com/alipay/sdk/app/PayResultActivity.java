// Stand-in for the Alipay SDK: only its helper class u1d9c_2, with the members the app's start calls (an assert-style
// check and two setup hooks that have nothing to set up here). No payment is made.
package com.alipay.sdk.app;

import android.content.Context;
import android.util.Log;

public final class PayResultActivity {

    private PayResultActivity() {
    }

    public static final class u1d9c_2 {

        private u1d9c_2() {
        }

        /** Assert-style check: returns the condition, and logs the message when it holds. */
        public static boolean ῷ(boolean condition, String message) {
            if (condition) {
                Log.w("PayResultActivity", message);
            }
            return condition;
        }

        public static void ᝩ(Context context) {
        }

        public static void ὲ(Context context) {
        }
    }
}
