/*
 * Player activity that plays DRM content from its launch intent and remembers where playback
 * stopped. onCreate parses the intent into intentParams and sets the first playback request.
 * onResume opens the content asynchronously with rights options taken from those params.
 * onContentOpened sets the title, applies any saved resume position and continues through the base
 * class. Positions are keyed by the resolved title in a lazily obtained ResumeStore: they are
 * saved on pause and reset to 0 on completion. Completion may launch a follow-up intent, then
 * either finishes or shows the controller; rights errors are shown as dialogs.
 */
package app.videoplayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileNotFoundException;

import jp.co.ixnerex.toaster.video.DrmRightsActivity;

import app.controller.FullScreenController;
import app.core.UrlHelper;
import app.details.SummaryText;
import app.drm.RightsTypes;
import app.launch.LaunchPolicy;
import app.logging.FragmentLogger;
import app.resources.ResourceIds;
import app.resume.ResumeStore;
import app.resume.ResumeStores;
import app.settings.DisplaySettings;
import app.webview.ErrorDialog;

import errors.ErrorCodeException;

public abstract class VideoPlayerActivity extends jp.co.ixnerex.drm.android.video.DrmPlayerActivity {
    private IntentParser.ParsedIntent intentParams;

    /**
     * Set by onError and not reset anywhere here; once it is true, completion skips the next
     * intent and finishes the Activity.
     */
    private boolean isErrorDetected;

    /**
     * Time of the last completion in milliseconds, 0 before any; saveProgress uses it to avoid
     * overwriting the position reset on completion.
     */
    private long lastCompletion;

    private final RightsTypes.RightsListener rightsSink;

    final FragmentLogger log;

    private ResumeStore storage;

    private String resolveTitle() {
        String title = getFacade().getTitle();
        // Falls back to a name derived from the content Uri when the metadata has no title. The
        // result is null when there is neither a title nor a Uri.
        return title == null ? uriDisplayName(getFacade().getUri()) : title;
    }

    private String uriDisplayName(Uri uri) {
        String desc;

        if (uri == null) {
            desc = null;
        } else {
            String desc1 = uri.getSchemeSpecificPart();

            // Uses the scheme-specific part only when the Uri has a non-empty authority and that
            // part is non-empty; otherwise it uses the full Uri string.
            if (!TextUtils.isEmpty(uri.getAuthority()) && !TextUtils.isEmpty(desc1))
                desc = desc1;
            else
                desc = uri.toString();
        }

        return desc;
    }

    private ResumeStore getBookmarkStore() {
        if (this.storage == null)
            this.storage = ResumeStores.obtain(getApplicationContext());

        return this.storage;
    }

    private void saveProgress(int position) {
        // Skips saving for 5000 ms after a completion, so the 0 written by onCompletion survives
        // the pause that follows it. A lastCompletion of 0 means no completion has happened yet.
        if ((this.lastCompletion == 0) || (5000L < System.currentTimeMillis() - this.lastCompletion)) {
            int duration = getPlayerView().getMediaPlayerControl().getDuration();
            // An unknown duration (0 or less) stores nothing.
            if (duration > 0) {
                // positions within the last 3 seconds are stored as 0
                int savePos = duration < 3000 + position ? 0 : position;
                // Example: a duration of 60000 and a position of 58000 give 61000 > 60000, so 0 is
                // saved. A position of 10000 gives 13000 < 60000, so 10000 is saved.
                getBookmarkStore().savePosition(resolveTitle(), savePos);
            }
        }
    }

    public abstract boolean usesCustomLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // With a custom layout the base onCreate is not called; initCustomLayout sets up the
        // helper and the window instead.
        if (!usesCustomLayout()) {
            super.onCreate(savedInstanceState);
        } else {
            initCustomLayout(savedInstanceState);
        }

        // onResume and onCompletion read intentParams, so it must be set here first.
        IntentParser.ParsedIntent params = new IntentParser.ParsedIntent(getIntent());
        this.intentParams = params;

