/*
 * Shared logic for update checks, with checkAndUpdate left to subclasses. Version strings become
 * integer codes, getStatus turns the current, newest and minimum codes plus a revoked list into a
 * Status2, and kickCallback maps that status onto UpdateCallback. A per-package preference file
 * keeps two values, the next allowed reminder time and the last seen release code, which together
 * gate UpdateAvailable callbacks. The getDummy methods let dev settings override the fetched
 * release data.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class UpdateHelper {
  /**
   * The stored default 0 makes the first call true; RecommendationDialog.snoozeUpdate moves this
   * time ahead.
   */
  protected static boolean nowIsTheTime(Context context) {
    Long lastTime = prefs.PrefUtil.get(context,
        context.getPackageName() + ".UPDATE_SUPPORT_PREF", context.getString(UpdateStrings.nextCheckTimeKey), 0L);
    Log.d("UpdateHelper", "savedTime:" + lastTime);
    Log.d("UpdateHelper", "currentTime:" + System.currentTimeMillis());
    return lastTime < System.currentTimeMillis();
  }

  @SuppressWarnings("JavadocReference")
  protected static boolean updatedLatestRelease(Context context, Integer versionCode) {
    String pref = context.getPackageName() + ".UPDATE_SUPPORT_PREF";
    Integer versionCodeCached = prefs.PrefUtil.get(context, pref, context.getString(UpdateStrings.latestVersionKey), 0);
    prefs.PrefUtil.put(context, pref, context.getString(UpdateStrings.latestVersionKey), versionCode);
    Log.d("UpdateHelper", "savedVersion:" + versionCodeCached);
    Log.d("UpdateHelper", "newVersion" + versionCode);
    return versionCodeCached < versionCode;
  }

  protected Context context;
  protected UpdateCallback callback;

  public UpdateHelper(Context context, UpdateCallback checkCallback) {
    this.context = context;
    this.callback = checkCallback;
  }

  /**
   * Leaves callback null, so kickCallback then runs no callback.
   */
  public UpdateHelper(Context context) {
    this.context = context;
  }

  public abstract void checkAndUpdate(FragmentActivity activityContext);

  protected int extractVersionCode(String version) {
    final String[] splitVersion = version.split("\\.");
    Log.d("UpdateHelper", version);
    int versionCode = 0;
    try {
      if (splitVersion.length < 4) {
        throw new IllegalArgumentException();
      }
      versionCode = Integer.parseInt(splitVersion[2] + splitVersion[3]);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  protected String getDummyLatestRelease(String originalRelease) {
    return jp.co.ixnerex.cencplayerlib.utility.devmode.DevSettings.getOverride(context, context.getString(UpdateStrings.devLatestReleaseKey), originalRelease);
  }

  protected String getDummyMinimumVersion(String originalVersion) {
    return jp.co.ixnerex.cencplayerlib.utility.devmode.DevSettings.getOverride(context, context.getString(UpdateStrings.devMinimumVersionKey), originalVersion);
  }

  /**
   * Text that doesn't parse as a JSON array leaves an empty array, so no version counts as
   * revoked.
   */
  protected JSONArray getDummyRevokedArray(String originalVersions) {
    String revokedVersions =
        jp.co.ixnerex.cencplayerlib.utility.devmode.DevSettings.getOverride(context, context.getString(UpdateStrings.devRevokedVersionsKey), originalVersions);
    JSONArray revokedArray = new JSONArray();
    try {
      revokedArray = new JSONArray(revokedVersions);
    } catch (JSONException e) {
      // keep the empty array
    }
    return revokedArray;
  }
  
  /**
   * Returns null if the package manager can't find this package.
   */
  protected PackageInfo getPackageInfo(Context context) {
    PackageManager pm = context.getPackageManager();
    
    try {
      return pm.getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      //do nothing
    }
    return null;
  }

  /**
   * The result is None unless isANewerB(newest, current) holds. Then a disallowed current gives
   * ForceUpdate, an allowed newest gives UpdateAvailable, and anything else gives ForceUpdate.
   */
  protected Status2 getStatus(int currentVersionCode,
                             int newestVersionCode, int minimumVersionCode, JSONArray revokedVersions) {
    Status2 status = Status2.None;
    if (isANewerB(newestVersionCode, currentVersionCode)) {
      // For example, with current 300, newest 345 and minimum 320, the current code is below the
      // minimum, so the result is ForceUpdate.
      if (!isAllowedVersion(currentVersionCode, minimumVersionCode, revokedVersions)) {
        status = Status2.ForceUpdate;
        Log.d("UpdateHelper", "ForceUpdate");
      } else if (isAllowedVersion(newestVersionCode, minimumVersionCode, revokedVersions)) {
        status = Status2.UpdateAvailable;
        Log.d("UpdateHelper", "UpdateAvailable");
      } else {
        status = Status2.ForceUpdate;
        Log.d("UpdateHelper", "ForceUpdate");
      }
    }
    return status;
  }

  protected boolean isANewerB(int versionCodeA, int versionCodeB) {
    return (versionCodeA > versionCodeB);
  }

  protected boolean isAllowedVersion(int versionCode, int minimumVersionCode, JSONArray revoked) {
    return (!isRevoked(versionCode, revoked) && isMinimum(versionCode, minimumVersionCode));
  }

  protected boolean isMinimum(int versionCode, int minimumVersionCode) {
    return versionCode >= minimumVersionCode;
  }

  /**
   * Entries go through extractVersionCode, so an unparsable entry becomes 0 and matches only code
   * 0.
   */
  protected boolean isRevoked(int versionCode, JSONArray revoked) {
    Log.d("UpdateHelper", String.valueOf(versionCode));
    try {
      for (int i = 0; i < revoked.length(); i++) {
        String revokedVersion = revoked.getString(i);
        if (versionCode == extractVersionCode(revokedVersion)) {
          return true;
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Log.d("UpdateHelper", e.getMessage());
    }
    return false;
  }

  protected void kickCallback(Status2 status) {
    kickCallback(status, null);
  }

  @SuppressWarnings("JavadocReference")
  protected void kickCallback(Status2 status, Integer versionCode) {
    switch (status) {
      case ForceUpdate:
        if (callback != null)
          callback.onForceUpdate();
        break;
      case UpdateAvailable:
        // nowIsTheTime is checked first. updatedLatestRelease, which also caches versionCode, runs
        // only when the reminder time has not passed and a code was given. If both are false, no
        // callback runs at all.
        if (nowIsTheTime(context) || (versionCode != null && updatedLatestRelease(context, versionCode))) {
          if (callback != null)
            callback.onUpdateAvailable();
        }
        break;
      case None:
      default:
        if (callback != null)
          callback.onNoUpdate();

    }
  }

  public enum Status2 {
    None,
    UpdateAvailable,
    ForceUpdate,
  }

  public interface UpdateCallback {
    void onNoUpdate();

    void onUpdateAvailable();

    void onForceUpdate();
  }
}
