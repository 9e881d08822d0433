/*
 * Starts loading offline playback data: DRM provisioning runs asynchronously first, and its
 * callback hops to the UI thread to run a LoadTask on the given uri. A non-null PlaybackInfo
 * result is stamped with the item URL and sent as a local broadcast with action "offline_part" and
 * extra "app_params"; a null result sends nothing.
 */
package jp.co.ixnerex.cencplayerlib.offline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download.DrmProvisioner;

import itemlist.BaseListFragment;

import params.PlaybackInfo;

public class OfflineHub {

    /**
     * Holds the context and item URL from startLoad so the result can be tagged and broadcast when
     * the load ends.
     */
    public static class LoadTask extends BaseListFragment.BaseLoadTask {

        final Context context;
        final String itemUrl;

        public LoadTask(Context context, String itemUrl) {
            this.context = context;
            this.itemUrl = itemUrl;
        }

        @Override
        protected void onPostExecute(PlaybackInfo playbackInfo) {
            if (playbackInfo == null) return;
            playbackInfo.setUrl(itemUrl);
            sendOfflineBroadcast(context, playbackInfo);
        }

    }

    private static void executeLoad(Activity activity, String itemUrl, Uri uri) {
        LoadTask loadTask = new LoadTask(activity, itemUrl);
        loadTask.execute(uri);
    }

    private static void runLoadOnUiThread(Activity activity, String itemUrl, Uri uri) {
        activity.runOnUiThread(() -> executeLoad(activity, itemUrl, uri));
    }

    private static void sendOfflineBroadcast(Context context, PlaybackInfo info) {
        Log.d("OfflineHub:", "kickstart");
        // A missing context or info ends here silently; the log line above is written either way.
        if (context == null) return;
        if (info == null) return;
        final Intent intent = new Intent("offline_part");
        intent.putExtra("app_params", info);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void startLoad(Activity activity, String itemUrl, Uri uri) {
        DrmProvisioner.provisionAsync(activity, () -> runLoadOnUiThread(activity, itemUrl, uri));
    }

}
