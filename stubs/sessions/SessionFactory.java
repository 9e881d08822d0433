/*
 * Stand-in for the WSDRM rights SDK's session factory (closed SDK, not served). Only the members
 * the app calls. A licence request is an HTTP GET of the licence URL; the licence server stand-in
 * refuses, so the result carries the server's status code and no message (rights rejected).
 */
package sessions;

import android.content.Context;

import app.drm.RightsAcquirer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SessionFactory {
    private SessionFactory() {}

    public static Session create(Context context) {
        return new Session();
    }

    public static class Session {
        public RightsAcquirer.AcquireResult parseLicense(String url) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                return new RightsAcquirer.AcquireResult(conn.getResponseCode(), null);
            } finally {
                conn.disconnect();
            }
        }

        public RightsAcquirer.AcquireResult parseLocalLicense(String url) throws IOException {
            return parseLicense(url);
        }
    }
}
