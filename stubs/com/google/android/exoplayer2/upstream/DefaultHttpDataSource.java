/*
 * Stand-in for ExoPlayer 2's DefaultHttpDataSource (Google Maven only): only its Factory, which the
 * VR ExoVideoPlayer builds.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSource {
    public static final class Factory {
    }
}
