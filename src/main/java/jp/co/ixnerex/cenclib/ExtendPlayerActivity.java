/*
 * Extends the base player so that DRM-protected items go through a rights session before playback.
 * shouldHandle picks out items of type 4 or with a ".wsdcf" URL, remembers their URI in currentUri
 * and opens the session. RightsListener then either plays the license URI or launches
 * DrmRightsCheckActivity, whose result comes back through onActivityResult to the session. The
 * session is created lazily on first use and is saved, restored and refreshed along with the
 * activity lifecycle, while currentUri is kept in the saved state and cleared by each new intent.
 */
package jp.co.ixnerex.cenclib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.resources.ResourceIds;
import resources.ViewIds;

import app.drm.RightsOptions;
import app.drm.RightsTypes;

import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.player.PlayerActivity;
import jp.co.ixnerex.cencplayerlib.player.core.PlayerLifecycleObserver;
import jp.co.ixnerex.toaster.misc.SettingsActivity;

import media.Connectivity;
import media.MediaItem;
import media.MediaSource;

import device.DeviceCapabilities;

public class ExtendPlayerActivity extends PlayerActivity {
  /**
   * Created lazily by getRightsChecker, and every use in this class goes through that getter, so
   * it is never read while null.
   */
  private RightsTypes.RightsSession rightsChecker;
  
  @SuppressWarnings("FieldCanBeLocal") protected final String logTag = "ExtendPlayerActivity";
  
  private final int playerRequestCode = 32101;
  private final int settingsRequestCode = 1001;
  
  /**
   * Turns streaming on over the default options; results come back through rightsListener.
   */
  private void checkRights(final Uri uri) {
    final RightsTypes.RightsOptions options = RightsTypes.RightsOptions.DEFAULT.withStreaming(true);
    getRightsChecker().open(uri, options);
  }
  
  private RightsTypes.RightsSession getRightsChecker() {
    if (rightsChecker == null) {
      rightsChecker = RightsTypes.createSession(getApplicationContext(), rightsListener);
    }
    return rightsChecker;
  }

  private void onBackClicked2(final View view) {
    onBackPressed();
  }

  /**
   * Bridges session callbacks to the activity: errors reach onErrorMessage, a non-null license URI
   * is opened in the player, and a session request launches the check screen.
   */
  @SuppressWarnings("WeakerAccess")
  protected class RightsListener implements RightsTypes.RightsListener {
    @Override
    public void onError(final Exception e) {
      Log.e(ExtendPlayerActivity.this.logTag, "onError", e);
      ExtendPlayerActivity.this.onErrorMessage(String.valueOf(e.getMessage()));
    }

    @Override
    public void onLicenseUri(final Uri uri) {
      if (uri != null) {
        Log.d(ExtendPlayerActivity.this.logTag, "onRightsChecked");
        ExtendPlayerActivity.this.player.openUri(uri);
        Log.d(ExtendPlayerActivity.this.logTag, uri.toString());
      }
    }

    @Override
    public void onSession(final RightsOptions request) {
      final Intent intent = new Intent(ExtendPlayerActivity.this.getApplicationContext(), DrmRightsCheckActivity.class);
      // applyTo fills the intent from the request; playerRequestCode lets onActivityResult hand
      // only this result back to the session.
      ExtendPlayerActivity.this.startActivityForResult(request.applyTo(intent), ExtendPlayerActivity.this.playerRequestCode);
    }
  }
  
  @Override
  public void openSettings() {
    exitRequested = true;
    startActivityForResult(new Intent(this, SettingsActivity.class), settingsRequestCode);
  }
  
  @Override
  protected void setupButtons() {
    // hide button
    findViewById(ViewIds.hiddenView).setVisibility(View.GONE);
    // assign callback to back button
    findViewById(ViewIds.backButton).setOnClickListener(this::onBackClicked2);
  }
  
  @Override
  protected void hideSystemUi() {
    // only if supported
    final DeviceCapabilities util = new DeviceCapabilities(this);
    if (util.isSupported()) {
      super.hideSystemUi();
    }
  }
  
  @Override
  public void onErrorMessage(final String message) {
    super.onErrorMessage(message);
  }
  
  @Override
  public void onReady() {
    // save offline state
    final MediaItem currentItem = player.getCurrentItem();
    // Only items with offline data store their content id, position and duration; streamed items
    // are skipped.
    if (currentItem != null && currentItem.offlineData != null) {
      LibrarySettings.save(getApplicationContext(),
          currentItem.contentId, player.getPosition(), player.getDuration());
    }
  }
  
  @Override
  public boolean shouldHandle(final MediaItem mediaItem) {
    final MediaSource item = new MediaSource(mediaItem, Connectivity.NetworkType.MOBILE);
    Log.d("ExtendPlayerActivity", String.valueOf(item.url));
    // A stored currentUri wins over the item's URL, so after a restore the same URI is checked
    // again; an empty or null currentUri falls back to item.url.
    final Uri current = Uri.parse(TextUtils.isEmpty(currentUri) ? item.url : currentUri);
    // Returning false keeps the base player from handling the item; playback starts later from
    // onLicenseUri.
    if (item.type == 4 || item.url.endsWith(".wsdcf")) {
      Log.d(logTag, String.valueOf(current));
      checkRights(current);
      this.currentUri = current.toString();
      return false;
    }
    return true;
  }
  
  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d(logTag, "onResult");
    if (requestCode != playerRequestCode) {
      return;
    }
    Log.d(logTag, "onResult");
    // An accepted result re-runs the check on the session's URI only in the StartAndStop lifecycle
    // mode; a rejected result closes the activity.
    if (getRightsChecker().onActivityResult(resultCode, data)) {
      switch (PlayerLifecycleObserver.getLifecycleMode()) {
        case StartAndStop:
          checkRights(getRightsChecker().getUri());
          break;
      }
    } else {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // get current uri
      this.currentUri = savedInstanceState.getString(savedUriKey);
    }
  }

  private String currentUri = "";
  private String savedUriKey = "saved_uri";

  @Override
  public void onDestroy() {
    super.onDestroy();
    getRightsChecker().refresh();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.d(logTag, "onNewIntent");
    setIntent(intent);
    // Cleared so that the next shouldHandle uses the new item's URL instead of the old URI.
    currentUri = "";
  }

  private RightsListener rightsListener = new RightsListener();

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only the first result is compared with 0, the value of PackageManager.PERMISSION_GRANTED; an
    // empty array counts as denied.
    if (grantResults.length > 0 && grantResults[0] == 0) {
      // granted
      player.start();
    } else {
      // denied
      Toast.makeText(this, ResourceIds.resourceLowerL2, Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  @Override  // android.app.Activity
  protected void onRestoreInstanceState(Bundle savedState) {
    super.onRestoreInstanceState(savedState);
    getRightsChecker().restoreState(savedState);
    currentUri = savedState.getString(savedUriKey);
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getRightsChecker().saveState(outState);
    outState.putString(savedUriKey, currentUri);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    Log.d(logTag, "onStop");
    getRightsChecker().refresh();
  }
}
