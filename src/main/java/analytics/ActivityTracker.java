/*
 * Defines the tracking contract for activity start and stop and for fragment screen views, plus a
 * default implementation backed by EasyTracker. DelegatingTracker is a tracker that forwards these
 * calls to another one, as GlobalTracker does. EasyActivityTracker passes activity start and stop
 * straight to the EasyTracker for that context. For a fragment, it resolves a screen name through
 * the TrackerRegistry resolver for the host's package and sends it with ViewTracker.
 */
package analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.analytics.tracking.android.EasyTracker;

import h6.l_2;
import scala.runtime.BoxedUnit;

import scala.Option$;

public interface ActivityTracker
{
    void activityStart(Activity activity);

    void activityStop(Activity activity);

    void sendScreenView(Fragment fragment);

    static public interface DelegatingTracker extends ActivityTracker
    {
        ActivityTracker getDelegate();
    }

    static public class EasyActivityTracker implements ActivityTracker
    {
        /**
         * Singleton instance, assigned by the constructor when the static initializer runs;
         * GlobalTracker reads it to pick its default delegate.
         */
        public static EasyActivityTracker MODULE$;

        static
        {
            new EasyActivityTracker();
        }

        public EasyActivityTracker()
        {
            MODULE$ = this;
        }

        public void activityStart(Activity activity)
        {
            EasyTracker.getInstance(activity).activityStart(activity);
        }

        public void activityStop(final Activity activity)
        {
            EasyTracker.getInstance(activity).activityStop(activity);
        }

        public void sendScreenView(final Fragment fragment)
        {
            // Sent only while the fragment is attached to an activity
            Option$.MODULE$.apply(fragment.getActivity()).foreach(new l_2()
            {

                // Uses the resolver registered for the host's package, so repeated views of the
                // same fragment class reuse its cached screen name.
                public void trackScreen(FragmentActivity target)
                {
                    ScreenNameResolver resolver = TrackerRegistry.MODULE$.getTrackerFor(target);

                    ViewTracker.MODULE$.sendScreenName(EasyTracker.getInstance(target), resolver.fragmentScreenName(fragment));
                }

                @Override
                public Object apply_2(Object v1)
                {
                    // The Option holds the value returned by getActivity, cast here to
                    // FragmentActivity; the result is always BoxedUnit.UNIT, which foreach
                    // discards.
                    trackScreen((FragmentActivity) v1);
                    return BoxedUnit.UNIT;
                }
            });
        }
    }
}
