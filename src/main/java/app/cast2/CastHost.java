/*
 * Contract that a host activity implements so that CastHelper and the small task classes can call
 * its parent lifecycle methods and read and write its cast state. That state is the manager, cast
 * context, state listener, introductory overlay and media route menu item. Each piece has a getter
 * and a matching `_$eq` setter.
 */
package app.cast2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.cast.CastManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import scala.Function0;
import scala.runtime.BoxedUnit;

public interface CastHost {
    /**
     * Static helpers cannot call super on the activity themselves, so these methods expose the
     * parent lifecycle calls.
     */
    void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreate(Bundle savedInstanceState);

    void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onPause();

    void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onResume();

    boolean jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreateOptionsMenu(Menu menu);

    CastManager mCastUtil();

    void mCastUtil_$eq(CastManager castUtil);

    CastContext mCastContext();

    void mCastContext_$eq(CastContext castContext);

    CastStateListener mCastStateListener();

    void mCastStateListener_$eq(CastStateListener mCastStateListener);

    IntroductoryOverlay mIntroductoryOverlay();

    void mIntroductoryOverlay_$eq(IntroductoryOverlay mIntroductoryOverlay);

    IntroductoryOverlay.OnOverlayDismissedListener overlayDismissed(Function0<BoxedUnit> f);

    MenuItem menuItem();

    void menuItem_$eq(MenuItem middle);

    /**
     * OverlayShowTask calls this to get a fresh overlay each time one is shown.
     */
    IntroductoryOverlay introductoryOverlayBuilder();

    Object showIntroductoryOverlay();
}
