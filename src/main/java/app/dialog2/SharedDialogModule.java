package app.dialog2;

import android.app.Dialog;
import android.content.Context;

/** The shared dialog module registered last on each hub; it owns no dialog id. */
public class SharedDialogModule implements m2.DialogHub.Module {
    public static final SharedDialogModule MODULE$ = new SharedDialogModule();

    @Override
    public Dialog createDialog(Context context, int id) { return null; }

    @Override
    public void prepareDialog(Context context, int id, Dialog dialog) { }
}
