package o3;

/** The DialogHubOwner trait: an activity whose managed dialogs come from a hub. */
public interface DialogHubOwner {
    dialog.DialogRegistry getDialogHub();
}
