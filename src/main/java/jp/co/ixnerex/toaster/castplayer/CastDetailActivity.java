/*
 * Adds cast support to the offline detail activity by sending its lifecycle and menu callbacks to
 * CastHelper, passing itself as the CastHost. The helper reaches the parent's real onCreate,
 * onCreateOptionsMenu, onResume and onPause only through the long-named bridge methods, because
 * the overrides here do not call super directly. The cast state the helper works with is kept in
 * this activity's fields. The helper reads a field through the method named after it and writes it
 * through the matching method ending in _$eq.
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

import app.cast2.CastHelper;
import app.cast2.CastHost;

import jp.co.ixnerex.cencplayerlib.offline.OfflineDetailActivity;

import scala.Function0;

@Keep
public class CastDetailActivity extends OfflineDetailActivity implements CastHost  {
    public CastDetailActivity() {
        // Runs while the object is being built. The cast fields have no initializers, so nothing
        // here overwrites what initNoop may set.
        CastHelper.initNoop(this);
    }

    private CastContext mCastContext;
    private app.cast.CastManager mCastUtil;
    private CastStateListener mCastStateListener;
    private MenuItem menuItem;
    private IntroductoryOverlay mIntroductoryOverlay;
    @Override
    public IntroductoryOverlay introductoryOverlayBuilder() {
        return CastHelper.createIntroductoryOverlay(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here. The parent's onCreate runs only if a call arrives at
        // the bridge method below.
        CastHelper.setupCast(this, savedInstanceState);
    }
    @Override
    public void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return CastHelper.setupOptionsMenu(this, menu);
    }
    @Override
    public boolean jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onResume() {
        CastHelper.onResumeCast(this);
    }
    @Override
    public void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        // As with onResume, the parent's onPause runs only through the bridge method further down.
        CastHelper.onPauseCast(this);
    }
    @Override
    public Object showIntroductoryOverlay() {
        return CastHelper.hideOverlay(this);
    }
    @Override
    public IntroductoryOverlay.OnOverlayDismissedListener overlayDismissed(Function0<BoxedUnit> fun) {
        return CastHelper.overlayDismissedListener(this, fun);
    }
    @Override
    public void jp$co$ixnerex$toaster$castplayer$CastButtonDetector$$super$onPause() {
        super.onPause();
    }

    /**
     * Each field below has a getter named after it and a setter ending in _$eq. The values live
     * only in this instance.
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
