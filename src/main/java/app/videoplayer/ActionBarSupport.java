/*
 * Looks up the ActionBar for a Context as a Scala Option, which is empty when no bar is found.
 * actionBarFor runs the context through Casting as an Activity, filters it with
 * ActivityVisibilityFilter, then asks the Activity for its bar. A null bar becomes an empty
 * Option. The MODULE$ singleton is created in the static initializer and is used by the filter and
 * by the PlayerDelegate and PlayerKeyDelegate helpers.
 */
package app.videoplayer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;

import java.io.Serializable;

import app.cast.CastEvidence;
import app.cast.Casting;

import scala.Option;
import scala.Option$;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class ActionBarSupport {
    public static final class ActivityToActionBar extends AbstractFunction1<Activity, Option<ActionBar>> implements Serializable {
        
        public ActivityToActionBar() {
        }
        
        @Override
        public final Option<ActionBar> apply(Activity activity) {
            // Option.apply turns a null getActionBar() into None, so a caller's foreach simply
            // does nothing; the identity map leaves a present bar unchanged.
            return Option$.
                    MODULE$.apply(activity.getActionBar()).map(        
                            new ActionBarIdentity(this)); 
        }

        public static final class ActionBarIdentity extends AbstractFunction1<ActionBar, ActionBar> implements Serializable {
            public ActionBarIdentity(ActivityToActionBar outer) {
            }

            @Override
            public final ActionBar apply(ActionBar latestActionBar) {
                return latestActionBar;
            }
        }
    }


    public static ActionBarSupport MODULE$ = null;

    static {
        // The private constructor stores itself in MODULE$, so the single instance exists as soon
        // as the class is loaded.
        new ActionBarSupport();
    }

    
    private ActionBarSupport()
    {MODULE$ = this;
    }

    /**
     * Returns true unconditionally, so ActivityVisibilityFilter lets every Activity through.
     */
    public  boolean isActionBarSupported()
    {return true;
    }

    public  Option<ActionBar> actionBarFor(Context context)
    {  
        return Casting.MODULE$.wrap(context)
                      .as(ClassTag$.MODULE$.apply(Activity.class), CastEvidence.MODULE$.instance())
                      .withFilter(new ActivityVisibilityFilter())
                         .flatMap(new ActivityToActionBar());
    }

    public static final class ActivityVisibilityFilter extends AbstractFunction1
                                                        implements Serializable {
        public ActivityVisibilityFilter() {}

        @Override
        public final Object apply(Object v1) {
            return BoxesRunTime.boxToBoolean(allowsActionBar((Activity)v1));
        }
        
        public final boolean allowsActionBar(Activity activity)
        {
            return ActionBarSupport.MODULE$.isActionBarSupported();
        }
    }

}
