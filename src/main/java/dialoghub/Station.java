package dialoghub;

import android.app.Dialog;
import android.content.Context;

/** One managed dialog of an activity, built when the activity asks for its id. */
public interface Station {
    Dialog createDialog(Context context);
}
