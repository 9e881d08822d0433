package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.Context;

import java.io.File;

import app.drm.DrmRegistry;
import common.ContentManifest;

/**
 * Where offline licences are asked of the WSDRM rights SDK: the rights database is asked for the
 * licence of the content's media file. (Its stand-in holds none, so every licence is refused.)
 */
final class RightsGate {
    private RightsGate() {}

    /** null when the licence is granted, else the reason it is not. */
    static String requestLicense(Context context, File contentDir) {
        ContentManifest manifest = new ContentManifest();
        if (!manifest.load(contentDir.getPath()) || manifest.getMediaFileName() == null)
            return "The content has no media file.";
        if (DrmRegistry.get().read(new File(contentDir, manifest.getMediaFileName())) == null)
            return "The licence server refused the licence.";
        return null;
    }
}
