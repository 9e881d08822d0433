/*
 * Checks RightsTypes error handling. A session from createSession is opened on a loopback movie
 * URL, and its listener passes the error to an ErrorDispatcher, which calls onAcquireError only;
 * no licence URI or session callback arrives and nothing is acquired. Dispatching directly picks
 * the handler by exception type, and an unmatched type or null goes to onUnknownError. The calls
 * list records each callback in order for both tests.
 */
package app.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import errors.AcquireRightsException;
import errors.DcfHeaderException;
import errors.ErrorCodeException;
import errors.HdmiForbiddenException;
import errors.UnsupportedSchemeException2;

import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/** A rights session opened through RightsTypes is refused and the error dispatched by type. */
@RunWith(RobolectricTestRunner.class)
public class RightsTypesTest {
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback records only its tag, so the expected lists show which handler ran and in what
     * order.
     */
    private final RightsTypes.ErrorHandler handler = new RightsTypes.ErrorHandler() {
        public void onAcquireError(AcquireRightsException e) { calls.add("acquire"); }
        public void onProtocolError(UnsupportedSchemeException2 e) { calls.add("protocol"); }
        public void onUriSyntaxError(URISyntaxException e) { calls.add("syntax"); }
        public void onUnknownError(Exception e) { calls.add("unknown"); }
        public void onExpiredError(ErrorCodeException e) { calls.add("expired"); }
        public void onLicenseError(HdmiForbiddenException e) { calls.add("license"); }
        public void onFileNotFound(FileNotFoundException e) { calls.add("notFound"); }
        public void onRevokedError(DcfHeaderException e) { calls.add("revoked"); }
    };

    @Test
    public void openIsRefusedAndTheErrorGoesToTheAcquireHandler() {
        RightsTypes.ErrorDispatcher dispatcher = new RightsTypes.ErrorDispatcher(handler);
        RightsTypes.RightsSession session = RightsTypes.createSession(RuntimeEnvironment.getApplication(),
                new RightsTypes.RightsListener() {
                    public void onLicenseUri(Uri uri) { calls.add("granted"); }
                    public void onSession(RightsOptions info) { calls.add("session"); }
                    // The error goes through the dispatcher, so the test sees which typed handler
                    // it reached.
                    public void onError(Exception ex) { dispatcher.dispatch(ex); }
                });
        RightsTypes.RightsOptions options = RightsTypes.RightsOptions.DEFAULT.withStreaming(true);
        // withPersistent(true) on DEFAULT returns DEFAULT itself and not a new object.
        assertSame(RightsTypes.RightsOptions.DEFAULT, RightsTypes.RightsOptions.DEFAULT.withPersistent(true));
        session.open(Uri.parse("http://127.0.0.1/movie.wsdcf"), options);
        // Runs the looper so the listener callbacks posted to the main thread are delivered.
        ShadowLooper.idleMainLooper();

        // Only "acquire" is recorded; neither onLicenseUri nor onSession ran.
        assertEquals(List.of("acquire"), calls);
        assertFalse(session.isAcquired());
    }

    @Test
    public void dispatchPicksTheHandlerByExceptionType() {
        RightsTypes.ErrorDispatcher dispatcher = new RightsTypes.ErrorDispatcher(handler);
        dispatcher.dispatch(new FileNotFoundException());
        dispatcher.dispatch(new HdmiForbiddenException());
        dispatcher.dispatch(new IllegalStateException());
        // A null exception is passed to onUnknownError instead of throwing.
        dispatcher.dispatch(null);
        assertEquals(List.of("notFound", "license", "unknown", "unknown"), calls);
    }
}
