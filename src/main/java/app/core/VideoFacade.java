/*
 * Static entry point that loads the full list of video items for a context through the VideoLoader
 * singleton.
 */
package app.core;

import android.content.Context;

public final class VideoFacade {
    public static DirPropList loadCollection(Context context) {
        return VideoLoader.MODULE$.load(context);
    }
}
