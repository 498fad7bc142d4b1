/*
 * A single shared, stateless interceptor that logs at debug level, under the tag Http, before and
 * after passing the request on.
 */
package app.init.interceptor;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The client's logging interceptor: each request's method and address, and its answer's code and time.
 */
public final class Interceptors {
    public static final Interceptor interceptor = chain -> {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d("Http", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Dividing the elapsed nanoseconds by 1,000,000 gives whole milliseconds, so 2,500,000 ns
        // logs 2 ms. If proceed throws, this line is skipped.
        Log.d("Http", "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    };

    private Interceptors() {
    }
}
