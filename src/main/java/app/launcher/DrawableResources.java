/*
 * Builds an explicit intent for the storage selection screen without starting it; callers start or
 * extend it themselves.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import jp.co.ixnerex.toaster.misc.StorageSelectActivity;

/** The intent that opens the storage choice (StorageSelectActivity). */
public class DrawableResources {
    /**
     * The one shared instance callers use.
     */
    public static final DrawableResources MODULE$ = new DrawableResources();

    protected DrawableResources() {
    }

    public Intent createIntent(Context context) {
        return new Intent(context, StorageSelectActivity.class);
    }
}
