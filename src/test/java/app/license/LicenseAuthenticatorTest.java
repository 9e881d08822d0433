/*
 * Checks that a licence check against a local server that refuses turns a new authenticator from
 * valid to invalid, and that a panorama layout then covers itself with an image. The server's host
 * is written into default shared preferences under "license_check_host" before the authenticator
 * is built and run.
 */
package app.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import licence.LicenceServer;

/** The licence check asks the (refusing) licence server, stays refused and the overlay shows. */
@RunWith(RobolectricTestRunner.class)
public class LicenseAuthenticatorTest {
    @Test(timeout = 20000)
    public void theRefusingServerMakesTheLicenceInvalid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LicenceServer server = LicenceServer.start(0)) {
            // commit() rather than apply() stores the host synchronously, so it is in place before
            // the authenticator exists.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("license_check_host", server.host()).commit();
            LicenseAuthenticator auth = new LicenseAuthenticator(app);
            // A new authenticator reports valid until a check has run, so the refusal is what
            // flips it.
            assertTrue(auth.isLicenseValid());
            auth.authenticate();
            assertFalse(auth.isLicenseValid());
            assertFalse(auth.isPceAllowed());
            // The query the server logged begins with OS code 2, then the package name, then a
            // uuid parameter.
            assertTrue(server.lastQuery().startsWith("app_os=2&app_code=" + app.getPackageName() + "&uuid="));

            // The panorama runs the check when attached; refused, a full-size image covers it.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PanoramaLayout layout = new PanoramaLayout(activity);
            activity.setContentView(layout);
            // Runs queued main-looper work so the check can finish and the overlay can be added
            // before the child list is read.
            ShadowLooper.idleMainLooper();
            // The overlay is the last child, so it is drawn above the panorama.
            assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof ImageView);
        }
    }
}
