/*
 * Runs an app update check when the checkEnabledRes boolean resource allows it. The helper is
 * AppUpdateMain, built by reflection through its (Context, UpdateCallback) constructor. Its
 * checkAndUpdate result arrives through an anonymous UpdateCallback, which can show a force-update
 * or recommendation dialog fragment and then tells the optional UpdateListener that the check is
 * done.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import jp.co.ixnerex.cencplayerlib.appupdate.checker.AppUpdateMain;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UpdateChecker {
  // Throws NoSuchMethodException if AppUpdateMain has no public constructor with exactly these
  // parameter types.
  private static Constructor<? extends UpdateHelper> createHelper(Context context) throws NoSuchMethodException {
    Class<? extends UpdateHelper> helperClass = AppUpdateMain.class;
    return helperClass.getConstructor(Context.class, UpdateHelper.UpdateCallback.class);
  }

  public static synchronized boolean checkForceUpdate(final FragmentActivity activity, final UpdateListener listener) {
    Log.d("UpdateHelper", "checkForceUpdate");
    // showDialog is false here, so an available update only finishes the listener; a forced update
    // still shows its dialog.
    return runUpdateCheck(activity, listener, false);
  }

  private static boolean runUpdateCheck
      (final FragmentActivity activity, final UpdateListener listener,
          final boolean showDialog) {
    // When checks are disabled, the listener finishes at once and the method returns false;
    // otherwise it returns true after starting the check, even if building the helper threw.
    if (!activity.getResources().getBoolean(UpdateBoolRes.checkEnabledRes)) {
      if (listener != null) {
        listener.onFinished();
      }
      return false;
    }
    try {
      final Constructor<? extends UpdateHelper> constructor = createHelper(activity);
      constructor.newInstance(activity, new UpdateHelper.UpdateCallback() {
        @Override
        public void onNoUpdate() {
          if (listener != null) {
            listener.onFinished();
          }
        }
    
        @Override
        public void onUpdateAvailable() {
          if (showDialog) {
            try {
              if (false) {
                throw (IntentSender.SendIntentException) null;
              }
              showRecommendationDialog(activity);
            } catch (final IntentSender.SendIntentException e) {
              e.printStackTrace();
            }
          }
          if (listener != null) {
            listener.onFinished();
          }
        }
    
        @Override
        public void onForceUpdate() {
          try {
            if (false) {
              throw (IntentSender.SendIntentException) null;
            }
            // Here onFinished runs only from the catch branch, not after the dialog is shown.
            showForceUpdateDialog(activity);
          } catch (final IntentSender.SendIntentException e) {
            if (listener != null) {
              listener.onFinished();
            }
          }
        }
      }).checkAndUpdate(activity);
    } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
      // Reflection failures are printed and no callback follows, so the listener is not called.
      e.printStackTrace();
    }

    return true;
  }

  @SuppressWarnings("ConstantConditions")
  private static void showForceUpdateDialog(FragmentActivity activity) {
    FragmentManager manager = activity.getSupportFragmentManager();
    UpdateDialog.ForceUpdateDialog dialog = new UpdateDialog.ForceUpdateDialog();
    // The tag names this fragment in the activity's fragment manager.
    dialog.show(manager, "force_update");
  }

  @SuppressWarnings("ConstantConditions")
  private static void showRecommendationDialog(FragmentActivity activity) {
    FragmentManager manager = activity.getSupportFragmentManager();
    UpdateDialog.RecommendationDialog dialog = new UpdateDialog.RecommendationDialog();
    dialog.show(manager, "update_recommendation");
  }

  public interface UpdateListener {
    void onFinished();
  }
}
