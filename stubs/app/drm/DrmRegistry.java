/*
 * Stand-in for the WSDRM rights SDK's rights database (closed SDK, not served). It holds no
 * licence: read(File) finds none for any file, so callers take their "no licence" path.
 */
package app.drm;

import java.io.File;

public final class DrmRegistry {
    private static final DrmRegistry INSTANCE = new DrmRegistry();

    private DrmRegistry() {}

    public static DrmRegistry get() {
        return INSTANCE;
    }

    /** The licence stored for a DRM file, or null: the stand-in has none. */
    public License read(File file) {
        return null;
    }
}
