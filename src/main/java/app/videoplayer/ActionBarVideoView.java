/*
 * Video view that adds gesture handling, scale modes and a custom measure step to a base video
 * view. Each of these is delegated to a static helper (GestureHelper, ScaleHelper,
 * ImageViewMeasurer) that works on the view through the GestureVideoView interface. The helpers
 * are attached in the constructor. The view exposes state and bridge methods
 * (setMeasuredDimension2, onTouchEvent2) so the helpers can reach protected or overridden base
 * behavior. The video size comes from the MediaPlayer supplied by playerProvider, with (0, 0) as a
 * fallback. The gesture detector is built lazily once, under a lock.
 */
package app.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;

import java.io.Serializable;

import app.logging.FragmentLogger;
import app.video.gesture.GestureHelper;
import app.video.gesture.GestureVideoView;
import app.video.gesture.ImageViewMeasurer;
import app.video.gesture.ScaleHelper;
import app.video.gesture.ScaleHost;

import scala.Function1;
import scala.Option;
import scala.Option$;
import scala.PartialFunction;
import scala.Tuple2;
import scala.Tuple2$mcII$sp;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.util.control.Exception$;

public class ActionBarVideoView extends jp.co.ixnerex.drm.android.video.detail.BaseVideoView 
                                implements GestureVideoView {
    
    /**
     * Set to true in the constructor and final, so isFullscreen always returns true.
     */
    private final boolean enabled;

    private final DrawableResources<MediaPlayer> playerProvider;

    /**
     * Volatile, so a thread that reads true also sees the gestureDetector assigned before it in
     * ensureGestureDetector.
     */
    private volatile boolean gestureReady;

    private GestureDetector gestureDetector;

    private GestureDetector.SimpleOnGestureListener gestureListener;

    /**
     * Plain storage behind getScaleTypeValue and setScaleType; it holds whatever was last passed
     * to setScaleType.
     */
    private ScaleHost.ScaleType scaleType;

    public ActionBarVideoView(Context context, DrawableResources<MediaPlayer> playerProvider) {
        super(context);

        this.playerProvider = playerProvider;

        ImageViewMeasurer.attach(this);

        GestureHelper.attach(this);

        ScaleHelper.setup(this);
        
        // Logs the device manufacturer and model each time a view is constructed.
        FragmentLogger logger = FragmentLogger.forTag("MyVideoView", this);
        logger.info(new scala.collection.mutable.StringBuilder().append("MANUFACTURER: ").append(Build.MANUFACTURER).
                                            toString());        
        logger.info(new scala.collection.mutable.StringBuilder().append("MODEL: ").append(Build.MODEL).toString());

        this.enabled = true;
    }

    @Override
    public Tuple2<Object, Object> getImageSize() {
        Option<MediaPlayer> option;   
        final class DefaultVideoSize extends AbstractFunction0<Tuple2<Object, Object>> implements Serializable {

            public DefaultVideoSize(ActionBarVideoView outer) {}

            @Override
            public Tuple2<Object, Object> apply() {
                return new Tuple2$mcII$sp(0, 0);
            }
        }
        
        // A null result from the provider becomes None. Both that case and a failed size read fall
        // back to DefaultVideoSize; for example, no player yields (0, 0).
        option = Option$.MODULE$.apply(this.playerProvider.current().get());
        Function1 svf = new VideoSizeProvider(this);
        return (Tuple2<Object, Object>) option.flatMap(svf).getOrElse(new DefaultVideoSize(this));
    }

    @Override
    public boolean isFullscreen() {
        boolean result;

        if (this.enabled) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setGesturesEnabled(boolean toggle) {
    }

    @Override
    public ScaleHost.ScaleType getScaleTypeValue() {
        return this.scaleType;
    }

    @Override
    public void setScaleType(ScaleHost.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void toggleScale() {
        ScaleHelper.refreshScaleType(this);
    }

    @Override
    public ScaleHost.ScaleType getScaleType() {
        return ScaleHelper.getScaleTypeOf(this);
    }

    @Override
    public PartialFunction<Object, BoxedUnit> getEventStream() {
        return ScaleHelper.observeScaleType(this);
    }

    @Override
    public GestureDetector.SimpleOnGestureListener getGestureListener() {
        return this.gestureListener;
    }

    @Override
    public void setGestureListener(GestureDetector.SimpleOnGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public GestureDetector getGestureDetector() {
        // The fast path skips the lock once the volatile flag is set; otherwise
        // ensureGestureDetector builds the detector.
        return this.gestureReady ? this.gestureDetector : ensureGestureDetector();
    }

    private GestureDetector ensureGestureDetector() {
        // Rechecks the flag under the lock, so two racing threads create only one detector. The
        // detector is assigned before the flag, so the unlocked fast path never returns null.
        synchronized (this) {
            if (!this.gestureReady) {
                this.gestureDetector = GestureHelper.createGestureDetector(this);
                this.gestureReady = true;
            }
        }

        return this.gestureDetector;
    }

    @Override
    public void setMeasuredDimension2(int x, int y) {
        // Public bridge to View's protected setMeasuredDimension, which a helper in another
        // package cannot call directly.
        setMeasuredDimension(x, y);
    }

    @Override
    public void onMeasure(int e1, int e2) {
        // The base onMeasure is not called here, so the helper must set the measured size itself,
        // which it can do through setMeasuredDimension2.
        ImageViewMeasurer.onMeasure(this, e1, e2);
    }

    @Override
    public boolean onSingleTap(MotionEvent e) {
        return GestureHelper.handleTouchEvent(this, e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return GestureHelper.onTouch(this, event);
    }

    @Override
    public void prepareMenu(Menu menu) {
        ScaleHelper.updateMenu(this, menu);
    }

    @Override
    public boolean onTouchEvent2(MotionEvent event) {
        // Calls the superclass handler directly. Calling onTouchEvent here would route back into
        // GestureHelper.onTouch.
        return super.onTouchEvent(event);
    }

    public static final class VideoSizeProvider extends AbstractFunction1<MediaPlayer, Option<Tuple2<Object, Object>>> 
                                                implements Serializable {
        public VideoSizeProvider(ActionBarVideoView outer) {
        }

        @Override
        public final Option<Tuple2<Object, Object>> apply(MediaPlayer player) {
            // allCatch turns any exception thrown while reading the size into None, so
            // getImageSize falls back to (0, 0) instead of failing. The identity map passes the
            // pair through unchanged.
            return  Exception$.MODULE$.allCatch()
                             .opt(new MediaVideoSize(this, player))
                        .map(
                             new VideoSizeIdentity(this));
        }

        public static final class VideoSizeIdentity extends
                AbstractFunction1<Tuple2<Object, Object>, Tuple2<Object, Object>>
                implements Serializable {
            public VideoSizeIdentity(VideoSizeProvider outer) {
            }

            @Override
            public final Tuple2<Object, Object> apply(Tuple2<Object, Object> param) {
                return param;
            }
        }

        public static final class MediaVideoSize extends AbstractFunction0<Tuple2<Object, Object>> implements Serializable {

            private final MediaPlayer mediaPlayer;

            public MediaVideoSize(VideoSizeProvider outer, MediaPlayer player) {

                this.mediaPlayer = player;
            }

            @Override
            public final Tuple2<Object, Object> apply() {
                // The size is read only when allCatch evaluates this thunk, and it is stored in an
                // int-specialized pair.
                return new Tuple2$mcII$sp(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }
        }

    }
}
