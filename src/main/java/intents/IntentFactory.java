/*
 * Singleton, reached through MODULE$, that builds IntentWrapper objects. It makes either an
 * implicit intent from an action and a URI or an explicit intent for a component class in a given
 * context, and converts between Intent and IntentWrapper.
 */
package intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentFactory {
    public static IntentFactory MODULE$;

    private IntentFactory() {
        MODULE$ = this;
    }

    /**
     * The arguments are in the reverse of Intent's own order: the URI comes first here and the
     * action second.
     */
    public IntentWrapper createIntent(Uri uri, String action) {
        return wrap(new Intent(action, uri));
    }

    public IntentWrapper createExplicitIntent(Class<?> clazz, Context context) {
        return wrap(new Intent(context, clazz));
    }

    public String getViewAction() {
        return Intent.ACTION_VIEW;
    }

    public Intent unwrap(IntentWrapper intent) {
        return intent.getIntent();
    }

    public IntentWrapper wrap(Intent intent) {
        return new IntentWrapper(intent);
    }

    static {
        MODULE$ = new IntentFactory();
    }
}
