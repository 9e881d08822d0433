/*
 * Base for the non-cancelable update dialogs, which fill their text from UpdateStrings resources
 * and send the user to an app store page. Subclasses supply createDialog, and onCreateDialog turns
 * cancelation off before calling it. ForceUpdateDialog offers only the store button.
 * RecommendationDialog also lets the user postpone the reminder by one or seven days through a
 * stored next-check time that UpdateHelper.nowIsTheTime reads.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

@SuppressWarnings("WeakerAccess")
public abstract class UpdateDialog extends DialogFragment {
  protected String getAppName() {
    return getString(UpdateStrings.appName);
  }

  /**
   * A configured store URL switches the label to customStoreLabel; with none, the default
   * storeLabel is used.
   */
  protected String getStoreLabel() {
    String storeUrl = getStoreUrl();
    int storeLabelId = UpdateStrings.storeLabel;
    if (!storeUrl.equals("")) {
      storeLabelId = UpdateStrings.customStoreLabel;
    }
    return getString(storeLabelId);
  }

  protected String getStoreUrl() {
    return getString(UpdateStrings.storeUrl);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Non-cancelable, so back or an outside touch can't close the dialog; only its buttons do.
    setCancelable(false);
    return createDialog();
  }
  
  protected abstract Dialog createDialog();
  
  protected void openStore(String storeUrl) {
    String url = storeUrl;
    // With no configured URL, the storeUrlFormat string is filled in with this app's package name.
    if (storeUrl.isEmpty()) {
      String packageName = getContext().getPackageName();
      url = getString(UpdateStrings.storeUrlFormat, packageName);
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    startActivity(intent);
  }

  public static class ForceUpdateDialog extends UpdateDialog {
    private void onUpdateClicked(DialogInterface dialog, int which) {
      openStore(getStoreUrl());
    }

    @Override
    protected Dialog createDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      ForceUpdateDialog self = this;
      builder.setTitle(UpdateStrings.forceUpdateTitle)
          .setMessage(getString(UpdateStrings.forceUpdateMessage, getAppName(), getStoreLabel()))
          .setPositiveButton(getString(UpdateStrings.forceUpdateButton, getStoreLabel()),
              (dialog, which) -> self.onUpdateClicked(dialog, which));
      // The single button is the only way for the user to close this dialog, and it opens the
      // store.
      return builder.create();
    }
  }

  public static class RecommendationDialog extends UpdateDialog {
    private void onUpdateClicked(DialogInterface dialog, int which) {
      openStore(getStoreUrl());
    }

    private void onRemindTomorrow(DialogInterface dialog, int which) {
      UpdateDialog.RecommendationDialog.snoozeUpdate(getContext(), 1);
    }

    private void onRemindWeek(DialogInterface dialog, int which) {
      UpdateDialog.RecommendationDialog.snoozeUpdate(getContext(), 7);
    }

    /**
     * Writes the current time plus daysLater, in epoch milliseconds, under the same preference
     * file and key that UpdateHelper.nowIsTheTime compares with the current time; for example,
     * daysLater 7 keeps nowIsTheTime false for the next seven days.
     */
    private static void snoozeUpdate(Context context, int daysLater) {
      String pref = context.getPackageName() + ".UPDATE_SUPPORT_PREF";
      Calendar tomorrow = Calendar.getInstance();
      tomorrow.add(Calendar.DATE, daysLater);
      Long snoozeTime = tomorrow.getTimeInMillis();

      prefs.PrefUtil.put(context, pref, context.getString(UpdateStrings.nextCheckTimeKey), snoozeTime);
    }

    @Override
    protected Dialog createDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      RecommendationDialog self = this;
      // The update button sets no snooze time.
      builder.setTitle(UpdateStrings.recommendTitle)
          .setMessage(getString(UpdateStrings.recommendMessage, getAppName(), getStoreLabel()))
          .setPositiveButton(getString(UpdateStrings.recommendUpdateButton, getStoreLabel()),
              (dialog, which) -> self.onUpdateClicked(dialog, which))
          .setNeutralButton(UpdateStrings.remindTomorrowButton,
              (dialog, which) -> self.onRemindTomorrow(dialog, which))
          .setNegativeButton(UpdateStrings.remindNextWeekButton,
              (dialog, which) -> self.onRemindWeek(dialog, which));
      return builder.create();
    }
  }
}
