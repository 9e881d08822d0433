/*
 * Builds the Cast framework objects once, lazily, from the app's manifest and its options
 * provider. The shadowed CastContext then returns fixed answers: no devices, no routes and the
 * stored options. The shadowed SessionManager reports no session. Listener add and remove calls
 * only edit public static lists, and endCurrentSession only bumps a counter, so tests can inspect
 * registration and teardown. allocate makes framework objects whose constructors cannot run here.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.SessionProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test shadows for the Cast framework's entry points: Robolectric has no Google Play services, whose
 * dynamite module CastContext loads. The shared context and its session manager stand in with no
 * device and no session; the context keeps the options of the app's own OptionsProvider (named in the
 * manifest, as the real one reads it); the listeners the app registers are kept so tests can see them.
 */
public final class CastShadows {
    private CastShadows() {
    }

    /**
     * Uses Unsafe.allocateInstance, so no constructor runs and every field keeps its default
     * value; reflection failures become IllegalStateException.
     */
    static <T> T allocate(Class<T> type) {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implements(CastContext.class)
    public static class ShadowCastContext {
        /**
         * These are set together on the first getSharedInstance call and then shared by every
         * caller; nothing here resets them.
         */
        static CastContext instance;
        static SessionManager sessionManager;
        static CastOptions options;
        public static final List<CastStateListener> stateListeners = new ArrayList<>();

        @Implementation
        protected static CastContext getSharedInstance(Context context) {
            // Lazy: the provider is read and instantiated once, and later calls with any context
            // get the same instance.
            if (instance == null) {
                try {
                    // Reads the provider class name from the application's manifest meta-data
                    // under the framework's own key.
                    String provider = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            android.content.pm.PackageManager.GET_META_DATA).metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
                    // The provider needs a public no-argument constructor; its options are built
                    // with the application context.
                    options = ((com.google.android.gms.cast.framework.OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance())
                            .getCastOptions(context.getApplicationContext());
                    // The no-op __constructor__ below replaces the real constructor body, so no
                    // framework setup runs.
                    instance = ReflectionHelpers.callConstructor(CastContext.class, ClassParameter.from(Context.class, context),
                            ClassParameter.from(CastOptions.class, options), ClassParameter.from(List.class, null));
                    // The real SessionManager constructor gets a null first argument; its listener
                    // and session methods are replaced below.
                    sessionManager = ReflectionHelpers.callConstructor(SessionManager.class,
                            ClassParameter.from(Class.forName("com.google.android.gms.cast.framework.zzt"), null),
                            ClassParameter.from(Context.class, context));
                } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return instance;
        }

        /**
         * Because this replaces the real body, fields the framework would set stay unset; options
         * and the session manager are served from the statics instead.
         */
        @Implementation
        protected void __constructor__(Context context, CastOptions options, List<SessionProvider> providers) {
        }

        @Implementation
        protected CastOptions getCastOptions() {
            return options;
        }

        @Implementation
        protected SessionManager getSessionManager() {
            return sessionManager;
        }

        /**
         * An empty selector, so media route buttons find no routes.
         */
        @Implementation
        protected androidx.mediarouter.media.MediaRouteSelector getMergedSelector() {
            return androidx.mediarouter.media.MediaRouteSelector.EMPTY;
        }

        @Implementation
        protected int getCastState() {
            return com.google.android.gms.cast.framework.CastState.NO_DEVICES_AVAILABLE;
        }

        @Implementation
        protected void addCastStateListener(CastStateListener listener) {
            // A plain list keeps duplicates, and remove drops only the first match.
            stateListeners.add(listener);
        }

        @Implementation
        protected void removeCastStateListener(CastStateListener listener) {
            stateListeners.remove(listener);
        }
    }

    @Implements(SessionManager.class)
    public static class ShadowSessionManager {
        public static final List<SessionManagerListener<?>> listeners = new ArrayList<>();
        /**
         * Counts endCurrentSession calls; it is not reset here, so an exact-count assertion relies
         * on the test's own starting state.
         */
        public static int endCalls;

        @Implementation
        protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            listeners.add(listener);
        }

        @Implementation
        protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            listeners.remove(listener);
        }

        @Implementation
        protected CastSession getCurrentCastSession() {
            // No cast session exists, so every caller sees null here and from getCurrentSession.
            return null;
        }

        @Implementation
        protected Session getCurrentSession() {
            return null;
        }

        @Implementation
        protected void endCurrentSession(boolean stopCasting) {
            endCalls++;
        }
    }
}
