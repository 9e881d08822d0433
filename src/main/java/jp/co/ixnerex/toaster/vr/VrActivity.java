/*
 * Activity that plays a panorama movie. onCreate builds a PanoramaLayout and a view controller,
 * and playback begins when onLicenseUri delivers the movie URI, which is merged into data parsed
 * from the launching intent and dispatched to the controller. Rights, saved state, activity
 * results and sink opening are delegated to VrSinkHelper. Several VrSink methods, such as start,
 * stop, saveState, restoreState and onResult, only forward to the Activity superclass
 * implementations. The view controller and the layout are shared by all the lifecycle methods, and
 * attachPending lets the layout join the player container only once.
 */
package jp.co.ixnerex.toaster.vr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import analytics.ActivityLifecycle;
import analytics.ActivityTracking;

import drm.vr.VrSink;
import drm.vr.VrSinkHelper;

import java.io.Serializable;

import app.drm.RightsOptions;
import app.drm.RightsTypes;

import scala.collection.mutable.StringBuilder;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import videoplayer.DeviceCheck;

import app.license.PanoramaLayout;

import app.logging.RawIds;
import vrbase.ViewIds;
import app.logging.VrLog;

import app.evvivel.MovieIntentParser;
import app.evvivel.MoviePlayerData;

import app.vr.view.DefaultViewController;
import app.vr.view.ViewControllerFactory;

public class VrActivity extends Activity implements VrSink, ActivityLifecycle {

    /**
     * Read and written only through getRights and setRights; getRightsManager does not use it and
     * asks VrSinkHelper instead.
     */
    private RightsTypes.RightsSession rightsSession;
    /**
     * Set to this instance in the constructor and used where the activity is passed along
     * explicitly, as with DeviceCheck.
     */
    final private VrActivity      self;
  private PanoramaLayout panoramaLayout;
  /**
   * True from construction until the first onLicenseUri call; while it is true, the panorama
   * layout is not yet in the player container.
   */
  private boolean attachPending;
  /**
   * Stays null if createController throws in onCreate, and onDestroy checks for that before
   * destroying it.
   */
  private DefaultViewController viewController;

  private DefaultViewController getViewController() {
    return this.viewController;
  }

  private void setViewController(DefaultViewController viewController) {
    this.viewController = viewController;
  }

  /**
   * Logs the exception message, shows a fixed toast and finishes the activity, so a failed
   * controller setup closes the screen.
   */
  private void showError(Exception e) {
    VrLog.error(new StringBuilder().append("ErrorMessage:").
            append(e.getMessage()).toString());
    Toast.makeText(this, "プレイヤーの構築に失敗しました。", 1).show();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    VrLog.debug("@@@VrActivity@@@onCreate");
    getWindow().addFlags(1024);
    requestWindowFeature(1);
    getWindow().getDecorView().setSystemUiVisibility(2054);
    DeviceCheck localDeviceCheck = new DeviceCheck(getSelf());
    // The extra window flag is added only for devices that DeviceCheck reports as primary or
    // secondary.
    if ((localDeviceCheck.isPrimary()) || (localDeviceCheck.isSecondary()))
      getWindow().addFlags(8192);
    setContentView(RawIds.rawResource);
    setPanoramaLayout(new PanoramaLayout(getApplicationContext()));
    getPanoramaLayout().setVrmode(false);
    // Creation and initModels share one try block, so a failure in either goes to showError. If
    // createController itself threw, viewController remains null.
    try
    {
      setViewController(ViewControllerFactory.INSTANCE.createController(this, getPanoramaLayout()));
      getViewController().initModels();
    }
    catch (Exception localException)
    {
      showError(localException);
    }

    // Runs even after showError, because finish does not stop the rest of onCreate.
    findViewById(ViewIds.hiddenView).setVisibility(4);
  }

