package app.launcher;

import android.content.Context;
import android.content.Intent;

/** Launches the main activity class the tab mode chose, as a new task. */
public class TabLauncher {
    private final Class<?> activityClass;

    public TabLauncher(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<?> activityClass() {
        return activityClass;
    }

    public void launch(Context context) {
        context.startActivity(new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
