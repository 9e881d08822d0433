/*
 * Provisions the device for Widevine DRM when offline storage requires it. provisionAsync runs
 * provisionIfNeeded on a background thread; that checks the API level and
 * OfflineStorage.needsProvisioning, calls tryProvision and records success with
 * OfflineStorage.enableOffline. provisionDevice does the exchange itself: it takes a request from
 * MediaDrm, sends it over HTTP and feeds the answer back.
 */
package app.download;

import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrmProvisioner {

    static void provisionDevice() throws DeniedByServerException, UnsupportedSchemeException, MediaDrmCallbackException {
        Log.d("ProvisioningTask", "try Provisioning");

        HttpMediaDrmCallback drmProvider;
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        drmProvider = new HttpMediaDrmCallback(null, httpFactory);
        try (MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID)) {
            MediaDrm.ProvisionRequest unsupportResponseData = mediaDrm.getProvisionRequest();
            // The request goes to the URL MediaDrm supplied with it, and the response bytes are
            // handed back to the same MediaDrm before it is closed.
            byte[] responseData = drmProvider.executeProvisionRequest(C.WIDEVINE_UUID, new ExoMediaDrm.ProvisionRequest(unsupportResponseData.getData(),unsupportResponseData.getDefaultUrl()));
            mediaDrm.provideProvisionResponse(responseData);
        }
    }



    static void provisionIfNeeded(Context context){
        Log.d("ProvisioningTask", "check is-needed-provisioning");
        // Below API 28 nothing happens and enableOffline is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        if(OfflineStorage.needsProvisioning(context)) {
            // Only a successful provision stores the flag; a failed one leaves it unchanged, so a
            // later call tries again.
            if (tryProvision()) {
                OfflineStorage.enableOffline(context);
            }
        }
    }

    @FunctionalInterface
    public interface ProvisionCallback{
        void onComplete();
    }

    public static void provisionAsync(Context context, ProvisionCallback callback){
        // A new single-thread executor for each call; shutdown lets the queued task finish and
        // then ends the thread, and the callback runs on that thread whether or not provisioning
        // happened.
        ExecutorService executor =  Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            provisionIfNeeded(context);
            if(null != callback){
                callback.onComplete();
            }
        });
        executor.shutdown();
    }


    public static boolean tryProvision() {

        // Every Exception and Error is printed and reported as false.
        try {
            provisionDevice();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

}
