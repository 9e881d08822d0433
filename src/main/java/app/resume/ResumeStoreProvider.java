/*
 * Chooses the resume store implementation from a boolean string resource and holds the default
 * preferences file name for it.
 */
package app.resume;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.ResourceIds;

import scala.Predef$;

import scala.collection.immutable.StringOps;

public final class ResumeStoreProvider {
    public static ResumeStoreProvider MODULE$;

    static {
        new ResumeStoreProvider();
    }

    private ResumeStoreProvider() {
        MODULE$ = this;
        storeName = "videoResumeStore";
    }

    private String getStoreName() {
        return storeName;
    }

    public ResumeStore openStore(Context context, String key) {
        ResumeStore resumeStore;
        // StringOps.toBoolean accepts only "true" or "false" in any letter case and throws
        // IllegalArgumentException for any other resource text.
        boolean fallbackEnabled = new StringOps(Predef$.MODULE$.augmentString(
                context.getString(ResourceIds.resumeStoreEnabled))).toBoolean();
        if (!fallbackEnabled) {
            resumeStore = SceneObject.MODULE$;
        }
        else {
            // Mode 0 is Context.MODE_PRIVATE; the file name is the key argument, which is the
            // store name when called through the holder.
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(key, 0);
            resumeStore = new OfflineHelper(preferences);
        }
        return resumeStore;
    }

    public String getDefaultStoreName() {
        return getStoreName();
    }

    private final String storeName;
}
