/*
 * Wraps the Cast framework as a process-wide singleton that loads media onto a receiver, reads
 * back what is playing, and reports playback and session events. The constructor registers a
 * session listener that, on each session start or resume, opens a custom message channel and
 * attaches a progress listener and status callback to the remote media client. These feed the
 * cached position and duration and the static event listener. buildMediaInfo stores each loaded
 * item and its playback info in MediaRegistry under a random movieUUID carried in the custom data,
 * and getCurrentMediaItem and getCurrentPlaybackInfo use that key to find them again.
 */
package app.cast;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;

import castres.CastStrings;
import media.MediaRegistry;

import java.io.IOException;
import java.util.UUID;

import media.MediaItem;
import media.PlaybackInfo;

import org.json.JSONObject;

public class CastManager {
    /**
     * The last progress listener and status callback attached by attachSession, kept so the next
     * attach or the session end can remove them from the remote client.
     */
    private RemoteMediaClient.ProgressListener progressListener;
    private RemoteMediaClient.Callback mediaCallback;
    /**
     * Separate from the listener the constructor registers. Only this one is added and removed by
     * addSessionListener and removeSessionListener, and it starts as the no-op base class.
     */
    private SessionManagerListener<CastSession> sessionListener = new CastSessionListener();
    private ResultCallback<RemoteMediaClient.MediaChannelResult> resultCallback;
    /**
     * Null until a session starts or resumes, and sendMessage does nothing while it is null.
     */
    private CastMessageReceiver messageChannel = null;
    /**
     * Cached from the progress listener about once a second and zeroed by resetPosition.
     */
    private long position = 0;
    private long duration = 0;
    private static CastManager instance;
    /**
     * Static, so one listener receives events for every session; it starts as a no-op.
     */
    private static CastEventListener castListener = new NoEventListener();
    /**
     * Filled lazily by getSenderUuid.
     */
    private String senderUuid = null;

    /**
     * Runs once, from getInstance. No method of this class keeps or removes the anonymous listener
     * registered here.
     */
    private CastManager(Context context) {
        CastContext.getSharedInstance(context).getSessionManager().addSessionManagerListener(
                new CastSessionListener() {
                    private void updateProgress(long position, long duration) {
                        CastManager.this.position = position;
                        CastManager.this.duration = duration;
                    }

                    // Runs on every start and resume. Each call replaces the message channel and
                    // removes the previous progress listener and callback before adding fresh ones.
                    private void attachSession(CastSession castSession) {
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        // The channel is replaced before the client null check, so a session
                        // without a remote client still gets a message channel.
                        CastManager.this.messageChannel = new CastMessageReceiver();

                        // A registration failure is only logged; messageChannel stays set, so
                        // sendMessage still tries its namespace.
                        try {
                            castSession.setMessageReceivedCallbacks(CastManager.this.messageChannel.getNamespace(), CastManager.this.messageChannel);
                        }
                        catch (IOException e) {
                            Log.e("CastUtils", "Exception while creating channel", e);
                        }

                        if (remoteMediaClient == null) {
                            return;
                        }

                        // Removing the previous pair first keeps a resumed session from getting a
                        // second copy of each.
                        if (CastManager.this.progressListener != null) {
                            remoteMediaClient.removeProgressListener(CastManager.this.progressListener);
                        }

                        if (CastManager.this.mediaCallback != null) {
                            remoteMediaClient.unregisterCallback(CastManager.this.mediaCallback);
                        }

                        // The 1000 ms interval refreshes position and duration about once a second
                        // while media plays.
                        remoteMediaClient.addProgressListener(CastManager.this.progressListener = (position, duration) -> {
                            this.updateProgress(position, duration);
                        }, 1000);

                        remoteMediaClient.registerCallback(CastManager.this.mediaCallback = new RemoteMediaClient.Callback() {

                            // The idle reason seen on the previous status update, or 0 when the
                            // player was not idle.
                            private int lastIdleReason;

                            @Override
                            public void onStatusUpdated() {
                                // Example: updates IDLE/FINISHED, IDLE/FINISHED, PLAYING,
                                // IDLE/FINISHED fire onMediaFinished on the first and fourth only,
                                // because any non-idle update resets the stored reason to 0.
                                int idleReason = 0;

                                if (remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {

                                    switch (remoteMediaClient.getIdleReason()) {
                                        case MediaStatus.IDLE_REASON_FINISHED:
                                            // report a finished item only once
                                            if (lastIdleReason != MediaStatus.IDLE_REASON_FINISHED) {
                                                CastManager.castListener.onMediaFinished();
                                            }
                                            break;

                                        // Errors are reported on every idle-with-error update,
                                        // with no de-duplication.
                                        case MediaStatus.IDLE_REASON_ERROR:
                                            CastManager.castListener.onMediaError();
                                            break;
                                    }

                                    idleReason = remoteMediaClient.getIdleReason();
                                }

                                lastIdleReason = idleReason;
                            }
                        });
                    }

                    @Override
                    public void onSessionEnding(CastSession castSession) {
                        super.onSessionEnding(castSession);

                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                        if (remoteMediaClient == null) {
                            return;
                        }

                        // The one attached callback and listener are removed. The event listener's
                        // onSessionEnding is skipped when the session has no remote client.
                        remoteMediaClient.unregisterCallback(CastManager.this.mediaCallback);
                        remoteMediaClient.removeProgressListener(CastManager.this.progressListener);

                        CastManager.castListener.onSessionEnding();
                    }

                    @Override
                    public void onSessionResumed(CastSession session, boolean wasSuspended) {
                        super.onSessionResumed(session, wasSuspended);

                        attachSession(session);
                    }

                    @Override
                    public void onSessionStarted(CastSession session, String sessionId) {
                        super.onSessionStarted(session, sessionId);

                        attachSession(session);
                    }
                }, CastSession.class);
    }

    public static void setCastListener(CastEventListener listener) {
        castListener = listener;
    }

    /**
     * Lazily creates the singleton with MediaRegistry's instance as the Context, so the first call
     * also registers the session listener.
     */
    public static CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager(MediaRegistry.getInstance());
        }

