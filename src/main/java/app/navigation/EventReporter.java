package app.navigation;

import android.os.Handler;

/**
 * Posts a command with its payload to the window host's activity command bus.
 */
public class EventReporter {
    private final WindowHost host;

    public EventReporter(WindowHost host) {
        this.host = host;
    }

    /** False when the host has no command bus (detached). */
    public boolean report(NavigationEvent type, Object payload) {
        Handler handler = host.getActyCmdHandler();
        if (handler == null)
            return false;
        return handler.sendMessage(handler.obtainMessage(type.value(), payload));
    }
}
