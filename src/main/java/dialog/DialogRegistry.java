package dialog;

import android.app.Dialog;

/**
 * The managed-dialog hub as its owners see it (DialogHubOwner's getDialogHub()): builds and
 * prepares the dialog for an id. app.locator.DialogHubLocator is this type
 * under another name; m2.DialogHub is the hub.
 */
public interface DialogRegistry {
    Dialog createDialog(int id);

    void prepareDialog(int id, Dialog dialog);
}
