package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.mvvm.model.bean.Config;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The comic server stand-in answers the app's form POSTs in the Bean envelope. */
public class ComicServerTest {
    private final ComicServer server = ComicServer.start();

    @After
    public void stop() {
        server.stop();
    }

    private Bean<Config> post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("plat=1".getBytes(StandardCharsets.UTF_8));
        }
        InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Bean<Config>>() {}.getType());
        }
    }

    @Test
    public void servesTheConfig() throws Exception {
        Bean<Config> bean = post("about/config_v3");

        assertEquals(200, bean.getCode());
        assertEquals("1", bean.getData().getCoMember());
        assertEquals(132, bean.getData().getVersion().getVersionCode());
    }

    @Test
    public void unknownPathIsAnError() throws Exception {
        assertNotEquals(200, post("no/such_path").getCode());
    }
}
