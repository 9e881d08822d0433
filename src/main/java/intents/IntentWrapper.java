/*
 * Holds one Intent and starts it from a supplied Context; tryStart reports whether an activity was
 * found instead of throwing.
 */
package intents;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class IntentWrapper {
    private final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public void start(Context context) {
        context.startActivity(getIntent());
    }

    /**
     * Goes through start, so a subclass overriding start also changes tryStart. Only
     * ActivityNotFoundException maps to false.
     */
    public boolean tryStart(Context context) {
        boolean started;
        try {
            start(context);
            started = true;
        } catch (ActivityNotFoundException ignored) {
            started = false;
        }
        return started;
    }
}
