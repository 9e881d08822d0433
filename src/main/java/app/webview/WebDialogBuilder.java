package app.webview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the app's loading dialog: a spinner with a "Loading" line that the user cannot cancel.
 * The id names the dialog (4321001 is the VR screen's) and is kept as the content view's id.
 */
public final class WebDialogBuilder {
    private final Activity activity;

    public WebDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public Dialog build(int id) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setId(id);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(app.R.string.vr_loading);
        text.setPadding(pad, 0, 0, 0);
        content.addView(text);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        return dialog;
    }
}
