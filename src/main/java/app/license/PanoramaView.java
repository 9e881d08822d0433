/*
 * GL surface that renders the panorama through a PanoRenderer and turns touch input into camera
 * changes. onTouch passes each event to a pinch detector, a single-finger TouchTracker and a tap
 * detector, then to an optional outside listener. Pinches change the field of view and suspend
 * dragging, drags turn yaw and pitch, and taps pass a touch point to the renderer. Most getters
 * and setters delegate to the renderer, and init must run before use because it creates the
 * detectors and sets the renderer.
 */
package app.license;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import log.Logger;
import playback.PanoSession;
import util.stub.Unsupported;

public class PanoramaView extends GLSurfaceView implements View.OnTouchListener
{
    private GestureDetector gestureDetector;
    protected ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener;
    private TouchTracker touchTracker;
    private View.OnTouchListener externalTouchListener;
    /**
     * Finger position at the last down or drag event; each drag turns the view by the change since
     * then.
     */
    private float lastX;
    private float lastY;
    private Context context;
    Unsupported disposable;
    private PanoSession panoHandle;
    PanoRenderer renderer;
    /**
     * Cleared when a pinch begins and set again when the tracked finger lifts, so dragging stays
     * off for the rest of a touch that included a pinch.
     */
    private boolean scrollEnabled;
    protected TouchCallback touchCallback;
    private ScaleGestureDetector scaleDetector;
    GestureDetector.OnGestureListener gestureListener;
    
    public PanoramaView(final Context context) {
        super(context);
        this.scrollEnabled = true;
        this.disposable = null;
        this.scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
                // Dividing by the scale factor narrows the field of view as the fingers spread: a
                // fov of 90 with factor 1.5 becomes 60.
                final float fov = PanoramaView.this.renderer.getFov() * 1.0f / scaleGestureDetector.getScaleFactor();
                // Values at or beyond 30 and 150 degrees are dropped, not clamped, so the previous
                // fov stays.
                if (fov > 30.0f && fov < 150.0f) {
                    PanoramaView.this.renderer.setFov(fov);
                }
                return true;
            }
            
