/*
 * Static helpers behind a navigation activity. They create its WebMaster, dialog hub, command
 * target and download fragment, open settings and route the settings result back, and wrap
 * lifecycle steps around the superclass calls. The host comes in as NavigationHost and is cast to
 * Context, Activity, FragmentActivity or ComponentActivity as each step needs, so it must be an
 * activity of all these types.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import intents.IntentFactory;

import d4.Tap;

import j4.CmdMsgTarget;

import jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment;

import m2.DialogHub;

import metadata.DownloadDialogFactory;
import metadata.DownloadFragment;

import app.locator.DialogHubLocator;

import app.launcher.TabLauncher;
import app.launcher.SettingsBinding;

import app.core.TabActivityResolver;
import app.core.VideoLoader;

public abstract class NavigationActivityKt {
    public static void initWebMaster(NavigationHost navigationHost) {
        // A new NavWebMaster is stored on the host through its setter on each call.
        navigationHost.jp$co$ixnerex$toaster$navigation$NavigationActivity$_setter_$getWebMaster_$eq(new NavWebMaster(navigationHost));
    }

    private static OfflineFragment buildOfflineCore(NavigationHost navigationHost) {
        return OfflineFragment.getInstance(((FragmentActivity) navigationHost).getSupportFragmentManager());
    }

    public static DialogHub createDialogDelegate(NavigationHost navigationHost) {
        // The hub is built with the host as Context, then passed with InstallModulesFunction to
        // Tap.tap, whose result is returned.
        return Tap.MODULE$.tap(new DialogHub((Context) navigationHost), new InstallModulesFunction(navigationHost));
    }

    public static CmdMsgTarget.Broadcaster createCmdTarget(NavigationHost navigationHost) {
        return new CmdMsgBroadcaster(navigationHost);
    }

    /**
     * The host's hub is returned as DialogHubLocator.
     */
    public static DialogHubLocator getDialogHubOf(NavigationHost navigationHost) {
        return navigationHost.dialogHub();
    }

    public static DownloadFragment createFragmentHub(NavigationHost navigationHost) {
        // Each call asks DownloadDialogFactory for a fragment on the support fragment manager;
        // CmdMsgBroadcaster.observers and onCreateHandler both call this.
        return DownloadDialogFactory.MODULE$.create(((FragmentActivity) navigationHost).getSupportFragmentManager());
    }

    public static void onActivityResultHandler(NavigationHost navigationHost, int requestCode, int resultCode, Intent intent) {
        // The superclass handles every result first. Only SettingRequest's code, 100, triggers
        // onSettingActivityResult, whatever the result code is.
        navigationHost.jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onActivityResult(requestCode, resultCode, intent);
        if (SettingRequest.MODULE$.getRequestCode() == requestCode) {
            navigationHost.onSettingActivityResult();
        }
    }

    public static void onCreateHandler(NavigationHost navigationHost, Bundle bundle) {
        // Order: VideoLoader is initialized, then the superclass onCreate runs, then the download
        // fragment and the offline fragment are requested, and their return values are not kept.
        VideoLoader.MODULE$.initialize((Context) navigationHost);
        navigationHost.jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onCreate(bundle);
        createFragmentHub(navigationHost);
        buildOfflineCore(navigationHost);
    }

    /**
     * Settings start for a result under SettingRequest's code, which onActivityResultHandler
     * matches to call onSettingActivityResult.
     */
    public static void openSettings(NavigationHost navigationHost) {
        ((ComponentActivity) navigationHost).startActivityForResult(IntentFactory.MODULE$.unwrap(SettingsBinding.MODULE$.buildIntent((Context) navigationHost)), SettingRequest.MODULE$.getRequestCode());
    }

    public static void onPauseHandler(NavigationHost navigationHost) {
        navigationHost.jp$co$ixnerex$toaster$navigation$NavigationActivity$$super$onPause();
        // finishActionMode runs after the superclass onPause.
        navigationHost.finishActionMode();
    }

    public static void closeIfNotInstance(NavigationHost navigationHost) {
        Context context = (Context) navigationHost;
        // The tab launcher is resolved from this context. If this activity is not an instance of
        // the launcher's activity class, the launcher starts that activity and this one finishes;
        // otherwise nothing happens.
        TabLauncher launcher = new TabActivityResolver(context).createTabLauncher();
        if (!launcher.activityClass().isInstance(navigationHost)) {
            launcher.launch(context);
            ((Activity) navigationHost).finish();
        }
    }
}
