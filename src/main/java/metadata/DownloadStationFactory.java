package metadata;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog module of the download station, registered on every main activity's hub. The project
 * shows no managed dialog by id (nothing calls showDialog), so it builds none.
 */
public class DownloadStationFactory implements m2.DialogHub.Module {
    @Override
    public Dialog createDialog(Context context, int id) { return null; }

    @Override
    public void prepareDialog(Context context, int id, Dialog dialog) { }
}
