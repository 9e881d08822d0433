/*
 * Checks small intent helpers from Scala objects reached through MODULE$: a receiver built for one
 * action, dialog listeners, and a launcher or intent that tries to start a URL. Count is the
 * shared no-argument Scala function whose run count shows how often a helper invoked it.
 * Broadcasts are delivered only when the main looper idles, so each round of sends is followed by
 * an idle before counting.
 */
package intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

/** One receiver for many actions, dialog listeners, start intents and the try-start launcher. */
@RunWith(RobolectricTestRunner.class)
public class IntentsTest {
    /**
     * The one action the receiver under test is built for.
     */
    static final String ACTION = "jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED";

    /**
     * A Scala Function0 returning Unit, for the helpers that take a callback. runs starts at zero
     * for each instance.
     */
    static final class Count extends AbstractFunction0<BoxedUnit> {
        int runs;

        @Override
        public BoxedUnit apply() {
            runs++;
            return BoxedUnit.UNIT;
        }
    }

    @Test
    public void receiverRunsItsHandlerOnlyForItsActionWhileRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        Count count = new Count();
        UnitedBroadcastReceiver receiver = ReceiverFactory.MODULE$.createReceiver(ACTION, count);

        receiver.register(app);
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()));
        // This broadcast carries another action, so a count of one after idling shows the receiver
        // filters by action.
        app.sendBroadcast(new Intent("other.ACTION").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count.runs);

        // After unregister, the same broadcast leaves the count at one.
        receiver.unregister(app);
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count.runs);
    }

    @Test
    public void dialogListenersRunTheirAction() {
        Count count = new Count();
        // Both listeners run the callback with a null dialog, so one click and one cancel give two
        // runs.
        DialogListeners.MODULE$.clickListener(count).onClick(null, 1);
        DialogListeners.MODULE$.cancelListener(count).onCancel(null);
        assertEquals(2, count.runs);
    }

    @Test
    public void launcherAnswersFalseWhenNothingHandlesTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, a start needs a registered handler, so a VIEW intent nobody
        // handles cannot start and both helpers answer false.
        shadowOf(app).checkActivities(true);
        assertFalse(LauncherModule.MODULE$.createLauncher(activity).tryStartUrl("http://127.0.0.1/nothing"));
        IntentFactory intents = IntentFactory.MODULE$;
        assertFalse(intents.createIntent(Uri.parse("http://127.0.0.1/file.mp4"), intents.getViewAction()).tryStart(activity));

        // With checking off, any intent starts. tryStartUrl then answers true, and the started
        // intent is a VIEW with the URL as its data.
        shadowOf(app).checkActivities(false);
        assertTrue(LauncherModule.MODULE$.createLauncher(activity).tryStartUrl("http://127.0.0.1/page"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1/page", started.getDataString());
    }
}
