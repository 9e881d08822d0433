package app.dialog2;

import android.app.Dialog;
import android.content.Context;

/** The shared dialog module registered last on each hub; it owns no dialog id. */
public class Texturable implements m2.DialogHub.Module {
    public static final Texturable MODULE$ = new Texturable();

    @Override
    public Dialog createDialog(Context context, int id) { return null; }

    @Override
    public void prepareDialog(Context context, int id, Dialog dialog) { }
}
