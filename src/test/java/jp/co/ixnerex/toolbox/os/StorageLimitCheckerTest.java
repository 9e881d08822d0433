package jp.co.ixnerex.toolbox.os;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The FAT size-limit check the download job runs. */
@RunWith(RobolectricTestRunner.class)
public class StorageLimitCheckerTest {
    @Test
    public void verdictsBySizeAndPlace() {
        StorageLimitChecker checker = new StorageLimitChecker(RuntimeEnvironment.getApplication());
        long threeGb = 3L * 1024 * 1024 * 1024;
        assertEquals(4, checker.checkDownloadLimit(1_000_000L, "/anywhere"));
        assertEquals(1, checker.checkDownloadLimit(threeGb, Environment.getExternalStorageDirectory().getPath() + "/x"));
        // No storage of the app holds the path: no FAT mount can be matched.
        assertEquals(2, checker.checkDownloadLimit(threeGb, "/elsewhere/x"));
        MountTable.Mount mount = MountTable.Mount.parse("/dev/block/vold/179:65 /mnt/media_rw/1234 sdfat rw,fs=vfat 0 0");
        assertEquals("/mnt/media_rw/1234", mount.getMountPoint());
        assertEquals("fs=vfat", mount.getOptions()[1]);
    }
}
