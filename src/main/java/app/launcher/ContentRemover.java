/*
 * Starts the About preference activity from the given context, through one shared instance.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import jp.co.ixnerex.toaster.misc.AboutPrefActivity;

/** The options menu's "about": opens the About screen. */
public class ContentRemover {
    /**
     * The protected constructor steers callers to this instance.
     */
    public static final ContentRemover MODULE$ = new ContentRemover();

    protected ContentRemover() {
    }

    public void remove(Context context) {
        context.startActivity(new Intent(context, AboutPrefActivity.class));
    }
}
