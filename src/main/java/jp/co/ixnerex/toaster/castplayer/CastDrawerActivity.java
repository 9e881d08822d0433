/*
 * Adds cast support to the drawer main activity by sending its lifecycle and menu callbacks to
 * CastHelper, with this activity as the CastHost. The helper reaches the parent's behavior through
 * the long-named bridge methods, because the overrides do not call super themselves. Unlike the
 * detail activity, the menu bridge builds the menu through MenuActivityKt, and the pause bridge
 * goes through ActivityMixinOps instead of super.onPause. The cast state is kept in fields that
 * the helper reads and writes through getter and _$eq setter pairs.
 */
package jp.co.ixnerex.toaster.castplayer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Keep;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import scala.runtime.BoxedUnit;

import app.cast2.CastHost;

import scala.Function0;

import app.core.ActivityMixinOps;

import app.navigation.MenuActivityKt;

import app.drawer.MainActivity;

@Keep
public class CastDrawerActivity extends MainActivity implements CastHost  {
    public CastDrawerActivity() {
        // Called during construction. The cast fields have no initializers, so values set here are
        // not overwritten afterwards.
        app.cast2.CastHelper.initNoop(this);
    }

    private CastContext mCastContext;
    private app.cast.CastManager mCastUtil;
    private CastStateListener mCastStateListener;
    private MenuItem menuItem;
    private IntroductoryOverlay mIntroductoryOverlay;
    @Override
    public IntroductoryOverlay introductoryOverlayBuilder() {
        return app.cast2.CastHelper.createIntroductoryOverlay(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without a direct super call, the parent's onCreate runs only through the bridge method
        // below.
        app.cast2.CastHelper.setupCast(this, savedInstanceState);
    }
    @Override
    public void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return app.cast2.CastHelper.setupOptionsMenu(this, menu);
    }
    @Override
    public boolean jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreateOptionsMenu(Menu menu) {
        // The menu is built by MenuActivityKt.createOptionsMenu, not by super.onCreateOptionsMenu,
        // and its result is returned as is.
        return MenuActivityKt.createOptionsMenu(this, menu);
    }
    @Override
    public void onResume() {
        app.cast2.CastHelper.onResumeCast(this);
    }
    @Override
    public void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onResume() {
        // Bridge that exposes the parent's onResume to the helper.
        super.onResume();
    }
    @Override
    public void onPause() {
        app.cast2.CastHelper.onPauseCast(this);
    }
    @Override
    public Object showIntroductoryOverlay() {
        return app.cast2.CastHelper.hideOverlay(this);
    }
    @Override
    public IntroductoryOverlay.OnOverlayDismissedListener overlayDismissed(Function0<BoxedUnit> fun) {
        return app.cast2.CastHelper.overlayDismissedListener(this, fun);
    }
    @Override
    public void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onPause() {
        // The pause step is sent to ActivityMixinOps.onPause with this activity, not to
        // super.onPause.
        ActivityMixinOps.onPause(this);
    }

    /**
     * Getter and _$eq setter pairs through which CastHost code reads and writes the cast state
     * held in this activity.
     */
    @Override
    public CastContext mCastContext() {
        return this.mCastContext;
    }

    @Override
    public void mCastContext_$eq(CastContext mCastContext) {
        this.mCastContext = mCastContext;
    }

    @Override
    public app.cast.CastManager mCastUtil() {
        return this.mCastUtil;
    }

    @Override
    public void mCastUtil_$eq(app.cast.CastManager mCastUtil) {
        this.mCastUtil = mCastUtil;
    }

    @Override
    public CastStateListener mCastStateListener() {
        return this.mCastStateListener;
    }

    @Override
    public void mCastStateListener_$eq(CastStateListener mCastStateListener) {
        this.mCastStateListener = mCastStateListener;
    }

    @Override
    public MenuItem menuItem() {
        return this.menuItem;
    }

    @Override
    public void menuItem_$eq(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public IntroductoryOverlay mIntroductoryOverlay() {
        return this.mIntroductoryOverlay;
    }

    @Override
    public void mIntroductoryOverlay_$eq(IntroductoryOverlay mIntroductoryOverlay) {
        this.mIntroductoryOverlay = mIntroductoryOverlay;
    }
}
