/*
 * Static helpers for a media controller host. They route keys through BackKeyListener and keep the
 * ActionBar's visibility in step with the controller's. The host must also be a View, because its
 * context and the key listener calls rely on that cast.
 */
package app.videoplayer;

import android.view.KeyEvent;
import android.view.View;

public abstract class PlayerKeyDelegate {
    public static void setKeyListener(ActionBarPlayer.MediaControllerHost host) {
        host.setOnKeyListener(BackKeyListener.MODULE$);
    }

    public static boolean dispatchKey(ActionBarPlayer.MediaControllerHost host, KeyEvent event) {
        // The installed listener sees the key first; the controller's base dispatch runs only when
        // the listener does not consume the key.
        return host.onKeyListener().onKey((View)host, event.getKeyCode(), event) || host.superDispatchKeyEvent(event);
    }

    public static void hideControls(ActionBarPlayer.MediaControllerHost host) {
        host.superHide();
        ActionBarSupport.MODULE$.actionBarFor(((View)host).getContext())
                .foreach(new ActionBarHider(host));
    }

    public static void showControls(ActionBarPlayer.MediaControllerHost host, int timeout) {
        host.superShow(timeout);

        ActionBarSupport.MODULE$.actionBarFor(((View)host).getContext())
                .foreach(new ActionBarShower(host));

    }
}
