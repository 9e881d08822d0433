package render;

import android.content.Context;

/**
 * Per-frame view sync of one player: the players call update() about every 30 ms with the view
 * angles, field of view and position, and onStop/onRestart when playback stops or resumes.
 * It keeps the latest values for whoever draws the frame.
 */
public class Renderer {
    private final Context context;
    private final Object config;
    private int videoWidth, videoHeight;
    private final float[] view = new float[3];
    private final float[] fov = new float[2];
    private volatile long position = -1;
    private volatile boolean stopped;

    public Renderer(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public synchronized void update(float[] viewInfo, float[] fieldOfView, long pos) {
        if (viewInfo != null) System.arraycopy(viewInfo, 0, view, 0, Math.min(viewInfo.length, view.length));
        if (fieldOfView != null) System.arraycopy(fieldOfView, 0, fov, 0, Math.min(fieldOfView.length, fov.length));
        position = pos;
        stopped = false;
    }

    public void onStop(long pos) {
        position = pos;
        stopped = true;
    }

    public void onRestart(long pos) {
        position = pos;
        stopped = false;
    }

    public int getVideoWidth() { return videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public synchronized float[] getView() { return view.clone(); }
    public synchronized float[] getFov() { return fov.clone(); }
    public long getPosition() { return position; }
    public boolean isStopped() { return stopped; }
}
