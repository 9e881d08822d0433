package program;

import android.content.Context;

/**
 * The application's last start-up step. Its work is not known from the code (nothing reads a
 * result of it), so setup only remembers the application context.
 */
public final class ObjectProgram {
    private static Context context;

    private ObjectProgram() {
    }

    public static void setup(Context app) {
        context = app.getApplicationContext();
    }
}
