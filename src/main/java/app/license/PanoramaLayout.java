/*
 * Hosts the panorama GL view in a full-screen frame and forwards model, camera, gyro, eye-mode and
 * touch calls to it. The most recently constructed layout is kept in a static field so that static
 * getters can read the live view's field of view and angles; detaching clears it. On attach it
 * runs the license check and places a covering layer over the panorama: transparent when the
 * license allows the loaded models, an image otherwise.
 */
package app.license;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import log.LayoutIds;
import playback.ModelSpec;
import playback.PlaybackSession;
import sync.SyncDevice;

public class PanoramaLayout extends FrameLayout
{
    /**
     * The most recently constructed layout. Static getters read through it and return placeholder
     * values while it is null.
     */
    private static PanoramaLayout current;
    /**
     * Set once a YuvVideoRect is added. It is read only on attach, so models added afterwards do
     * not change which layer is chosen.
     */
    private boolean hasSpecialModel;
    private Context context;
    private LicenseAuthenticator platform;
    private PanoramaView panorama;
    protected float[] savedAngles;
    
    public PanoramaLayout(final Context context) {
        super(context);
        this.hasSpecialModel = false;
        this.context = context;
        PanoramaLayout.current = this;
        this.panorama = new PanoramaView(context);
    }
    
    public static float[] getFov() {
        final float[] array = new float[2];
        if (PanoramaLayout.current == null) {
            array[0] = -1.0f;
            array[1] = -1.0f;
            return array;
        }
        // Returns the horizontal and vertical field of view: a fov of 90 with ratio 1.5 gives {90,
        // 60}.
        array[1] = (array[0] = PanoramaLayout.current.panorama.getFov()) / PanoramaLayout.current.panorama.getRatio();
        return array;
    }
    
    /**
     * Returns yaw, pitch and roll in degrees. When no layout exists, the NullPointerException is
     * caught and all three are zero.
     */
    public static float[] getViewInfo() {
        final float[] array = new float[3];
        try {
            array[0] = PanoramaLayout.current.panorama.getTheta();
            array[1] = PanoramaLayout.current.panorama.getPhi();
            array[2] = PanoramaLayout.current.panorama.getAlfa();
        }
        catch (NullPointerException ex) {
            array[2] = (array[1] = (array[0] = 0.0f));
        }
        return array;
    }
    
    public static void setFov(final float fov) {
        if (PanoramaLayout.current != null) {
            PanoramaLayout.current.panorama.setFov(fov);
        }
    }
    
    public void addModel(final SceneNode model) {
        if (model instanceof YuvVideoRect) {
            this.hasSpecialModel = true;
        }
        this.panorama.addModel(model);
    }
    
    /**
     * Overwrites the spec's position with the origin before building the node. Any node built is
     * added to the scene, but null is returned unless the node is a PlayerScene.
     */
    public PlayerScene createModel(final ModelSpec spec) {
        spec.position = new float[] { 0.0f, 0.0f, 0.0f };
        final SceneNode model = PlayerScene.create(this.context, spec);
        this.addModel(model);
        if (model instanceof PlayerScene) {
            return (PlayerScene)model;
        }
        return null;
    }
    
    public boolean isVrMode() {
        return this.panorama.isVrMode();
    }
    
    public void removeModel(final SceneNode model) {
        this.panorama.removeModel(model);
    }
    
    /** Turns the view back to the front; with gyro on, the current head direction becomes the front. */
    public void recenter(final boolean gyro) {
        this.panorama.recenter(gyro);
    }

    public void setGyroEnabled(final boolean gyroEnabled) {
        this.panorama.setGyroEnabled(gyroEnabled);
    }
    
    /**
     * Stores yaw, pitch and roll converted from degrees to radians, so a yaw of 90 is saved as
     * about 1.5708. getViewInfo is called once for each axis.
     */
    public void saveCameraAngle() {
        this.savedAngles = new float[3];
        this.savedAngles[0] = (float)Math.toRadians(getViewInfo()[0]);
        this.savedAngles[1] = (float)Math.toRadians(getViewInfo()[1]);
        this.savedAngles[2] = (float)Math.toRadians(getViewInfo()[2]);
    }
    
    public float[] getCameraPos() {
        return this.panorama.getCameraPos();
    }
    
    public int getEyeMode() {
        return this.panorama.getEyeMode();
    }
    
    /**
     * Returns the saved array itself, or zeros before any save.
     */
    public float[] getSavedCameraAngle() {
        if (this.savedAngles != null) {
            return this.savedAngles;
        }
        return new float[] { 0.0f, 0.0f, 0.0f };
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        (this.platform = new LicenseAuthenticator(this.context)).authenticate();
        this.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // init sets the GL renderer before the surface view is added to the window, which
        // GLSurfaceView requires.
        this.panorama.init();
        this.addView(this.panorama);
        View imageView;
        // A transparent layer when licensed, otherwise a full-size image covers the view
        if (this.platform.isLicenseValid() && (!this.hasSpecialModel || this.platform.isPceAllowed())) {
            imageView = new RelativeLayout(this.context);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            imageView.setBackgroundColor(Color.parseColor("#00000000"));
        }
        else {
            imageView = new ImageView(this.getContext());
            ((ImageView)imageView).setImageResource(LayoutIds.overlayImage);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        }
        // Added last and raised to the front so it stays above the GL view.
        this.addView(imageView);
        this.bringChildToFront(imageView);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlaybackSession.release();
        // With the static reference cleared, getFov returns -1 values and getViewInfo returns
        // zeros.
        PanoramaLayout.current = null;
    }
    
    public void setEyeMode(final int eyeMode) {
        this.panorama.setEyeMode(eyeMode);
    }
    
    /**
     * Touches go to the panorama's listener chain instead of this frame's own listener, and the
     * panorama consumes every event.
     */
    @Override
    public void setOnTouchListener(final View.OnTouchListener touchListener) {
        this.panorama.setTouchListener(touchListener);
    }
    
    public void setSyncDevice(final SyncDevice syncDevice) {
        throw null;
    }
    
    public void setVrmode(final boolean vrmode) {
        if (this.panorama != null) {
            this.panorama.setVrmode(vrmode);
        }
    }
}
