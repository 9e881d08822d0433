/*
 * Application class that, after the parent's onCreate, sets up URL configuration, then sets the
 * download provider authority from a string resource, then registers activity lifecycle callbacks,
 * and finally calls ObjectProgram.setup with itself.
 */
package jp.co.ixnerex.toaster.castplayer;

import media.MediaRegistry;

import app.resources.ResourceIds;

import jp.co.ixnerex.cencplayerlib.offline.core.ActivityLifecycleCallbacksImp;
import jp.co.ixnerex.toaster.download.provider.DownloadProviderConfig;

import app.core.UrlHelper;

import program.ObjectProgram;

public class CastApplicationHelper extends MediaRegistry {
    private void initDownloadProvider() {
        DownloadProviderConfig.setAuthority(getString(ResourceIds.downloadProviderAuthority));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UrlHelper.AppConfig.initialize(this);
        initDownloadProvider();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImp());

        ObjectProgram.setup(this);
    }
}
