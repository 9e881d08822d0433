/*
 * Stand-in for ExoPlayer 2's Util (Google Maven only): the user-agent helper the VR ExoVideoPlayer calls.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    private Util() { }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
