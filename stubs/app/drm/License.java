/*
 * Stand-in for the WSDRM rights SDK's licence record (closed SDK, not served): the rights text and
 * content metadata that the SDK reads out of a DRM file's rights. Only the fields the app reads.
 * The stand-in SDK never holds a licence (DrmRegistry.read gives null), so no File yields one.
 */
package app.drm;

public class License {
    public String primaryInfo;
    public String secondaryInfo;
    public String tertiaryInfo;
    public String description;
    public String extraText;
    public String image;
    public String thumbnailUrl;
    public String label;
    public String key;
    public String tag;
}
