/*
 * A singleton that forwards four lookups to WebMasterRegistry: the default section name, the
 * snapshot codec, the bundle key of the snapshot, and the WebMaster for a context.
 */
package app.webmaster;

import android.content.Context;

import app.bundle.BundleCodec;

import scala.Option;
import scala.Symbol;

/** WebMasterRegistry under another name. */
public final class ViewInfo {
    public static final ViewInfo MODULE$ = new ViewInfo();

    private ViewInfo() {}

    public Symbol defaultSectionName() {
        return WebMasterRegistry.MODULE$.getSection();
    }

    public BundleCodec<WebMaster.RegistrySnapshot> snapshotCodec() {
        return WebMasterRegistry.MODULE$.getSectionCache();
    }

    /**
     * ReadSnapshot reads the saved registry bundle under this key.
     */
    public String registryKey() {
        return WebMasterRegistry.MODULE$.getSectionKey();
    }

    public Option<WebMaster> findWebMaster(Context context) {
        return WebMasterRegistry.MODULE$.getWebMasters(context);
    }
}
