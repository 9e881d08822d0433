package itemlist;

import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import params.PlaybackInfo;

/** The item list's parts that OfflineHub uses. */
public class BaseListFragment {

    /**
     * Loads an item's play or download request from its URI: a JSON answer is the request itself
     * (PlaybackInfo.fromJson); any other answer is the item's file, requested as it is. A failed
     * load gives null.
     */
    public static class BaseLoadTask extends AsyncTask<Uri, Void, PlaybackInfo> {
        @Override
        protected PlaybackInfo doInBackground(Uri... uris) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(uris[0].toString()).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                String type = connection.getContentType();
                if (type == null || !type.contains("json")) return new PlaybackInfo(uris[0].toString(), "");
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                return PlaybackInfo.fromJson(new JSONObject(body.toString("UTF-8")));
            } catch (Exception e) {
                return null;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
