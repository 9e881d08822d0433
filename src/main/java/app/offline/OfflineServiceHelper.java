/*
 * Static helpers that an OfflineServiceHost activity delegates to. They provide fixed request
 * codes, start storage selection or settings for a result, store offline preferences, and forward
 * storage-selection results to the OfflineFragment. The methods cast the host to Context,
 * ComponentActivity or FragmentActivity, so the host has to be all of these.
 */
package app.offline;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.core.StorageRepository;
import app.launcher.DrawableResources;
import app.launcher.SettingsBinding;
import app.navigation.OfflinePreferences;

import intents.IntentFactory;

import jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment;

public abstract class OfflineServiceHelper {
    public static void initHost(OfflineServiceHost offlineServiceHost) {
    }

    public static int getRequestCodeStorage(OfflineServiceHost offlineServiceHost) {
        // Returns the same value for any host; the calls below use the codes from the host's
        // REQUEST_CODE_* methods.
        return 1000;
    }

    public static int getRequestCodeSettings(OfflineServiceHost offlineServiceHost) {
        return 2000;
    }

    /** Starts the storage selection when the repository reports empty; returns false in that case. */
    public static boolean requestStoragePermission(OfflineServiceHost offlineServiceHost) {
        Context context = (Context) offlineServiceHost;
        boolean isEmpty = new StorageRepository(context).isNamesEmpty();
        // The request code comes from the host, so handleActivityResult recognises this result
        // only if the host's REQUEST_CODE_STORAGE_SELECT returns the same value both times.
        if (isEmpty) {
            ((ComponentActivity) offlineServiceHost).startActivityForResult(DrawableResources.MODULE$.createIntent(context), offlineServiceHost.REQUEST_CODE_STORAGE_SELECT());
        }
        return !isEmpty;
    }

    public static void resetStorage(OfflineServiceHost offlineServiceHost) {
        new OfflinePreferences((Context) offlineServiceHost).saveId(-1L);
    }

    public static void clearDownloads(OfflineServiceHost offlineServiceHost) {
        new OfflinePreferences((Context) offlineServiceHost).saveName("");
    }

    public static void handleActivityResult(OfflineServiceHost offlineServiceHost, int requestCode, int resultCode, Intent intent) {
        // The host's superclass handler runs first for every result. Only storage-selection
        // results are forwarded to the fragment tagged with OfflineFragment's simple class name.
        offlineServiceHost.jp$co$ixnerex$cenclib$OfflineServiceHelperListener$$super$onActivityResult(requestCode, resultCode, intent);
        if (requestCode == offlineServiceHost.REQUEST_CODE_STORAGE_SELECT()) {
            ((FragmentActivity) offlineServiceHost).getSupportFragmentManager().findFragmentByTag(OfflineFragment.class.getSimpleName()).onActivityResult(requestCode, resultCode, intent);
        }
    }

    public static void openSettings(OfflineServiceHost offlineServiceHost) {
        ((ComponentActivity) offlineServiceHost).startActivityForResult(IntentFactory.MODULE$.unwrap(SettingsBinding.MODULE$.bind((Context) offlineServiceHost)), offlineServiceHost.REQUEST_CODE_SETTINGS());
    }

    public static void logServiceInitialized(OfflineServiceHost offlineServiceHost) {
        Log.d("HelperCallback", "serviceInitialized");
    }

    public static void logUpdateFragment(OfflineServiceHost offlineServiceHost) {
        Log.d("HelperCallback", "updateFragment");
    }
}
