package app.navigation;

import android.os.Handler;

import app.main.ViewInfo;

/** Sends a command (what = the event's code, obj = the payload) to the main activity's handler. */
public class NavigationDispatcher {
    private final Object host;

    public NavigationDispatcher(Object host) {
        this.host = host;
    }

    public boolean dispatch(NavigationEvent event, Object payload) {
        if (!(host instanceof ViewInfo)) return false;
        Handler handler = ((ViewInfo) host).getActyCmdHandler();
        return handler.sendMessage(handler.obtainMessage(event.value(), payload));
    }
}
