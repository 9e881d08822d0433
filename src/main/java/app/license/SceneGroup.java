package app.license;

import android.content.Context;
import android.graphics.Bitmap;

import app.network.Vector3;

/**
 * The viewer of the VR scene: projectTo() gives its gaze direction, which the renderer updates
 * every frame from the camera angles and which the gaze hit tests use. Built with a bitmap it is
 * also a panel floating in front of the viewer (the help image).
 */
public class SceneGroup extends TextureRect {
    private final float[] direction = {0f, 0f, -1f};

    public SceneGroup(Context context, Bitmap bitmap) {
        super(context, bitmap, new float[] {0f, 0f, -3000f}, bitmap == null ? 1f : 4000f,
                bitmap == null ? 1f : 4000f * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
    }

    /** Sets the gaze direction from the view angles in degrees (yaw about Y, pitch about X). */
    public void setViewAngles(float yawDegrees, float pitchDegrees) {
        double yaw = Math.toRadians(yawDegrees);
        double pitch = Math.toRadians(pitchDegrees);
        synchronized (direction) {
            direction[0] = (float) (-Math.sin(yaw) * Math.cos(pitch));
            direction[1] = (float) Math.sin(pitch);
            direction[2] = (float) (-Math.cos(yaw) * Math.cos(pitch));
        }
    }

    /** Writes the unit gaze direction into out. */
    public void projectTo(Vector3 out) {
        synchronized (direction) {
            out.x = direction[0];
            out.y = direction[1];
            out.z = direction[2];
        }
    }

    @Override
    public void activate() {
        alignToView();
        super.activate();
    }
}
