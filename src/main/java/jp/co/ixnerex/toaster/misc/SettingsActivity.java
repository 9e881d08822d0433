/*
 * Main settings screen. onCreate stacks several preference XML blocks in a fixed order, includes
 * the optional block only when a boolean resource allows it, and then runs screen setup and a
 * launcher sync. As in the laboratory screen, a lazily built SummaryUpdater keeps the summaries of
 * three list preferences current between onResume and onPause. Orientation handling lives in
 * ManagedOrientationSupport, which the constructor, onCreate and onDestroy call into. The mangled
 * methods at the end store and return the orientation listener and expose this activity's super
 * onCreate and onDestroy to that support code.
 */
package jp.co.ixnerex.toaster.misc;

import android.os.Bundle;
import android.preference.ListPreference;

import analytics.ActivityLifecycle;
import analytics.ActivityTracking;

import conversions.PreferenceConversions;

import scala.reflect.ManifestFactory$;

import app.core.VideoLoader;
import app.launcher.LauncherSync;
import app.resources.BoolResources;
import app.resources.PreferenceXmls;
import app.resources.ResourceIds;

import app.settings.SettingsActivity2;

import orientation.ManagedOrientationActivity;
import orientation.ManagedOrientationSupport;

import preference.ScreenSetup;

import scala.Predef$;

import summary.SummaryFormat;
import summary.SummaryUpdater;
import summary.SummaryUpdaters;

public class SettingsActivity extends SettingsActivity2 implements
    ActivityLifecycle, ManagedOrientationActivity {

  public SettingsActivity() {
    ActivityTracking.onCreate(this);
    // Called from the constructor, so orientation support is set up before any lifecycle callback.
    ManagedOrientationSupport.init(this);
  }

  private SummaryUpdater<ListPreference> preferenceHolder;
  private ManagedOrientationActivity.OrientationListener orientationListener;
  /**
   * Volatile for the same double-checked locking used in createPreferenceHolder: the flag is
   * written only after the holder is assigned.
   */
  private volatile boolean holderInitialized = false;

  private SummaryUpdater<ListPreference> getPreferenceHolder() {
    return holderInitialized ? preferenceHolder : createPreferenceHolder();
  }

  // creates the summary updater once, on first use
  private SummaryUpdater<ListPreference> createPreferenceHolder() {
    synchronized (this) {
      if (!holderInitialized) {
        // One updater covers all three list keys. Each summary is refreshed by updateAll and
        // followed while registered.
        preferenceHolder = SummaryUpdaters.MODULE$.<ListPreference>create(
          getPreferenceScreen(),
          Predef$.MODULE$.wrapIntArray(new int[]{
            ResourceIds.firstSettingsListKey,
            ResourceIds.secondSettingsListKey,
            ResourceIds.thirdSettingsListKey}),
          ManifestFactory$.MODULE$.classType(ListPreference.class),
          PreferenceConversions.MODULE$.defaultConversion(),
          SummaryFormat.MODULE$);
        holderInitialized = true;
      }
    }
    return preferenceHolder;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    VideoLoader.MODULE$.initialize(this);
    // This class never calls super.onCreate directly; the only path to it is the super$onCreate
    // bridge below, which the orientation support can call.
    ManagedOrientationSupport.onCreate(this, savedInstanceState);
    setTitle(ResourceIds.settingsTitle);
    addPreferencesFromResource(PreferenceXmls.settingsTopPreferences);
    addPreferencesFromResource(PreferenceXmls.settingsUpperPreferences);
    addPreferencesFromResource(PreferenceXmls.settingsMiddlePreferences);
    // Preferences are appended in call order, so the optional block, when shown, sits between the
    // middle and bottom blocks.
    if (getResources().getBoolean(BoolResources.showOptionalSettings)) {
      addPreferencesFromResource(PreferenceXmls.settingsOptionalPreferences);
    }
    addPreferencesFromResource(PreferenceXmls.settingsBottomPreferences);
    // Runs after every block has been added, so setup sees the complete screen.
    ScreenSetup.MODULE$.setUp(getPreferenceScreen());
    new LauncherSync(this).run();
  }

  @Override
  public void onDestroy() {
    // As with onCreate, super.onDestroy is reached only through the bridge method below.
    ManagedOrientationSupport.onDestroy(this);
  }

  @Override
  public void onPause() {
    getPreferenceHolder().unregister(getPreferenceScreen().getSharedPreferences());
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    getPreferenceHolder().updateAll();
    getPreferenceHolder().register(getPreferenceScreen().getSharedPreferences());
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
  public void start() { super.onStart(); }

  @Override
  public void stop() { super.onStop(); }

  @Override
  public ManagedOrientationActivity.OrientationListener jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener() {
    // Returns the listener stored by the setter at the end of the class; it stays null until that
    // setter is called.
    return orientationListener;
  }

  // below are needed by Scala Mixin

  @Override
  public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy() {
    super.onDestroy();
  }

  @Override
  public void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(ManagedOrientationActivity.OrientationListener p) {
    // The only place orientationListener is assigned.
    orientationListener = p;
  }
}
