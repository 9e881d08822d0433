package m2;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity's managed-dialog hub (Activity.showDialog ids): modules registered in order; the
 * first module that knows an id builds its dialog, and every module may prepare it.
 */
public class DialogHub implements app.locator.DialogHubLocator {
    /** One source of managed dialogs. */
    public interface Module {
        Dialog createDialog(Context context, int id);

        void prepareDialog(Context context, int id, Dialog dialog);
    }

    private final Context context;
    private final List<Module> modules = new ArrayList<Module>();

    public DialogHub(Context context) {
        this.context = context;
    }

    public DialogHub register(Module module) {
        modules.add(module);
        return this;
    }

    @Override
    public Dialog createDialog(int id) {
        for (Module m : modules) {
            Dialog d = m.createDialog(context, id);
            if (d != null) return d;
        }
        return null;
    }

    @Override
    public void prepareDialog(int id, Dialog dialog) {
        for (Module m : modules) m.prepareDialog(context, id, dialog);
    }
}
