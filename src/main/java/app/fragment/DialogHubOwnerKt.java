/*
 * Static dialog helpers for a DialogOwner. Creation first asks the superclass and otherwise falls
 * back to the owner's dialog hub, and preparation runs the superclass step before the hub's.
 */
package app.fragment;

import android.app.Dialog;

import o3.DialogHubOwner;

import scala.Option$;

public abstract class DialogHubOwnerKt {
    public static void initDialogOwner(DialogOwner dialogOwner) {
    }

    public static Dialog onCreateDialogHub(DialogOwner dialogOwner, int i) {
        // Option.apply turns a null from the superclass into None, so DialogSupplier builds a
        // dialog from the hub only in that case.
        return Option$.MODULE$.apply(dialogOwner.jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onCreateDialog(i)).getOrElse(new DialogSupplier(dialogOwner, i));
    }

    public static void onPrepareDialogHub(DialogOwner dialogOwner, int i, Dialog dialog) {
        dialogOwner.jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onPrepareDialog(i, dialog);
        ((DialogHubOwner) dialogOwner).getDialogHub().prepareDialog(i, dialog);
    }
}
