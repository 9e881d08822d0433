/*
 * Stand-in for the panorama SDK's view session (playback.PanoSession), a closed part of the
 * jp.dalrezo panorama SDK that is not served. PanoramaView creates and starts one when its GL
 * view is set up; it only records whether it runs.
 */
package playback;

import android.content.Context;

public class PanoSession {
    private final String name;
    private boolean running;

    private PanoSession(String name) { this.name = name; }

    public static PanoSession create(Context context, String name) { return new PanoSession(name); }

    public void start() { running = true; }

    public void stop() { running = false; }

    public boolean isRunning() { return running; }
}
