/*
 * Adapts a StationFactory to the managed-dialog hub: each dialog request asks the factory for a
 * station by its id.
 */
package dialoghub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/** The managed-dialog hub (m2.DialogHub) fed by a station factory. */
public class DialogHub extends m2.DialogHub {
    public DialogHub(Context context) {
        super(context);
    }

    public static DialogHub create(Activity activity, StationFactory factory) {
        DialogHub hub = new DialogHub(activity);
        hub.register(new Module() {
            @Override
            public Dialog createDialog(Context context, int id) {
                // An unknown id gives a null station and then a null dialog. prepareDialog does
                // nothing, so dialogs are built but never refreshed.
                Station station = factory.newStation(id);
                return station == null ? null : station.createDialog(context);
            }

            @Override
            public void prepareDialog(Context context, int id, Dialog dialog) {}
        });
        return hub;
    }
}
