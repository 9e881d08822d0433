/*
 * Hooks an owner exposes so helpers can reach its superclass dialog creation and preparation.
 */
package app.fragment;

import android.app.Dialog;

public interface DialogOwner {
    Dialog jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onCreateDialog(int i);

    void jp$co$ixnerex$toolbox$scala$app$DialogHubOwnerActivity$$super$onPrepareDialog(int i, Dialog dialog);
}