        setPlaybackRequest(new jp.co.ixnerex.drm.android.video.PlaybackRequest(params.playbackSource, params.playbackStart));
    }


    private void initCustomLayout(Bundle savedInstanceState) {
        getActivityHelper().onCreate(savedInstanceState);

        // Window.FEATURE_ACTION_BAR_OVERLAY
        requestWindowFeature(9);

        // Content is set after requestWindowFeature because Android requires window features to be
        // requested before setContentView.
        setContentView(wrapContent(getPlayerFragment().getView()));

    }

    @Override
    protected void onPause() {

         this.log.debug("onPause()");

        ((FullScreenController)getMediaController()).setFullScreenMode(false);
        super.onPause();

        saveProgress(getPlaybackState().getPosition());

        getMediaController().hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getActivityHelper().onResume();

        boolean isFullScreen = new DisplaySettings(this).isFullScreen();
        ((FullScreenController)getMediaController()).setFullScreenMode(isFullScreen);

        this.log.debug("onResume(): calling getFacade().openAsync()");
        // Opens the content again on every resume. Rights are persistent when the intent asks for
        // it, and streaming is allowed. Offline playback follows a string resource parsed with
        // Boolean.valueOf, which is true only for "true" in any case.
        getFacade().openAsync(getIntent().getData(),
                RightsTypes.RightsOptions.DEFAULT.withPersistent(this.intentParams.persistentRights).withStreaming(true).withOffline(Boolean.valueOf(getString(ResourceIds.offlinePlayback))));
    }

    @Override
    protected void onStart() {
        super.onStart();

        this.log.debug("onStart()");
    }

    @Override
    protected void onStop() {
        this.log.debug("onStop()");

        getBookmarkStore().clearAll();
        
        super.onStop();
    }

    @Override
    protected RightsTypes.RightsListener getRightsListener() {
        return this.rightsSink;
    }
    
    @Override
    public void onContentOpened(Uri source) {
        // The metadata summary replaces the title unless the content is streamed and streaming
        // titles are disabled in the config. A null summary keeps the current title.
        if (!getFacade().isStreaming() || (UrlHelper.getConfig().isStreamingTitleEnabled())) {
            String titleOpt = new SummaryText(getFacade().getMetadata()).describeAll(getResources());
            if (titleOpt != null)
                setTitle(titleOpt);
        }

        // The lookup uses the same title key that saveProgress uses; only a positive saved
        // position replaces the request's start.
        int resumePos = getBookmarkStore().readInt(resolveTitle());
        if (resumePos > 0) {
            setPlaybackRequest(jp.co.ixnerex.drm.android.video.PlaybackRequest.withPosition(getPlaybackRequest(), resumePos));
        }

        super.onContentOpened(source);

        if ((this.intentParams.attachOnOpen)
            && !getFacade().isStreaming()) {
            getPlayerView().loadContent(getFacade().getContent(), true);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.isErrorDetected = true;

        return super.onError(mp, what, extra);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.log.debug("onCompletion(): mErrorDetected=" + this.isErrorDetected);
        // Recorded so that saveProgress ignores pauses in the next 5000 ms and the 0 saved below
        // stays.
        this.lastCompletion = System.currentTimeMillis();
        getBookmarkStore().savePosition(resolveTitle(), 0);

        // The next intent is launched only after error-free playback and when LaunchPolicy allows
        // it.
        if ((!this.isErrorDetected) && (this.intentParams.nextIntent != null)
                && (LaunchPolicy.canLaunch(this))) {
            startActivity(this.intentParams.nextIntent);
        }

        // An earlier error or a finishOnCompletion request ends the Activity; otherwise the
        // controller is shown with a timeout of 0.
        if ((this.isErrorDetected)
                || (this.intentParams.finishOnCompletion))
            finish();
        else
            getMediaController().show(0);
    }

    public VideoPlayerActivity() {
        this.log = FragmentLogger.forObject(this);

        this.isErrorDetected = false;
        this.lastCompletion = 0L;
        // Rights events go to DrmRightsSink, which getRightsListener hands to the base class.
        this.rightsSink = new DrmRightsSink(this, DrmRightsActivity.class);
    }

    /**
     * Turns rights errors into error dialogs: one dialog id for a missing file and another for an
     * error code, each showing the exception's message.
     */
    private static class ErrorDialogHandler extends jp.co.ixnerex.drm.android.video.PlayerErrorHandler {
        ErrorDialogHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void onFileNotFound(FileNotFoundException exception) {
            ErrorDialog dialog = new ErrorDialog(this.activity);
            dialog.create(4321015, exception.getMessage()).show();
        }

        @Override
        public void onErrorCode(ErrorCodeException exception) {
            ErrorDialog dialog = new ErrorDialog(this.activity);
            dialog.create(4321023, exception.getMessage()).show();
        }
    }

    class DrmRightsSink extends jp.co.ixnerex.drm.android.video.DrmPlayerActivity.RightsSink {
        DrmRightsSink(VideoPlayerActivity outer, Class type) {
            super(type);

        }

        @Override
        public void onError(Exception asCause) {
            // Logs the cause, then lets RightsTypes.ErrorDispatcher choose which
            // ErrorDialogHandler method shows the dialog.
            VideoPlayerActivity.this.log.error("Sink.onError", asCause);
            new RightsTypes.ErrorDispatcher(new ErrorDialogHandler(VideoPlayerActivity.this)).
                    dispatch(asCause);
        }
    }

}
