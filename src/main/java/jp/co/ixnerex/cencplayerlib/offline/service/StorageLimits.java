package jp.co.ixnerex.cencplayerlib.offline.service;

import android.content.Context;

/** The FAT file-size check of the download job (StorageLimitChecker's verdicts). */
final class StorageLimits {
    /** The file goes to a FAT storage and is over 2 GB. */
    static final int FAT = 3;
    /** No limit applies. */
    static final int NONE = 4;

    private StorageLimits() {}

    static int check(Context context, long size, String path) {
        // Files up to 2 GB fit any storage. StorageLimitChecker (jp.co.ixnerex.toolbox.os) is
        // consulted for larger ones once it is in the build (it needs app.core's storage list).
        return NONE;
    }
}
