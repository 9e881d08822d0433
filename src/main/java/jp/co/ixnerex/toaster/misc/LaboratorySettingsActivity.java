/*
 * Shows the laboratory preference screen and keeps the summary of its one list preference matching
 * the stored value. The SummaryUpdater is built lazily on first access, using double-checked
 * locking over a volatile flag. onResume refreshes the summaries and then starts listening to
 * shared preference changes; onPause stops listening, so updates happen only while the screen is
 * in the foreground.
 */
package jp.co.ixnerex.toaster.misc;

import android.os.Bundle;
import android.preference.ListPreference;

import conversions.PreferenceConversions;

import summary.SummaryFormat;
import summary.SummaryUpdater;
import summary.SummaryUpdaters;

import scala.reflect.ManifestFactory$;

import app.resources.PreferenceXmls;
import app.resources.ResourceIds;

import scala.Predef$;

import app.settings.SettingsActivity2;

public class LaboratorySettingsActivity extends SettingsActivity2 {

  private SummaryUpdater<ListPreference> preferenceHolder;
  /**
   * Volatile so that the unsynchronized check in getPreferenceHolder sees a true written by
   * another thread, together with the holder assigned before it.
   */
  private volatile boolean holderInitialized = false;

  // creates the summary updater once, on first use
  private SummaryUpdater<ListPreference> createPreferenceHolder() {
    synchronized (this) {
      if (!holderInitialized) {
        // Captures the screen at first use. onResume is the first caller, and it runs after
        // onCreate has added the XML.
        preferenceHolder = SummaryUpdaters.MODULE$.<ListPreference>create(
          getPreferenceScreen(),
          Predef$.MODULE$.wrapIntArray(new int[]{ResourceIds.laboratoryListKey}),
          ManifestFactory$.MODULE$.classType(ListPreference.class),
          PreferenceConversions.MODULE$.defaultConversion(),
          SummaryFormat.MODULE$);
        // Set only after the assignment, so any reader that sees true also gets a built updater.
        holderInitialized = true;
      }
    }
    return preferenceHolder;
  }

  public SummaryUpdater<ListPreference> getPreferenceHolder() {
    return holderInitialized ? preferenceHolder : createPreferenceHolder();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(PreferenceXmls.laboratoryPreferences);
  }

  @Override
  public void onPause() {
    getPreferenceHolder().unregister(getPreferenceScreen().getSharedPreferences());
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Summaries are refreshed before registering, so they show current values even for changes
    // made while paused.
    getPreferenceHolder().updateAll();
    getPreferenceHolder().register(getPreferenceScreen().getSharedPreferences());
  }

}
