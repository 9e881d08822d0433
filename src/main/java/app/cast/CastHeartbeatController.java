/*
 * Tracks playback heartbeats for media that can move between a local player and a Google Cast
 * receiver, as a single shared instance. Building the instance adds a session listener to the
 * CastManager's session manager. When a Cast session starts or resumes, the session type becomes
 * REMOTE and a RemoteMediaClient callback turns receiver player-state changes into play, pause,
 * buffering and completion tracking calls. When the session ends, the remote tracking is finished
 * and the type returns to LOCAL. While REMOTE, position and duration come from CastManager;
 * otherwise they come from the inherited local player.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import player.HeartbeatController;

import media.MediaRegistry;

public class CastHeartbeatController extends HeartbeatController {

    /**
     * Created on the first getInstance call; the Context passed to any later call is ignored.
     */
    private static CastHeartbeatController instance;
    private final String logTag = "CastHeartbeatLogCTRL";

    /**
     * Last receiver player state acted on, so status updates that repeat it are skipped; it is
     * reset to UNKNOWN when a session ends so the next session's first state is always handled.
     */
    private int playerState = MediaStatus.PLAYER_STATE_UNKNOWN;

    // CAST PROPERTIES
    private CastManager castContext;
    /**
     * Kept so removeSessionListener can detach the same listener object that was added.
     */
    private CastSessionListener sessionListener;
    /**
     * Callback registered on the current session's RemoteMediaClient; also needed to unregister it
     * when the session ends or is replaced.
     */
    private RemoteMediaClient.Callback remoteCallback;

    public static CastHeartbeatController getInstance(Context context){
        if(instance == null){
            instance = new CastHeartbeatController(context);
        }
        return instance;
    }

    private CastHeartbeatController(Context context){
        super(context);
        setupSessionListener();
    }

    /**
     * The listener stays attached to the session manager from construction until
     * removeSessionListener is called.
     */
    private void setupSessionListener() {
        castContext = CastManager.getInstance();
        sessionListener = new CastSessionListener() {
            @Override
            public void onSessionEnding(CastSession castSession) {
                super.onSessionEnding(castSession);
                RemoteMediaClient client = castSession.getRemoteMediaClient();
                if (client == null)
                    return;

                // Unregistering while the session is still ending stops status updates from
                // reaching tracking after the session is gone.
                client.unregisterCallback(remoteCallback);
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                super.onSessionEnded(session, error);
                handleSessionEnded(error);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                super.onSessionResumed(session, wasSuspended);
                handleRemoteSession(session);
            }

            @Override
            public void onSessionStarted(CastSession castSession, String s) {
                super.onSessionStarted(castSession, s);
                handleRemoteSession(castSession);
            }

            private void handleSessionEnded(int error){
                // When MediaRegistry.externallyHandled is true, the completion and reset calls are
                // skipped, but playerState and the session type below are still reset.
                if (!MediaRegistry.externallyHandled) {
                    trackComplete(SessionType.REMOTE);
                    trackSessionEnd(SessionType.REMOTE);
                    resetTracking(SessionType.REMOTE);
                }

                playerState = MediaStatus.PLAYER_STATE_UNKNOWN;
                setSessionType(SessionType.LOCAL);
            }

            private void handleRemoteSession(CastSession castSession) {
                // The type is set before the client check, so even a session without a media
                // client makes position and duration read from CastManager.
                setSessionType(SessionType.REMOTE);
                RemoteMediaClient client = castSession.getRemoteMediaClient();
                if (client == null)
                    return;

                // A resumed session's client keeps the earlier callback, so it is unregistered
                // before the new one is kept in remoteCallback.
                if (remoteCallback != null)
                    client.unregisterCallback(remoteCallback);
                remoteCallback = new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        // Ad playback is tracked as a pause and recorded as paused in playerState.
                        if (client.isPlayingAd()){
                            trackPause();
                            playerState = MediaStatus.PLAYER_STATE_PAUSED;
                            return;
                        }
                        // Example: a PLAYING update that repeats PLAYING returns here without
                        // calling trackPlay again. After an ad has set playerState to PAUSED, the
                        // next PLAYING update differs and fires trackPlay.
                        if (playerState == client.getPlayerState())
                            return;

                        playerState = client.getPlayerState();
                        switch (playerState){
                            case MediaStatus.PLAYER_STATE_PLAYING:
                                // endBuffering runs before play or pause so that any interval
                                // opened by a BUFFERING update is closed first.
                                endBuffering();
                                trackPlay();
                                break;
                            case MediaStatus.PLAYER_STATE_PAUSED:
                                endBuffering();
                                trackPause();
                                break;
                            case MediaStatus.PLAYER_STATE_BUFFERING:
                                startBuffering();
                                break;
                            case MediaStatus.PLAYER_STATE_IDLE:
                                // If player ends reset heartbeat
                                if (client.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                                    // An IllegalStateException from these tracking calls is caught
                                    // and ignored, so the status callback returns normally.
                                    try {
                                        trackComplete(SessionType.REMOTE);
                                        trackSessionEnd(SessionType.REMOTE);
                                        resetTracking(SessionType.REMOTE);
                                    }catch (IllegalStateException ex){}
                                }else
                                    trackPause();
                                break;
                            default:
                                break;
                        }
                    }
                };

                client.registerCallback(remoteCallback);
            }
        };

        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
    }

    /**
     * Assigns the inherited field directly, without calling the base implementation.
     */
    @Override
    public void setSessionType(SessionType sessionType){
        this.sessionType = sessionType;
    }

    public void removeSessionListener(){
        if (castContext != null)
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
    }

    @Override
    protected long getCurrentPosition(){
        // In a REMOTE session, the position comes from CastManager. Otherwise it is 0 when no
        // local player is set.
        if(sessionType == SessionType.REMOTE){
            return castContext.getPosition();
        }
        else
        {
            return player != null ? player.getPosition() : 0;
        }
    }

    @Override
    protected long getDuration() {
        if(sessionType == SessionType.REMOTE){
            return castContext.getDuration();
        }
        else
        {
            // The local player's duration is cast to long, and 0 is returned when there is no
            // player.
            return player != null ? (long)player.getDuration() : 0;
        }
    }
}