            @Override
            public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
                PanoramaView.this.scrollEnabled = false;
                return super.onScaleBegin(scaleGestureDetector);
            }
            
            @Override
            public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
                super.onScaleEnd(scaleGestureDetector);
            }
        };
        this.touchCallback = new TouchCallback() {
            @Override
            void onDrag(final TouchTracker touchTracker) {
                if (PanoramaView.this.scrollEnabled) {
                    final float dx = touchTracker.getX() - PanoramaView.this.lastX;
                    final float dy = touchTracker.getY() - PanoramaView.this.lastY;
                    // Touch turns the camera only when the eye mode is not 3 and the renderer
                    // reports that it is not initialized.
                    if (PanoramaView.this.renderer.getEyeMode() != 3 && !PanoramaView.this.renderer.isInitialized()) {
                        final PanoRenderer renderer = PanoramaView.this.renderer;
                        // Each pixel of drag turns the view by a sixth of a unit: dragging 60
                        // pixels right lowers yaw by 10, and dragging 60 pixels down raises pitch
                        // by 10.
                        renderer.setYaw(renderer.getYaw() - dx / 6.0f);
                        final PanoRenderer renderer2 = PanoramaView.this.renderer;
                        renderer2.setPitch(renderer2.getPitch() + dy / 6.0f);
                    }
                    // The last position is updated even when the camera does not turn, so the next
                    // drag measures only new movement.
                    PanoramaView.this.lastX = touchTracker.getX();
                    PanoramaView.this.lastY = touchTracker.getY();
                }
            }
            
            @Override
            void onDown(final TouchTracker touchTracker) {
                PanoramaView.this.lastX = touchTracker.getX();
                PanoramaView.this.lastY = touchTracker.getY();
            }
            
            @Override
            void onUp(final TouchTracker touchTracker) {
                PanoramaView.this.scrollEnabled = true;
            }
        };
        this.gestureListener = new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(final MotionEvent motionEvent) {
                return false;
            }
            
            @Override
            public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
                return false;
            }
            
            @Override
            public void onLongPress(final MotionEvent motionEvent) {
            }
            
            @Override
            public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
                return false;
            }
            
            @Override
            public void onShowPress(final MotionEvent motionEvent) {
            }
            
            @Override
            public boolean onSingleTapUp(final MotionEvent motionEvent) {
                Logger.log("onSingleTapUp");
                // A tap hands its screen coordinates to the renderer.
                PanoramaView.this.renderer.setTouchOffset(motionEvent.getX(), motionEvent.getY());
                return false;
            }
        };
        this.context = context;
        this.renderer = new PanoRenderer(context);
    }
    
    /**
     * Screen diagonal in inches, computed from pixel counts over dpi: 1080 by 1920 pixels at 480
     * dpi on both axes gives 2.25 by 4 and a diagonal of about 4.59. The context must be an
     * Activity.
     */
    private float getInch() {
        final Display defaultDisplay = ((Activity)this.context).getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        final float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        final float height = displayMetrics.heightPixels / displayMetrics.ydpi;
        return (float)Math.sqrt(width * width + height * height);
    }
    
    public void addModel(final SceneNode model) {
        this.renderer.addObject(model);
    }
    
    public float getAlfa() {
        return this.renderer.getRollDegrees();
    }
    
    public float[] getCameraPos() {
        return this.renderer.getTranslation();
    }
    
    public int getEyeMode() {
        return this.renderer.getEyeMode();
    }
    
    public float getFov() {
        return this.renderer.getFov();
    }
    
    public float getPhi() {
        return this.renderer.getPitchDegrees();
    }
    
    public float getRatio() {
        // Aspect ratio that the layout uses to derive the vertical field of view.
        return this.renderer.aspect;
    }
    
    public float getTheta() {
        return this.renderer.getYawDegrees();
    }
    
    /**
     * Creates the touch detectors, registers this view as its own touch listener and starts the
     * pano session. It requests an OpenGL ES 2.0 context before setting the renderer, the order
     * GLSurfaceView requires.
     */
    public void init() {
        Logger.log("GLView init()");
        this.scaleDetector = new ScaleGestureDetector(this.context, this.scaleListener);
        this.touchTracker = new TouchTracker(this.touchCallback);
        this.gestureDetector = new GestureDetector(this.context, this.gestureListener);
        this.setOnTouchListener(this);
        (this.panoHandle = PanoSession.create(this.context, "PanoView")).start();
        this.setEGLContextClientVersion(2);
        this.setRenderer(this.renderer);
    }
    
    public boolean isVrMode() {
        return this.renderer.isStereo();
    }
    
    public void removeModel(final SceneNode model) {
        this.renderer.removeObject(model);
    }
    
    public void recenter(final boolean gyro) {
        this.renderer.recenter(gyro);
    }

    public void setGyroEnabled(final boolean enabled) {
        this.renderer.resetOrientation(enabled);
    }
    
    /**
     * Stops the session and frees renderer textures and controllers before the surface goes away,
     * and resets the shared SceneNode counter.
     */
    @Override
    protected void onDetachedFromWindow() {
        Logger.log("GLView onDetachedFromWindow:");
        this.panoHandle.stop();
        this.renderer.releaseTextures();
        SceneNode.resetCounter();
        this.renderer.releaseControllers();
        if (this.disposable != null) {
            this.disposable.throwUnsupported();
        }
        super.onDetachedFromWindow();
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The pinch detector sees each event first, so onScaleBegin can disable dragging before
        // the tracker reports the same move.
        this.scaleDetector.onTouchEvent(motionEvent);
        this.touchTracker.onTouchEvent(view, motionEvent);
        this.gestureDetector.onTouchEvent(motionEvent);
        if (this.externalTouchListener != null) {
            this.externalTouchListener.onTouch(view, motionEvent);
        }
        // Returning true consumes the event whatever the outside listener returns.
        return true;
    }
    
    public void setEyeMode(final int viewMode) {
        this.renderer.setViewMode(viewMode);
    }
    
    public void setFov(final float fov) {
        this.renderer.setFov(fov);
    }
    
    public void setTouchListener(final View.OnTouchListener externalTouchListener) {
        this.externalTouchListener = externalTouchListener;
    }
    
    /**
     * Switching VR on or off also resets zoom to 1 and fit mode to 0.
     */
    public void setVrmode(final boolean stereo) {
        this.renderer.setStereo(stereo);
        this.renderer.setZoom(1.0f);
        this.renderer.setFitMode(0);
    }
}
