package app.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.core.PreferenceHelper;
import app.resources.ResourceIds;

/**
 * The start-up information dialog: the storage-path dialog (FileChooser) when there is a storage
 * source, otherwise a welcome note whose "don't show again" button turns the start-up info
 * preference (pref_startup_info) off, so later starts skip it.
 */
public final class StartupDialog {
    public static final StartupDialog MODULE$ = new StartupDialog();

    private StartupDialog() {
    }

    public void show(boolean cancelable, final Activity activity) {
        if (activity.isFinishing()) return;
        // With a storage source, the start-up info is the storage-path dialog: the source's folders
        // (created if missing) where files go.
        scala.collection.Seq<app.core.Source> sources = app.core.VideoLoader.MODULE$.loadSources(activity);
        if (sources.nonEmpty()) {
            FileChooser.MODULE$.create(sources.head(), resources.R.string.startup_info_title, resources.R.string.startup_info_message,
                    (scala.collection.Seq) scala.collection.immutable.Nil$.MODULE$).show(activity.getFragmentManager(), "startup_info");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(resources.R.string.startup_info_title)
                .setMessage(resources.R.string.startup_info_message)
                .setCancelable(cancelable)
                .setPositiveButton(resources.R.string.ok_label, null)
                .setNegativeButton(resources.R.string.startup_info_hide, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceHelper.getSharedPreferences(activity).edit()
                                .putBoolean(activity.getString(ResourceIds.pref_startup_info), false).apply();
                    }
                })
                .show();
    }
}
