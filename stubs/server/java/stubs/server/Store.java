// Stand-in for the comic server: its data store, loaded from the seed file stubs/server/seed.json (class path).
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class Store {
    /** The seed file's top-level object: one member per kind of data ("config", ...). */
    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's remote config (about/config_v3). */
    JsonObject config() {
        return data.getAsJsonObject("config");
    }
}
