package app.fragment;

import android.app.Dialog;

import java.io.Serializable;

import o3.DialogHubOwner;

import scala.runtime.AbstractFunction0;

public final class DialogSupplier extends AbstractFunction0<Dialog> implements Serializable {
    private final DialogOwner hubOwner;
    private final int index;

    public DialogSupplier(DialogOwner dialogOwner, int i) {
        this.hubOwner = dialogOwner;
        this.index = i;
    }

    @Override // AbstractFunction0
    public final Dialog apply() {
        // The dialog is built on demand from the owner's hub. The owner must also be a DialogHubOwner
        // or the cast fails.
        return ((DialogHubOwner) this.hubOwner).getDialogHub().createDialog(this.index);
    }
}
