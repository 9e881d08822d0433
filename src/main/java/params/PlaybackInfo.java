package params;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A play or download request for offline content (the "app params" the server gives for an
 * item): where the media is, what it is, and how its licence is obtained.
 */
public class PlaybackInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** PLAIN: a file without DRM; PROTECTED: DRM content (MPD or WSDCF). */
    public enum ContentKind { PLAIN, PROTECTED }

    public enum RequestType { PLAY, DOWNLOAD }

    /** CASTLE: the licence comes with the download; LICENSE: only the licence is taken again. */
    public enum AuthMode { NONE, CASTLE, LICENSE }

    private String url;
    private String title = "";
    private String subtitle = "";
    private String universalName = "";
    private String revision = "";
    private String format = "";
    private String browseKey = "";
    private ContentKind contentKind = ContentKind.PLAIN;
    private RequestType requestType = RequestType.DOWNLOAD;
    private AuthMode authMode = AuthMode.NONE;

    public PlaybackInfo() {}

    public PlaybackInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** Reads a request from its JSON form (keys as the getters, enums by name). */
    public static PlaybackInfo fromJson(JSONObject o) {
        PlaybackInfo p = new PlaybackInfo(o.optString("url", null), o.optString("title", ""));
        p.subtitle = o.optString("subtitle", "");
        p.universalName = o.optString("universal_name", "");
        p.revision = o.optString("revision", "");
        p.format = o.optString("format", "");
        p.browseKey = o.optString("browse_key", "");
        p.contentKind = ContentKind.valueOf(o.optString("content_kind", "PLAIN"));
        p.requestType = RequestType.valueOf(o.optString("request_type", "DOWNLOAD"));
        p.authMode = AuthMode.valueOf(o.optString("auth_mode", "NONE"));
        return p;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getUniversalName() { return universalName; }
    public String getRevision() { return revision; }
    public String getFormat() { return format; }
    public String getBrowseKey() { return browseKey; }
    public ContentKind getContentKind() { return contentKind; }
    public RequestType getRequestType() { return requestType; }
    public AuthMode getAuthMode() { return authMode; }
    public PlaybackInfo withKind(ContentKind kind, RequestType type, AuthMode mode) {
        contentKind = kind;
        requestType = type;
        authMode = mode;
        return this;
    }
}
