package app.license;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.network.Vector3;

/**
 * Renderer of the panorama view. It keeps the scene nodes, the camera angles (from touch drags
 * or, with the gyro on, from the rotation-vector sensor), the field of view and the eye mode, and
 * each frame builds the view-projection matrix, creates textures for new nodes, runs the gaze
 * hit tests and draws every node (once, or once per eye in VR mode).
 */
public class PanoRenderer implements GLSurfaceView.Renderer, SensorEventListener {
    private static final float NEAR = 1f;
    private static final float FAR = 30000f;

    private final Context context;
    private final List<SceneNode> nodes = new CopyOnWriteArrayList<>();
    private final List<SceneNode> pending = new CopyOnWriteArrayList<>();
    private final SceneGroup camera;
    private final float[] projection = new float[16];
    private final float[] view = new float[16];
    private final float[] vp = new float[16];
    private final float[] translation = {0f, 0f, 0f};

    /** Width / height of the surface. */
    float aspect = 1f;
    private float fov = 90f;
    private volatile float yaw;
    private volatile float pitch;
    private volatile float roll;
    private float yawOffset;
    private volatile float sensorYaw;
    private boolean stereo;
    private int eyeMode = 1;
    private float zoom = 1f;
    private int fitMode;
    private volatile boolean gyroEnabled;
    private volatile boolean gyroReady;
    private SensorManager sensorManager;
    private volatile float[] touch;
    private int width, height;

    public PanoRenderer(Context context) {
        this.context = context;
        this.camera = new SceneGroup(context, null);
    }

    public void addObject(SceneNode node) {
        if (!nodes.contains(node)) {
            nodes.add(node);
            pending.add(node);
        }
    }

    public void removeObject(SceneNode node) {
        nodes.remove(node);
        pending.remove(node);
    }

    public List<SceneNode> getObjects() {
        return nodes;
    }

    public SceneGroup getCamera() {
        return camera;
    }

    public float getFov() { return fov; }

    public void setFov(float fov) { this.fov = fov; }

    public int getEyeMode() { return eyeMode; }

    /** 1 single view, 2 and 3 the two-eye layouts (GlShaderProgram stereo modes 1 and 2). */
    public void setViewMode(int mode) {
        this.eyeMode = mode;
        GlShaderProgram.stereoMode = Math.max(0, mode - 1);
    }

    /** True while the gyro drives the camera (drags then do not turn it). */
    public boolean isInitialized() { return gyroEnabled && gyroReady; }

    public float getYaw() { return yaw; }

    public void setYaw(float yaw) { this.yaw = GlUtilAngles.wrap(yaw); }

    public float getPitch() { return pitch; }

    public void setPitch(float pitch) { this.pitch = Math.max(-90f, Math.min(90f, pitch)); }

    public float getYawDegrees() { return yaw; }

    public float getPitchDegrees() { return pitch; }

    public float getRollDegrees() { return roll; }

    public float[] getTranslation() { return translation; }

    /** A tap at (x, y) in view pixels: handed to the scenes at the next frame. */
    public void setTouchOffset(float x, float y) {
        touch = new float[] {x, y};
    }

    public boolean isStereo() { return stereo; }

    public void setStereo(boolean stereo) { this.stereo = stereo; }

    public void setZoom(float zoom) {
        this.zoom = zoom;
        GlShaderProgram.zoom = zoom;
    }

    public float getZoom() { return zoom; }

    public void setFitMode(int fitMode) { this.fitMode = fitMode; }

    public int getFitMode() { return fitMode; }

    /** Turns the gyro on or off; either way the current yaw becomes the reference. */
    public void resetOrientation(boolean gyro) {
        yawOffset = yaw + sensorYaw;
        gyroReady = false;
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            gyroEnabled = false;
            return;
        }
        sensorManager.unregisterListener(this);
        gyroEnabled = gyro;
        if (gyro) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public boolean isGyroEnabled() { return gyroEnabled; }

    /** Looks to the front again (yaw and pitch 0); with the gyro on it is restarted from there. */
    public void recenter(boolean gyro) {
        yaw = 0f;
        pitch = 0f;
        roll = 0f;
        yawOffset = gyro ? sensorYaw : 0f;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!gyroEnabled) {
            return;
        }
        float[] rotation = new float[16];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z, rotation);
        SensorManager.getOrientation(rotation, orientation);
        sensorYaw = (float) Math.toDegrees(orientation[0]);
        yaw = GlUtilAngles.wrap(yawOffset - sensorYaw);
        pitch = -(float) Math.toDegrees(orientation[1]);
        roll = (float) Math.toDegrees(orientation[2]);
        gyroReady = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Drops the GL textures of every node; they are made again when a surface comes back. */
    public void releaseTextures() {
        for (SceneNode node : nodes) {
            if (node instanceof TextureRect) ((TextureRect) node).releaseTexture();
            if (node instanceof TexturedSphere) ((TexturedSphere) node).releaseTexture();
            if (!pending.contains(node)) pending.add(node);
        }
    }

    /** Stops the sensor input. */
    public void releaseControllers() {
        gyroEnabled = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        for (SceneNode node : nodes) {
            if (!pending.contains(node)) pending.add(node);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        aspect = height == 0 ? 1f : (float) width / height;
        GlShaderProgram.setScreenSize(width, height);
        for (SceneNode node : nodes) {
            if (!pending.contains(node)) node.resize(width, height);
        }
    }

    /** Builds the camera for this frame and returns the view-projection matrix. */
    float[] updateCamera() {
        float viewAspect = stereo ? aspect / 2f : aspect;
        Matrix.perspectiveM(projection, 0, Math.max(1f, Math.min(170f, fov / zoom)), viewAspect, NEAR, FAR);
        float[] rx = new float[16];
        float[] ry = new float[16];
        float[] rz = new float[16];
        Matrix.setRotateM(rx, 0, -pitch, 1, 0, 0);
        Matrix.setRotateM(ry, 0, -yaw, 0, 1, 0);
        Matrix.setRotateM(rz, 0, -roll, 0, 0, 1);
        float[] tmp = new float[16];
        Matrix.multiplyMM(tmp, 0, rx, 0, ry, 0);
        Matrix.multiplyMM(view, 0, rz, 0, tmp, 0);
        Matrix.multiplyMM(vp, 0, projection, 0, view, 0);
        camera.setViewAngles(yaw, pitch);
        return vp;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        for (SceneNode node : pending) {
            pending.remove(node);
            node.createTexture();
            node.resize(width, height);
        }
        float[] matrix = updateCamera();
        float[] tap = touch;
        touch = null;
        if (tap != null && width > 0 && height > 0) {
            float x = 2f * tap[0] / width - 1f;
            float y = 1f - 2f * tap[1] / height;
            for (SceneNode node : nodes) {
                if (node instanceof VideoScene) ((VideoScene) node).handleTap(x, y);
            }
        }
        for (SceneNode node : nodes) {
            if (!node.isActive()) continue;
            node.draw(translation[0], translation[1], translation[2], 1f, stereo, 0, 1);
            if (node instanceof FocusSource && ((FocusSource) node).isReady()) {
                ((FocusSource) node).hitTest(camera);
            }
            node.render(stereo, matrix);
        }
    }

    /** The gaze direction of the current frame. */
    public Vector3 getGazeDirection() {
        Vector3 v = new Vector3(0, 0, 0);
        camera.projectTo(v);
        return v;
    }

    private static final class GlUtilAngles {
        static float wrap(float degrees) {
            float a = degrees % 360f;
            if (a > 180f) a -= 360f;
            if (a < -180f) a += 360f;
            return a;
        }
    }
}
