/*
 * Supplies a log message made of a setConfig prefix and the JSON text of the configuration, built
 * only when getLogMessage is called.
 */
package app.telemetry;

import com.alipay.sdk.app.PayResultActivity;

import org.json.JSONObject;

public final class SetConfigInfo implements Log2.MessageSupplier {
    public final JSONObject config;

    public SetConfigInfo(JSONObject config) {
        this.config = config;
    }

    @Override
    public final String getLogMessage() {
        JSONObject jSONObject = this.config;
        StringBuilder m = PayResultActivity.u1d9c_2.Ὥ("setConfig, ");
        // Appends the whole JSON object as text.
        m.append(jSONObject.toString());
        return m.toString();
    }
}
