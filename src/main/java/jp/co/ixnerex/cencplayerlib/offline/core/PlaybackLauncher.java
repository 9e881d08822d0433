package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * WSDCF (DCF DRM) contents are played by the app's DRM player, which takes the file by the
 * rights MIME type. Their metadata comes from the DRM content itself, which the stand-in rights
 * SDK cannot open: there is none.
 */
public class PlaybackLauncher {
    public static final String WSDCF_MIME = "application/vnd.wsdrm-contents";

    /** Title and cover images of a WSDCF content. */
    public static class WsdcfMetadataInfo {
        private final String title;
        private final String[] coverImages;

        public WsdcfMetadataInfo(String title, String[] coverImages) {
            this.title = title;
            this.coverImages = coverImages;
        }

        public String getTitle() { return title; }
        public String[] getCoverImages() { return coverImages; }
        public String[] getThumbnailEntry() { return coverImages; }
    }

    public static WsdcfMetadataInfo loadWsdcfMetadata(Context context, int contentId) {
        return null;
    }

    public static WsdcfMetadataInfo getMetadata(Context context, int contentId) {
        return loadWsdcfMetadata(context, contentId);
    }

    public static WsdcfMetadataInfo getMetadataInfo(Context context, int contentId) {
        return loadWsdcfMetadata(context, contentId);
    }

    /** Rights state of the file, as the DRM player reports it (none known here). */
    public static String getStatusMessage(Context context, String path) {
        return "";
    }

    public static String getStatusText(Context context, String path) {
        return getStatusMessage(context, path);
    }

    public static void launch(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), WSDCF_MIME)
                .setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PlaybackLauncher", "no DRM player for " + path);
        }
    }
}
