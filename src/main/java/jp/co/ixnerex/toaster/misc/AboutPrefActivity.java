/*
 * Shows the About preference screen, loaded from XML, and fills the version entry's summary with
 * the app's version name. onStart and onStop only notify ActivityTracking; the framework's own
 * onStart and onStop are reached solely through start and stop, the ActivityLifecycle methods.
 */
package jp.co.ixnerex.toaster.misc;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import analytics.ActivityLifecycle;
import analytics.ActivityTracking;

import app.core.AppInfoProvider;
import app.resources.PreferenceXmls;
import app.resources.ResourceIds;

import app.settings.SettingsActivity2;

public class AboutPrefActivity extends SettingsActivity2 implements ActivityLifecycle {

  public AboutPrefActivity() {
    // Registers with tracking in the constructor, before any lifecycle callback runs.
    ActivityTracking.onCreate(this);
  }

  private void showVersionSummary() {
    final AppInfoProvider infoProvider = new AppInfoProvider(this);
    final PreferenceScreen screen = getPreferenceScreen();
    final Preference preference = screen.findPreference(getString(ResourceIds.aboutVersionKey));
    // The summary resource is formatted with the version name as its argument.
    preference.setSummary(getString(ResourceIds.aboutVersionSummary, infoProvider.getVersionName()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(ResourceIds.aboutTitle);
    addPreferencesFromResource(PreferenceXmls.aboutPreferences);
    // Runs after the XML is added, because findPreference can only find the version key once those
    // preferences are on the screen.
    showVersionSummary();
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
}
