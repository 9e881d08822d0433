package app.navigation;

import android.os.Handler;

/**
 * A fragment that can post commands to its activity's command bus (the ActyCmd handler).
 */
public interface WindowHost {
    Handler getActyCmdHandler();
}
