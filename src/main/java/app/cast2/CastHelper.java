/*
 * Static helpers that add Cast button behaviour to a host activity reached through CastHost. Each
 * lifecycle helper first calls the host's parent implementation and then works on cast state held
 * in the host's fields. setupCast stores the state listener, manager and cast context; until it
 * has run, mCastUtil is null and the pause and resume helpers stop after the parent call.
 * setupOptionsMenu stores the media route menu item, which overlay creation and hideOverlay both
 * read.
 */
package app.cast2;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import app.cast.CastManager;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import scala.Function0;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public abstract class CastHelper {

    // Nothing to initialise.
    public static void initNoop(CastHost host) {

    }

    public static IntroductoryOverlay createIntroductoryOverlay(CastHost host) {
        // The overlay is anchored on the stored menu item, and its dismissal callback is an
        // OverlayClearTask, which nulls the host's overlay field.
        return CastManager.createIntroOverlay((Activity) host, host.menuItem())
                .setOnOverlayDismissedListener(host.overlayDismissed(new OverlayClearTask(host)))
                .build();
    }

    public static void setupCast(CastHost host, Bundle savedInstanceState) {
        // The parent onCreate runs before any cast field is assigned.
        host.jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreate(savedInstanceState);
        host.mCastStateListener_$eq(new CastStateWatcher(host));
        host.mCastUtil_$eq(CastManager.getInstance());
        // This reads the manager stored on the line above, so the two assignments cannot be
        // swapped.
        host.mCastContext_$eq(host.mCastUtil().getCastContext());
    }

    public static boolean setupOptionsMenu(CastHost host, Menu menu) {
        host.jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreateOptionsMenu(menu);
        ((AppCompatActivity) host).getMenuInflater().inflate(MenuIds.castMenuId, menu);
        // The returned menu item is kept on the host so that hideOverlay can check whether the
        // cast button is visible.
        host.menuItem_$eq(CastButtonFactory.setUpMediaRouteButton(((ContextWrapper) host).getApplicationContext(), menu, CastViewIds.mediaRouteButtonId));
        // Returning true tells Android to display the menu.
        return true;
    }

    public static void onPauseCast(CastHost host) {
        host.jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onPause();
        // On pause the listener added in onResumeCast is removed, and any overlay still showing is
        // removed with it.
        if (host.mCastUtil() == null) return;
        host.mCastContext().removeCastStateListener(host.mCastStateListener());
        if (host.mIntroductoryOverlay() == null) return;
        host.mIntroductoryOverlay().remove();
    }

    public static void onResumeCast(CastHost host) {
        host.jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onResume();
        if (host.mCastUtil() == null) return;
        host.mCastContext().addCastStateListener(host.mCastStateListener());
    }

    public static IntroductoryOverlay.OnOverlayDismissedListener overlayDismissedListener(CastHost host, Function0<BoxedUnit> callback) {
        return new OverlayDismissedListener(host, callback);
    }

    // Removes the current overlay and, if the cast button is visible, posts showing a new one.
    public static Object hideOverlay(CastHost host) {
        // The returned Object is either the boxed result of Handler.post or Unit, depending on
        // whether the button is visible; new Handler() binds to the calling thread's looper.
        if (host.mIntroductoryOverlay() != null) host.mIntroductoryOverlay().remove();
        return (host.menuItem() != null && host.menuItem().isVisible())
                ? BoxesRunTime.boxToBoolean(new Handler().post(new OverlayShowTask(host)))
                : BoxedUnit.UNIT;
    }
}
