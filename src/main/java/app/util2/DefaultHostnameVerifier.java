/*
 * Hostname check that hands each call to the platform's default HttpsURLConnection verifier,
 * looked up anew every time, so it follows whatever default is currently installed.
 */
package app.util2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {

    public static final DefaultHostnameVerifier instance = new DefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