  @Override
  public void onDestroy() {
    VrLog.debug("@@@VrActivity@@@onDestory");
    // Covers the case where onCreate failed before a controller was stored.
    if (getViewController() != null)
      getViewController().destroy();
    VrSinkHelper.onPause(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // For key code 4 the controller is told to go idle first, and the event still reaches the
    // superclass afterwards.
    if (keyCode == 4)
      getViewController().onIdle();
    return super.onKeyDown(keyCode, event);
  }

  private PanoramaLayout getPanoramaLayout() {
    return this.panoramaLayout;
  }

  private void setPanoramaLayout(PanoramaLayout panoramaLayout) {
    this.panoramaLayout = panoramaLayout;
  }

  private boolean isAttachPending() {
    return this.attachPending;
  }

  private void setAttachPending(boolean attachPending) {
    this.attachPending = attachPending;
  }

  @Override
  public void onPause() {
    // The sink is stopped before the controller pauses playback, and window flag 128, added in
    // onResume, is cleared here.
    VrSinkHelper.onStop(this);
    VrLog.debug("@@@VrActivity@@@onPause");
    getViewController().pauseWhenPlaying();
    getWindow().clearFlags(128);
  }

  @Override
  public void onRestoreInstanceState(Bundle bundle) {
    VrSinkHelper.onRestoreState(this, bundle);
  }

  @Override
  public void onResume() {
    super.onResume();
    VrLog.debug("@@@VrActivity@@@onResume");
    getWindow().getDecorView().setSystemUiVisibility(4102);
    getViewController().resume();
    // Zero-argument Scala function whose apply, applyVoid and apply$mcV$sp all end in startSink
    // and return Unit. It is handed to runIfPlaying, which decides whether to invoke it.
    final class StartSinkCallback extends AbstractFunction0<Object> implements Serializable {
      @Override
      public final Object apply() {
        applyVoid();
        return BoxedUnit.UNIT;
      }

      public final void applyVoid() {
        apply$mcV$sp();
      }

      @Override
      public void apply$mcV$sp() {
        VrActivity.this.startSink();
      }
    }
    getViewController().runIfPlaying(new StartSinkCallback());
    // Paired with the clearFlags(128) call in onPause.
    getWindow().addFlags(128);
    Log.d("hogehoge", "onResume3");
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    // Does not call the superclass directly; saveState is the VrSink method that does.
    VrSinkHelper.onSaveState(this, bundle);
  }

  @Override
  public void onStart() {
    ActivityTracking.onStart(this);
  }

  @Override
  public void onStop() {
    ActivityTracking.onStop(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go to VrSinkHelper first; onResult is the VrSink method that passes them on to the
    // superclass.
    VrSinkHelper.handleActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void saveState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
  }

  @Override
  public void restoreState(Bundle bundle) {
    super.onRestoreInstanceState(bundle);
  }

  /**
   * pauseSink and stopSink forward to super.onDestroy and super.onPause, which onDestroy and
   * onPause themselves do not call.
   */
  @Override
  public void pauseSink() {
    super.onDestroy();
  }

  @Override
  public void resumeSink() {
    VrSinkHelper.openAsync(this);
  }

  @Override
  public void start() {
    super.onStart();
  }

  @Override
  public void stop() {
    super.onStop();
  }

  @Override
  public RightsTypes.RightsSession getRightsManager() {
    return VrSinkHelper.getOrCreateRights(this);
  }

  /**
   * startSink and resumeSink both open the sink asynchronously through VrSinkHelper.
   */
  @Override
  public void startSink() {
    VrSinkHelper.openAsync(this);
  }

  @Override
  public void stopSink() {
    super.onPause();
  }

  @Override
  public void onError(Exception e) {
    VrSinkHelper.onError(this, e);
  }

  public VrActivity getSelf() {
    return this.self;
  }

  public VrActivity() {
      // Clears rights and reports creation to ActivityTracking already in the constructor, before
      // onCreate and before self is assigned.
      VrSinkHelper.clearRights(this);
    ActivityTracking.onCreate(this);
    this.self = this;
    this.panoramaLayout = null;
    this.viewController = null;
    this.attachPending = true;
  }

  @Override
  public void onSession(RightsOptions options) {
      VrSinkHelper.acquireRights(this, options);
  }

  @Override
  public void onLicenseUri(Uri uri) {
    VrLog.debug("@@@VrActivity@@@onRightsChecked");
    VrLog.debug(new StringBuilder().append("@@@VrActivity@@@movie url = ").
            append(uri.toString()).toString());
    // Movie data is built from the launching intent, and then the URI from the rights check
    // replaces its url.
    MoviePlayerData moviePlayerData = MovieIntentParser.MODULE$.parseIntent(getIntent());
    moviePlayerData.setIntent(getIntent());
    moviePlayerData.url = uri.toString();
    getViewController().showDialogIfNeeded();
    getViewController().dispatchEvent(moviePlayerData);
    // The first call finds attachPending true and inserts the layout at index 0 of the container,
    // beneath later children. A second call finds it false and only dispatches the data again.
    if (isAttachPending())
      ((FrameLayout)findViewById(ViewIds.playerContainer)).addView(getPanoramaLayout(), 0);
    setAttachPending(false);
  }

  @Override
  public RightsTypes.RightsSession getRights() {
    return this.rightsSession;
  }

  @Override
  public void setRights(RightsTypes.RightsSession session) {
      this.rightsSession = session;
  }
}
