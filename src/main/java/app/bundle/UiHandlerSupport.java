/*
 * Static helpers for UiHost: they find the UI Handler of the hosting activity and record the
 * activity or context the host is bound to.
 */
package app.bundle;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.Casts;
import app.common.TypeEvidence;

import scala.Option;
import scala.reflect.ClassTag$;

public abstract class UiHandlerSupport {
    public static void init(UiHost uiHost) {
    }

    /**
     * Casts the host to Fragment, so a host that is not a Fragment throws ClassCastException. The
     * activity is passed through Casts toward BaseListFragment, and when that step yields a value,
     * its getUiHandler result is returned.
     */
    public static Option uiHandler(UiHost uiHost) {
        FragmentActivity activity = ((Fragment) uiHost).getActivity();
        return Casts.MODULE$.from(activity).as(ClassTag$.MODULE$
                        .apply(BaseListFragment.class), TypeEvidence.MODULE$.instance())
                .flatMap(new UiHandlerGetter(uiHost));
    }

    /**
     * The activity is stored before the cast, so it stays set even when the cast throws.
     */
    public static void bindActivity(UiHost uiHost, Activity activity) {
        uiHost.setActivity(activity);
        // fails with ClassCastException unless the activity is a BaseListFragment
        BaseListFragment host = (BaseListFragment) activity;
    }

    public static void bindContext(UiHost uiHost, Context context) {
        uiHost.setContext(context);
        // fails with ClassCastException unless the context is a BaseListFragment
        BaseListFragment host = (BaseListFragment) context;
    }
}
