/*
 * Copies the outgoing request, sets the headers on the copy and passes the copy down the chain.
 */
package app.network;

import com.quadevik.comic.app.App;

import java.io.IOException;
import java.util.Map;

import app.comic.core.config.AppConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the app's BaseHeader values and the signed-in user's uid and token on every request.
 */
public final class HeaderInterceptor implements Interceptor {
    private final App app;

    public HeaderInterceptor(App app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : app.baseHeader.getHeaders().entrySet()) {
            // header() replaces any value with the same name, so repeated names do not pile up.
            builder.header(header.getKey(), header.getValue());
        }
        // These are set after the base headers, so uid and token override any base entry with the
        // same name. Both are read from AppConfig on every request.
        builder.header("uid", AppConfig.uid);
        builder.header("token", AppConfig.token);
        return chain.proceed(builder.build());
    }
}
