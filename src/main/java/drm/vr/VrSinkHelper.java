/*
 * Static helpers that pass an activity's lifecycle and result callbacks to its rights session and
 * then to the sink's own hooks. The session lives on the sink through getRights and setRights:
 * getOrCreateRights builds it lazily, and clearRights and onDestroy drop it. The lifecycle methods
 * reach it through getRightsManager, so that must return a non-null session whenever they run.
 */
package drm.vr;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import app.videoplayer.IntentParser;

import app.drm.RightsOptions;
import app.drm.RightsTypes;

import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import scala.util.Try$;

import app.rights.browser.WebViewActivity;

import app.logging.VrLog;

public abstract class VrSinkHelper {
    public static void clearRights(VrSink sink) {
        sink.setRights(null);
    }

    /**
     * The session is created only while none is stored, so repeated calls return the same one
     * until clearRights or onDestroy sets it to null.
     */
    public static RightsTypes.RightsSession getOrCreateRights(VrSink sink) {
        if (sink.getRights() == null) {
            sink.setRights(RightsTypes.createSession(((ContextWrapper) sink).getApplicationContext(), sink));
        }
        return sink.getRights();
    }

    public static void acquireRights(VrSink sink, RightsOptions options) {
        VrLog.info("VrSink#onAcquireRights:");
        // The activity is started for a result with the shared request code, so
        // handleActivityResult can pick out its reply. The options decide what goes into the
        // intent.
        Intent intent = new Intent(((ContextWrapper) sink).getApplicationContext(), WebViewActivity.class);
        ((Activity) sink).startActivityForResult(options.applyTo(intent), RequestCodes.MODULE$.getRequestCode());
    }

    public static void handleActivityResult(VrSink sink, int requestCode, int resultCode, Intent data) {
        VrLog.debug("onActivityResult");
        sink.onResult(requestCode, resultCode, data);
        // The sink's own onResult always sees the result first. The rights manager is asked only
        // when the code is 32101; if it returns false, the activity finishes. Other codes never
        // reach the manager.
        if (RequestCodes.MODULE$.getRequestCode() == requestCode
                && !sink.getRightsManager().onActivityResult(resultCode, data)) {
            ((Activity) sink).finish();
        }

        BoxedUnit unit = BoxedUnit.UNIT;
    }

    /**
     * The session is refreshed before the sink pauses. onStop does the same before stopping.
     */
    public static void onPause(VrSink sink) {
        sink.getRightsManager().refresh();
        sink.pauseSink();
    }

    public static void onError(VrSink sink, Exception e) {
        VrLog.infoWithException("MySink#onError: ", e);
    }

    public static void onStop(VrSink sink) {
        sink.getRightsManager().refresh();
        sink.stopSink();
    }

    /**
     * Restore and save both run the rights manager first and the sink second, on the same bundle.
     */
    public static void onRestoreState(VrSink sink, Bundle savedState) {
        sink.getRightsManager().restoreState(savedState);
        sink.restoreState(savedState);
    }

    public static void onSaveState(VrSink sink, Bundle savedState) {
        sink.getRightsManager().saveState(savedState);
        sink.saveState(savedState);
    }

    public static void openAsync(VrSink sink) {
        VrLog.debug("@@@VrSync::openAsync@@@");
        Intent intent = ((Activity) sink).getIntent();
        IntentParser.ParsedIntent parsed = new IntentParser.ParsedIntent(intent);
        // The offline flag comes from RightsCheck. Any exception it throws falls back to
        // FalseRightsCheck, so the flag is false. If the resource reads "true", it becomes true.
        RightsTypes.RightsOptions options = RightsTypes.RightsOptions.DEFAULT.withPersistent(parsed.persistentRights)
                        .withStreaming(true)
                        .withOffline(BoxesRunTime.unboxToBoolean(
                                Try$.MODULE$.apply(new RightsCheck(sink)).getOrElse(new FalseRightsCheck(sink))));
        sink.getRightsManager().open(((Activity) sink).getIntent().getData(), options);
    }

    /**
     * The session is refreshed, then dropped, so the next getOrCreateRights builds a fresh one.
     */
    public static void onDestroy(VrSink sink) {
        sink.getRightsManager().refresh();
        sink.setRights(null);
    }
}
