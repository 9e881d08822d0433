package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Offline licences of downloaded DRM contents. A licence is asked of the rights SDK; the answer
 * is kept in the content folder (license.json) where DownloadSizeReader reads it.
 */
public class OfflineLicenses {
    /** Asks for the licence of a content folder; null when granted, else the reason. */
    public static String acquire(Context context, File contentDir) {
        String refusal = RightsGate.requestLicense(context, contentDir);
        JSONObject lic = new JSONObject();
        try {
            if (refusal != null) lic.put("refused", true);
            Files.write(new File(contentDir, common.DownloadSizeReader.LICENSE_FILE).toPath(),
                    lic.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return e.toString();
        }
        return refusal;
    }
}
