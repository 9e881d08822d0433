/*
 * Runs the version check off the main thread. checkAndUpdate reads the check address, a background
 * thread fetches the body, and the result is posted back to the main looper, where report parses
 * it and calls kickCallback once. A missing input, a failed fetch or malformed JSON ends in
 * Status2.None.
 */
package jp.co.ixnerex.cencplayerlib.appupdate.checker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import jp.co.ixnerex.cencplayerlib.appupdate.UpdateHelper;
import jp.co.ixnerex.toaster.R;

/**
 * Fetches the version data, a JSON object {"latest": "a.b.c.d", "minimum": "a.b.c.d", "revoked":
 * ["a.b.c.d", ...]}, from the address in the preference {@link #PREF_VERSION_URL} (by default the
 * string resource app_update_url), compares it with this build's versionName and reports the status
 * on the main thread. A failed fetch reports no update.
 */
public class AppUpdateMain extends UpdateHelper {
    public static final String PREF_VERSION_URL = "app_update_url";

    public AppUpdateMain(Context context, UpdateCallback callback) {
        super(context, callback);
    }

    @Override
    public void checkAndUpdate(FragmentActivity activityContext) {
        // Built on the calling thread and captured, so report and the callback run on the main
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        // Read before the thread starts, and a saved preference takes the place of the resource
        // address.
        final String address = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_VERSION_URL, context.getString(R.string.app_update_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String body = fetch(address);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        report(body);
                    }
                });
            }
        }, "AppUpdateMain").start();
    }

    private void report(String body) {
        PackageInfo info = getPackageInfo(context);
        // A failed fetch returns null, which ends here as Status2.None, the same as a missing
        // package version.
        if (body == null || info == null || info.versionName == null) {
            kickCallback(Status2.None);
            return;
        }
        try {
            JSONObject data = new JSONObject(body);
            // "latest" is required: getString throws JSONException when it is absent, and that
            // gives Status2.None.
            int newest = extractVersionCode(getDummyLatestRelease(data.getString("latest")));
            int minimum = extractVersionCode(getDummyMinimumVersion(data.optString("minimum", "0.0.0.0")));
            String revoked = data.has("revoked") ? data.getJSONArray("revoked").toString() : "[]";
            int current = extractVersionCode(info.versionName);
            kickCallback(getStatus(current, newest, minimum, getDummyRevokedArray(revoked)), newest);
        } catch (org.json.JSONException e) {
            Log.w("UpdateHelper", "bad version data", e);
            kickCallback(Status2.None);
        }
    }

    private static String fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // Ten-second connect and read limits keep a stalled server from holding the thread for
            // long.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // For an HTTP error status (400 and above), getInputStream throws IOException, so only
            // a successful body is read. disconnect runs in the finally either way.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            // A malformed address also lands here, since MalformedURLException is an IOException.
            Log.w("UpdateHelper", "version data not fetched", e);
            return null;
        }
    }
}
