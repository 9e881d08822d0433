/*
 * Stand-in for ExoPlayer 2's DefaultDataSourceFactory (Google Maven only): only the constructor the
 * VR ExoVideoPlayer calls.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, DefaultHttpDataSource.Factory baseFactory) {
    }
}
