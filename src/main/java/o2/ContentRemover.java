package o2;

import android.app.Dialog;
import android.content.Context;

/** Dialog module of content removal; like metadata.DownloadStationFactory it owns no dialog id. */
public class ContentRemover implements m2.DialogHub.Module {
    @Override
    public Dialog createDialog(Context context, int id) { return null; }

    @Override
    public void prepareDialog(Context context, int id, Dialog dialog) { }
}
