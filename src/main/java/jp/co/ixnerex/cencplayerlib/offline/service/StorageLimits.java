package jp.co.ixnerex.cencplayerlib.offline.service;

import android.content.Context;

import jp.co.ixnerex.toolbox.os.StorageLimitChecker;

/** The FAT file-size check of the download job (StorageLimitChecker's verdicts). */
final class StorageLimits {
    /** The file goes to a FAT (vfat) storage and is over 2 GB. */
    static final int FAT = 3;

    private StorageLimits() {}

    static int check(Context context, long size, String path) {
        return new StorageLimitChecker(context).checkDownloadLimit(size, path);
    }
}