        return instance;
    }

    /**
     * Builds the Cast MediaInfo for an item and records the item and its playback info in
     * MediaRegistry, so both can be recovered from the receiver's status.
     */
    private MediaInfo buildMediaInfo(final MediaItem mediaItem, PlaybackInfo playbackInfo) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, mediaItem.title);

        if (mediaItem.imageUrl != null && mediaItem.imageUrl.length() > 0) {
            mediaMetadata.addImage(new WebImage(Uri.parse(mediaItem.imageUrl), mediaItem.imageWidth, mediaItem.imageHeight));
        }

        if (mediaItem.thumbnailUrl != null && mediaItem.thumbnailUrl.length() > 0) {
            mediaMetadata.addImage(new WebImage(Uri.parse(mediaItem.thumbnailUrl), mediaItem.thumbnailWidth, mediaItem.thumbnailHeight));
        }

        // Ensures at least one image, so the rebuild path in getCurrentMediaItem finds a first
        // image when it reads this metadata back.
        if (mediaMetadata.getImages().size() == 0) {
            mediaMetadata.addImage(new WebImage(Uri.parse(""), 0, 0));
        }

        JSONObject customData = new JSONObject();

        // Any failure here is printed and swallowed. Keys already put stay, and a failure before
        // the registry calls leaves the item unregistered.
        try {
            customData.put("laURL", mediaItem.licenseUrl);
            customData.put("laCustomData", mediaItem.licenseCustomData);

            // Other DRM UUIDs leave laType out, and getCurrentMediaItem reads that back as
            // UUID_NIL.
            if (mediaItem.drmUuid.equals(C.WIDEVINE_UUID)) {
                customData.put("laType", "widevine");
            }
            else if (mediaItem.drmUuid.equals(C.PLAYREADY_UUID)) {
                customData.put("laType", "playready");
            }

            // senderUUID is sent only with onCloseUrl, so getCurrentMediaItem restores the close
            // URL only on the install that loaded the item.
            if (mediaItem.onCloseUrl != null && !mediaItem.onCloseUrl.isEmpty()) {
                customData.put("onCloseUrl", mediaItem.onCloseUrl);
                customData.put("senderUUID", getSenderUuid());
            }

            // A fresh key is made on every call, so loading the same item twice creates two
            // registry entries.
            String movieUuid = UUID.randomUUID().toString();
            MediaRegistry.getInstance().putMediaItem(movieUuid, mediaItem);
            customData.put("movieUUID", movieUuid);
            MediaRegistry.getInstance().putPlaybackInfo(movieUuid, playbackInfo);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        String contentType = mediaItem.contentType;

        // stream types: 0 DASH, 1 SmoothStreaming, 2 HLS, 4 progressive
        if (contentType == null || contentType.isEmpty()) {
            if (mediaItem.streamType == 2) {
                contentType = "application/vnd.apple.mpegurl";
            }
            else if (mediaItem.streamType == 1) {
                contentType = "application/vnd.ms-sstr+xml";
            }
            else if (mediaItem.streamType == 4) {
                contentType = "video/mp4";
            }
            else {
                contentType = "application/dash+xml";
            }
        }

        // The item URL becomes the content id, which getCurrentMediaItem reads back as the url.
        return new MediaInfo.Builder(mediaItem.url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType(contentType)
                .setMetadata(mediaMetadata)
                .setCustomData(customData)
                .build();
    }

    private RemoteMediaClient getRemoteClient() {
        CastSession castSession = getCurrentSession();
        return castSession != null ? castSession.getRemoteMediaClient() : null;
    }

    /**
     * Reads a per-install sender id from SharedPreferences named after the package. When none is
     * stored, it creates and saves a random UUID, so the id stays the same across launches.
     */
    private String getSenderUuid() {
        if (this.senderUuid == null) {
            Context context = MediaRegistry.getInstance();
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

            this.senderUuid = prefs.getString("senderUUID", "");

            if (this.senderUuid.isEmpty()) {
                this.senderUuid = UUID.randomUUID().toString();
                prefs.edit().putString("senderUUID", this.senderUuid).apply();
            }
        }

        return this.senderUuid;
    }

    /**
     * Returns the builder without building it. setSingleTime limits the overlay to one showing,
     * and the caller must build and show it.
     */
    public static IntroductoryOverlay.Builder createIntroOverlay(Activity activity, MenuItem menuItem) {
        return new IntroductoryOverlay.Builder(activity, menuItem)
                .setTitleText(CastStrings.introOverlayTitle)
                .setSingleTime();
    }

    /**
     * Removes whatever sessionListener holds now, so replacing it with setSessionListener between
     * add and remove leaves the earlier listener registered.
     */
    public void removeSessionListener() {
        SessionManager sessionManager = getSessionManager();

        if (CastManager.this.sessionListener != null) {
            sessionManager.removeSessionManagerListener(CastManager.this.sessionListener, CastSession.class);
        }
    }

    /**
     * After this, getPosition returns 0 until the next progress tick, and getDuration returns 0
     * only while no remote client exists.
     */
    public void resetPosition() {
        position = 0;
        duration = 0;
    }

    /**
     * Does nothing when there is no session or channel; a failed send is only logged.
     */
    public void sendMessage(String message) {
        CastSession castSession = getCurrentSession();

        if (this.messageChannel != null && castSession != null) {
            Log.d("CastMessage", message);

            castSession
                    .sendMessage(this.messageChannel.getNamespace(), message)
                    .setResultCallback(new ResultCallback<Status>() {

                        String tag = "sendMessage";

                        @Override
                        public void onResult(Status status) {
                            if (!status.isSuccess()) {
                                Log.e(this.tag, "Sending message failed");
                            }
                        }
                    });
        }
    }

    public void setResultCallback(ResultCallback<RemoteMediaClient.MediaChannelResult> callback) {
        this.resultCallback = callback;
    }

    public void setSessionListener(CastSessionListener listener) {
        sessionListener = listener;
    }

    public void addSessionListener() {
        SessionManager sessionManager = getSessionManager();

        if (CastManager.this.sessionListener != null) {
            sessionManager.addSessionManagerListener(CastManager.this.sessionListener, CastSession.class);
        }
    }

    /**
     * Passing true asks the framework to stop casting on the receiver as well as end the session.
     */
    public void endSession() {
        SessionManager sessionManager = getSessionManager();
        sessionManager.endCurrentSession(true);
    }

    public CastContext getCastContext() {
        return CastContext.getSharedInstance(MediaRegistry.getInstance());
    }

    public CastSession getCurrentSession() {
        SessionManager sessionManager = getSessionManager();
        return sessionManager.getCurrentCastSession();
    }

    /**
     * Returns null at the first missing link (remote client, media info or custom data). Otherwise
     * it looks up the playback info stored under the movieUUID that buildMediaInfo put in the
     * custom data.
     */
    public PlaybackInfo getCurrentPlaybackInfo() {
        RemoteMediaClient remoteMediaClient = getRemoteClient();

        if (remoteMediaClient == null) {
            return null;
        }

        MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();

        if (mediaInfo == null) {
            return null;
        }

        JSONObject customData = mediaInfo.getCustomData();

        if (customData == null) {
            return null;
        }

        String movieUuid = customData.optString("movieUUID");
        return MediaRegistry.getInstance().getPlaybackInfo(movieUuid);
    }

    /**
     * Prefers the item registered by buildMediaInfo. When the registry has none for the movieUUID,
     * it rebuilds an item from the receiver's media info and custom data.
     */
    public MediaItem getCurrentMediaItem() {
        RemoteMediaClient remoteMediaClient = getRemoteClient();

        if (remoteMediaClient == null) {
            return null;
        }

        MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();

        if (mediaInfo == null) {
            return null;
        }

        MediaMetadata mediaMetadata = mediaInfo.getMetadata();
        JSONObject customData = mediaInfo.getCustomData();

        if (customData == null) {
            customData = new JSONObject();
        }

        String movieUuid = customData.optString("movieUUID");
        MediaItem mediaItem = MediaRegistry.getInstance().getMediaItem(movieUuid);

        if (mediaItem != null) {
            return mediaItem;
        }

        String contentType = mediaInfo.getContentType();

        // Content types not listed below keep 4, the progressive stream type, so video/mp4 maps
        // back to 4.
        int mediaType = 4;

        switch (contentType) {
            case "application/vnd.apple.mpegurl":
                mediaType = 2;
                break;

            case "application/vnd.ms-sstr+xml":
                mediaType = 1;
                break;

            case "application/dash+xml":
                mediaType = 0;
                break;
        }

        String title = mediaMetadata.getString(MediaMetadata.KEY_TITLE);
        String laUrl = customData.optString("laURL");
        String laCustomData = customData.optString("laCustomData");
        String laType = customData.optString("laType");
        String url = mediaInfo.getContentId();

        // Without a recognised laType the DRM scheme stays UUID_NIL.
        UUID laUUID = C.UUID_NIL;

        if (laType.equals("widevine")) {
            laUUID = C.WIDEVINE_UUID;
        }
        else if (laType.equals("playready")) {
            laUUID = C.PLAYREADY_UUID;
        }

        mediaItem = new MediaItem(title, laUrl, laCustomData, url, mediaType, laUUID, laUrl, url, mediaType, laUUID);

        // The thumbnail, onCloseUrl and content type are set only when the metadata carries at
        // least one image.
        if (!mediaMetadata.getImages().isEmpty()) {
            WebImage image = mediaMetadata.getImages().get(0);
            mediaItem.setImage(image.getUrl().toString(), image.getWidth(), image.getHeight());

            if (mediaMetadata.getImages().size() > 1) {
                WebImage thumb = mediaMetadata.getImages().get(1);
                mediaItem.setThumbnail(thumb.getUrl().toString(), thumb.getWidth(), thumb.getHeight());
            }

            String onCloseUrl = customData.optString("onCloseUrl");

            // The close URL is kept only when the stored sender id matches the one sent with the
            // item.
            if (!onCloseUrl.isEmpty() && customData.optString("senderUUID").equals(this.getSenderUuid())) {
                mediaItem.setOnCloseUrl(onCloseUrl);
            }

            mediaItem.setContentType(contentType);
        }

        return mediaItem;
    }

    /**
     * Returns the cached value from the progress listener, not a live query.
     */
    public long getPosition() {
        return this.position;
    }

    /**
     * With a remote client this is the live stream duration, with negative values clamped to 0.
     * Without one it is the last cached duration.
     */
    public long getDuration() {
        RemoteMediaClient remoteMediaClient = getRemoteClient();

        if (remoteMediaClient == null) {
            return this.duration;
        }

        return Math.max(remoteMediaClient.getStreamDuration(), 0);
    }

    public SessionManager getSessionManager() {
        return getCastContext().getSessionManager();
    }

    public boolean isSessionConnected() {
        Session session = getCurrentSession();
        return session != null && session.isConnected();
    }

    /**
     * True when there is no remote client, or when the player is idle because the item finished.
     * Idle for any other reason, such as an error, gives false.
     */
    public boolean isPlaybackIdle() {
        RemoteMediaClient remoteMediaClient = getRemoteClient();
        return remoteMediaClient == null || remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED;
    }

    /**
     * buildMediaInfo runs before the client check, so the item and its playback info are
     * registered under a new movieUUID even when nothing is loaded.
     */
    public void loadMedia(MediaItem mediaItem, long position, boolean autoplay, PlaybackInfo playbackInfo) {
        int startPosition = (int) position;
        MediaInfo mediaInfo = buildMediaInfo(mediaItem, playbackInfo);

        RemoteMediaClient remoteMediaClient = getRemoteClient();

        if (remoteMediaClient == null) {
            return;
        }

        // The load result goes to the callback last set with setResultCallback.
        remoteMediaClient.load(mediaInfo, new MediaLoadOptions.Builder()
                .setAutoplay(autoplay)
                .setPlayPosition(startPosition)
                .build()).setResultCallback(this.resultCallback);
    }

    /** Until a listener is set, finish, error and ending events go nowhere. */
    private static final class NoEventListener implements CastEventListener {
        @Override public void onMediaError() { }
        @Override public void onMediaFinished() { }
        @Override public void onSessionEnding() { }
    }

    /**
     * Called from the status callback and the session-ending handler set up in the constructor.
     */
    public interface CastEventListener {
        void onMediaError();
        void onMediaFinished();
        void onSessionEnding();
    }
}
