/*
 * Function object that createDialogDelegate in NavigationActivityKt passes to Tap together with a
 * fresh DialogHub. Applying it registers the dialog modules on the hub and returns Unit.
 */
package app.navigation;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import m2.DialogHub;

import metadata.DownloadStationFactory;

import o2.ContentRemover;

import app.dialog2.SharedDialogModule;

public final class InstallModulesFunction extends l_2 implements Serializable {
    public InstallModulesFunction(NavigationHost host) {
    }

    @Override
    public final Object apply_2(Object v1) {
        installModules((DialogHub) v1);
        return BoxedUnit.UNIT;
    }

    /**
     * Registers in this order: a new download station factory, a new ContentRemover, and the
     * SharedDialogModule singleton.
     */
    public final void installModules(DialogHub dialogHub) {
        // Two hubs set up this way each get their own factory and remover, but both share the same
        // SharedDialogModule object.
        dialogHub.register(new DownloadStationFactory());
        dialogHub.register(new ContentRemover());
        dialogHub.register(SharedDialogModule.MODULE$);
    }
}
