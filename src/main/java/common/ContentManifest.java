package common;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The manifest a download writes into its content folder (manifest.json): title, subtitle,
 * thumbnail_url, file (media file name), format, browse_key and size (bytes of the media file).
 */
public class ContentManifest {
    public static final String FILE_NAME = "manifest.json";
    private JSONObject json = new JSONObject();
    private File dir;

    /** Reads the manifest of the content folder; false when there is none or it is not JSON. */
    public boolean load(String contentDir) {
        dir = new File(contentDir);
        File file = new File(dir, FILE_NAME);
        if (!file.isFile()) return false;
        try {
            json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The manifest values of a content folder (empty when there is none). */
    public static JSONObject read(File contentDir) {
        ContentManifest m = new ContentManifest();
        return m.load(contentDir.getPath()) ? m.json : new JSONObject();
    }

    /** Writes the given values as the manifest of the content folder. */
    public static boolean write(File contentDir, JSONObject values) {
        try {
            Files.write(new File(contentDir, FILE_NAME).toPath(), values.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getValue(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getString(String key) {
        return getValue(key);
    }

    public String getContentFileName() {
        return getValue("file");
    }

    public String getFileName() {
        return getContentFileName();
    }

    public String getMediaFileName() {
        return getContentFileName();
    }

    public String getContentFormat() {
        return getValue("format");
    }

    public String getFormat() {
        return getContentFormat();
    }

    /** The key of the content's page, opened as "&lt;package&gt;:browse:&lt;key&gt;". */
    public String getBrowseKey() {
        return getValue("browse_key");
    }

    public String getDrmType() {
        return getBrowseKey();
    }

    public String getVersion() {
        return getBrowseKey();
    }

    /** The media file exists and, when the manifest gives its size, has that size. */
    public boolean isValid() {
        String name = getContentFileName();
        if (dir == null || name == null) return false;
        File media = new File(dir, name);
        if (!media.isFile()) return false;
        long size = json.optLong("size", -1);
        return size < 0 || media.length() == size;
    }
}
