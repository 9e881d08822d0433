/*
 * Exercises the cast layer with the two shadows installed for every test. It covers the options
 * provider's settings, CastManager with no session, the launcher screen's cast button, the
 * expanded controller's session listener, and the heartbeat controller switching between local and
 * remote sessions. Registration is seen through the shadows' static listener lists, and private
 * fields are read by reflection.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import jp.co.ixnerex.cencplayerlib.castplayer.CastOptionsProvider;
import jp.co.ixnerex.cencplayerlib.castplayer.ExpandedControlActivity;
import jp.co.ixnerex.toaster.castplayer.CastApplicationHelper;
import jp.co.ixnerex.toaster.castplayer.CastDrawerActivity;
import media.MediaItem;
import media.MediaRegistry;
import player.HeartbeatController;

/**
 * Cast jobs with no Cast device: options, the manager's local path, the launcher's cast button, the expanded
 * controller (the Cast player on a library item: OfflineEngineTest), and the heartbeat following sessions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CastShadows.ShadowCastContext.class, CastShadows.ShadowSessionManager.class})
public class CastTest {

    @Test
    public void optionsNameTheReceiverAndTheExpandedController() {
        Context app = RuntimeEnvironment.getApplication();
        CastOptions options = new CastOptionsProvider().getCastOptions(app);
        // The receiver ID comes from a string resource, not a literal.
        assertEquals(app.getString(castres.CastStrings.receiverAppId), options.getReceiverApplicationId());
        assertEquals(ExpandedControlActivity.class.getName(), options.getCastMediaOptions().getExpandedControllerActivityClassName());
        // Both the expanded controller and the notification's target lead to
        // ExpandedControlActivity.
        assertEquals(ExpandedControlActivity.class.getName(), options.getCastMediaOptions().getNotificationOptions().getTargetActivityClassName());
        assertTrue(options.getEnableReconnectionService());
        // The media registry is the application object itself.
        assertSame(app, MediaRegistry.getInstance());
    }

    @Test
    public void managerWithoutSessionKeepsTheItemAndLoadsNothing() throws Exception {
        // getInstance registers a session listener with the shadowed manager; the check is a lower
        // bound since other objects may register too.
        CastManager manager = CastManager.getInstance();
        assertTrue(CastShadows.ShadowSessionManager.listeners.size() >= 1);
        assertFalse(manager.isSessionConnected());
        assertTrue(manager.isPlaybackIdle());

        MediaItem item = new MediaItem("Movie", "http://127.0.0.1/license", "", "http://127.0.0.1/movie.mpd", 0,
                com.google.android.exoplayer2.C.WIDEVINE_UUID, null, null, 0, null);
        // With no connected session nothing is loaded remotely, yet the item is still recorded in
        // MediaRegistry.
        manager.loadMedia(item, 30000, true, new media.PlaybackInfo());
        // mediaItems is private, so it is read by reflection; containsValue matches this exact
        // item.
        Field items = MediaRegistry.class.getDeclaredField("mediaItems");
        items.setAccessible(true);
        assertTrue(((Map<?, ?>) items.get(MediaRegistry.getInstance())).containsValue(item));
        assertNull(manager.getCurrentMediaItem());
        // Sending with no session must not throw.
        manager.sendMessage("seek,30");
        manager.endSession();
        // endSession forwards once to the shadowed endCurrentSession, whose counter proves the
        // call.
        assertEquals(1, CastShadows.ShadowSessionManager.endCalls);
    }

    @Test
    public void launcherIsTheDrawerScreenWithTheCastButtonFollowingCastState() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent resolves through the manifest, so this checks the declared launcher
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CastDrawerActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app instanceof CastApplicationHelper);
        // setup runs create, start and resume, so anything registered on resume is already in
        // place.
        ActivityController<CastDrawerActivity> c = Robolectric.buildActivity(CastDrawerActivity.class, launch).setup();
        CastDrawerActivity screen = c.get();
        assertEquals(5, ((android.widget.ListView) screen.findViewById(resources.R.id.drawer_list)).getCount());
        android.view.Menu menu = shadowOf(screen).getOptionsMenu();
        assertTrue(menu.findItem(castres.CastIds.mediaRouteMenuItem) != null);
        assertSame(CastManager.getInstance(), screen.mCastUtil());
        assertTrue(CastShadows.ShadowCastContext.stateListeners.contains(screen.mCastStateListener()));
        // Pausing must remove the same state listener that resume added.
        c.pause();
        assertFalse(CastShadows.ShadowCastContext.stateListeners.contains(screen.mCastStateListener()));
    }

    @Test
    public void expandedControllerOpensAndListensToSessionsWhileResumed() throws Exception {
        // The framework's controller needs the context's options (the app's provider) to open.
        ActivityController<ExpandedControlActivity> c = Robolectric.buildActivity(ExpandedControlActivity.class).setup();
        ExpandedControlActivity screen = c.get();
        // sessionListener is private; reflection reads the object the activity registered.
        Field listener = ExpandedControlActivity.class.getDeclaredField("sessionListener");
        listener.setAccessible(true);
        assertTrue(CastShadows.ShadowSessionManager.listeners.contains(listener.get(screen)));
        c.pause();
        assertFalse(CastShadows.ShadowSessionManager.listeners.contains(listener.get(screen)));
    }

    @Test
    public void heartbeatFollowsSessions() throws Exception {
        CastHeartbeatController heartbeat = CastHeartbeatController.getInstance(RuntimeEnvironment.getApplication());
        Field listenerField = CastHeartbeatController.class.getDeclaredField("sessionListener");
        listenerField.setAccessible(true);
        // The listener the heartbeat registered with the session manager at construction.
        CastSessionListener listener = (CastSessionListener) listenerField.get(heartbeat);
        assertTrue(CastShadows.ShadowSessionManager.listeners.contains(listener));
        // The field is declared on HeartbeatController, the superclass, so it is looked up there.
        Field type = HeartbeatController.class.getDeclaredField("sessionType");
        type.setAccessible(true);

        // allocate gives a CastSession without running its constructor, which needs the framework;
        // the session ID is any random string.
        listener.onSessionStarted(CastShadows.allocate(CastSession.class), UUID.randomUUID().toString());
        assertEquals(HeartbeatController.SessionType.REMOTE, type.get(heartbeat));
        // Ending the session with error code 0 switches the type back to LOCAL.
        listener.onSessionEnded(CastShadows.allocate(CastSession.class), 0);
        assertEquals(HeartbeatController.SessionType.LOCAL, type.get(heartbeat));
    }
}
