// Stand-in for the AppLog analytics SDK: one part of its request header, filled in by a subclass (flags: whether the
// part must be filled, whether it is filled again on each request).
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonProcessor {
    public final boolean required;
    public final boolean refresh;

    public JsonProcessor(boolean required, boolean refresh) {
        this.required = required;
        this.refresh = refresh;
    }

    public abstract boolean fillOaid(JSONObject header) throws JSONException;
}
