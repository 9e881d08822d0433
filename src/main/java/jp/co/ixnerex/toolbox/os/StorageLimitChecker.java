/*
 * Decides whether a file of a given size can be saved under a given path by checking its size,
 * whether the path lies under primary external storage, and the filesystem of the mount that holds
 * the path. checkDownloadLimit is the entry point. For large files it calls isOnExternalStorage
 * first, then findMountForPath. That method finds the storage root containing the path through
 * StorageLocator, then looks through the vfat/exfat entries that listFatMounts reads from
 * /proc/mounts. The chosen mount is then tested again by matchesFsType, this time for vfat alone.
 */
package jp.co.ixnerex.toolbox.os;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import util.StorageConverter;

import app.core.StorageLocator;
import app.core.Storage;

public class StorageLimitChecker {
    private static final String TAG = "b";
    private Context context;

    public StorageLimitChecker(Context context) {
        this.context = context;
    }

    /**
     * True when the mount's type contains any target name, or when the type contains "sdfat" and
     * an option contains "fs=" plus the name. For example, target "exfat" matches type "sdfat"
     * with option "fs=exfat". Both tests are substring matches.
     */
    private boolean matchesFsType(MountTable.Mount entry, String... targetTypes) {
        for (String targetType : targetTypes) {
            String type = entry.getFsType();

            // vfat, exfat をチェック
            if (type.contains(targetType)) {
                return true;
            }

            // sdfat の場合、fs= までチェック
            if (type.contains("sdfat")) {
                String sdfatType = "fs=" + targetType;
                String[] options = entry.getOptions();

                for (String option : options) {
                    if (option.contains(sdfatType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private ArrayList<MountTable.Mount> listFatMounts() {
        ArrayList<MountTable.Mount> list = new ArrayList<>();
        // Each line is parsed by MountTable.Mount.parse and kept only if it is vfat or exfat. A
        // read error is logged, and the entries collected so far are returned, which may be an
        // empty list.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"))) {

            String line;
            while ((line = reader.readLine()) != null) {
                MountTable.Mount entry = MountTable.Mount.parse(line);

                if (matchesFsType(entry, "vfat", "exfat")) {
                    list.add(entry);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return list;
    }

    private MountTable.Mount findMountForPath(String path) {
        StorageLocator sl = new StorageLocator(context);
        File fileDir = null;

        // Takes the first storage root whose files directory path is a substring of the given
        // path. Roots whose files directory Option is empty become null and are skipped.
        for (Iterator iterator = StorageConverter.toStorages(sl.listRoots()).iterator(); iterator.hasNext();) {
            Storage r = (Storage) iterator.next();
            File candidate = (File) ((scala.Option) r.getFilesDir()).orNull((scala.Predef.$less$colon$less) scala.Predef$.MODULE$.$conforms());
            if (candidate != null && path.contains(candidate.getPath())) {
                fileDir = candidate;
                break;
            }
        }

        if (fileDir == null) {
            return null;
        }

        // Walks from that directory up through its parents, testing whether any FAT mount point
        // contains the directory name, and stops at "/", "/storage" or "/mnt". For example,
        // "/storage/card/files" tries "files", then "card", then stops. Null is returned if
        // nothing matches.
        ArrayList<MountTable.Mount> fatMounts = listFatMounts();
        File matchChildDir = new File(fileDir.getPath());
        while (!matchChildDir.getPath().equals("/")
                && !matchChildDir.getPath().equals("/storage")
                && !matchChildDir.getPath().equals("/mnt")) {
            String dirName = matchChildDir.getName();

            for (MountTable.Mount entry : fatMounts) {
                if (entry.getMountPoint().contains(dirName)) {
                    return entry;
                }
            }

            matchChildDir = new File(matchChildDir.getParent());
        }
        return null;
    }

    private boolean isOnExternalStorage(String path) {
        // A substring test, so any path that merely contains the primary external storage path
        // also counts as on it.
        if (!path.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            return false;
        }
        return true;
    }

    /**
     * 保存処理が可能かをチェックする
     *
     * @return
     * 1 デフォルトディレクトリ
     * 2 該当するマウントなし
     * 3 容量制限超過(vfat)
     * 4 保存可能
     */
    public int checkDownloadLimit(long fileSize, String message) {
        boolean deviceLimitOver = false;

        // 2147483648 is 2^31 bytes. Sizes up to and including it return 4 without looking at the
        // path at all.
        if (fileSize <= 2147483648L) {
            Log.d(TAG, "non Limit over");
            return 4;
        }

        // Runs before any mount lookup, so paths on primary external storage return 1 whatever
        // their filesystem.
        if (isOnExternalStorage(message)) {
            Log.d(TAG, "default dir");
            return 1;
        }

        MountTable.Mount matchMount = findMountForPath(message);

        if (matchMount == null) {
            Log.d(TAG, "not match");
            return 2;
        }

        // Only vfat counts as over the limit here, so a large file on an exfat mount still returns
        // 4.
        deviceLimitOver = matchesFsType(matchMount, "vfat");

        if (deviceLimitOver) {
            Log.d(TAG, "Limit Over");
            return 3;
        }

        Log.d(TAG, "DL OK");
        return 4;
    }
}
