/*
 * Shared key listener that maps the Back key to finishing the hosting Activity and the Menu key to
 * opening its options menu. onKey accepts only the first key-down event of a press. It looks the
 * key up in the KeyActions partial function and runs the chosen action on the Activity obtained
 * from the view's context. It returns true only when an action was found and run, so other keys
 * fall through to normal dispatch. The single instance, MODULE$, is built in the static
 * initializer and installed by PlayerKeyDelegate.
 */
package app.videoplayer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import java.io.Serializable;

import app.cast.CastEvidence;
import app.cast.Casting;

import scala.Function1;
import scala.Option;
import scala.PartialFunction;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public final class BackKeyListener implements View.OnKeyListener {

    public static BackKeyListener MODULE$ = null;

    /**
     * Partial function from a boxed key code to an action on an Activity; it is defined only for
     * the Back and Menu keys.
     */
    private final PartialFunction<Object,Function1<Activity,BoxedUnit>> handler;

    static {
        new BackKeyListener();
    }

    private  BackKeyListener(){
        MODULE$ = this;
        this.handler = new KeyActions();
    }

    private Option<BoxedUnit> handleKey(View view, int key) {

        // lift makes the partial function total, returning None for keys isDefinedAt rejects, so
        // an unmapped key yields an empty result and no action.
        return ((Option)
                getHandler().lift().
                        apply(BoxesRunTime.boxToInteger(key))).
                        flatMap(new BackKeyDispatcher(view));
    }

    @Override
    public  boolean onKey(View v, int keyCode, KeyEvent details) {
        // Action 0 is KeyEvent.ACTION_DOWN. The && order means handleKey, which runs the action,
        // is reached only for a non-repeated down event. Example: pressing Back sends a down event
        // with repeat count 0, which finishes the Activity and returns true. The following up
        // event, and any repeats while the key is held, return false without acting.
        return (details.getRepeatCount() == 0) && (details.getAction() == 0)
                && handleKey(v, keyCode).isDefined();
    }

    private PartialFunction<Object,Function1<Activity,BoxedUnit>> getHandler()
    { return this.handler;
    }


    public static final class BackKeyDispatcher extends AbstractFunction1<Function1<Activity,BoxedUnit>,Option<BoxedUnit>>
            implements Serializable {
        public BackKeyDispatcher(View view) {
            this.view = view;
        }

        @Override
        public final Option<BoxedUnit> apply(final Function1<Activity,BoxedUnit> action) {
            // The action runs only on the Activity obtained from the view's context through
            // Casting. The mapped unit value is what makes handleKey's result defined in onKey.
            return  Casting.MODULE$.
                    wrap(this.view.getContext()).as(ClassTag$.MODULE$.apply(Activity.class), CastEvidence.MODULE$.instance())
            .map(
                    new KeyActionRunner(this, action));
        }

        private final View view;

            public static final class KeyActionRunner extends AbstractFunction1 implements Serializable {
                public KeyActionRunner(BackKeyDispatcher outer, Function1 action) {
                    this.action = action;
                }

                @Override
                public final Object apply(final Object param) {
                    runAction((Activity) param);
                    return BoxedUnit.UNIT;
                }

                public final void runAction(final Activity param) {
                    action.apply(param);
                }


                 private final Function1 action;

                }
        }


    public static final class KeyActions extends AbstractPartialFunction<Object, Function1<Activity, BoxedUnit>>
            implements Serializable {

        @Override
        public final Object applyOrElse(Object _1, Function1 _2) {
            // Scala's apply and lift call applyOrElse; a key that is neither Back nor Menu is
            // handed to the fallback _2 instead of producing an action.
            return resolveKeyAction(BoxesRunTime.unboxToInt(_1), _2);
        }

        public final Object resolveKeyAction(int val, Function1 _2) {
            Object action;
            // Must stay in step with isBackOrMenuKey: a key handled here but not accepted there is
            // never reached through lift.
            if (val == KeyEvent.KEYCODE_BACK) {
                action = new FinishAction(this);
            } else {
                if (val == KeyEvent.KEYCODE_MENU) {
                    action = new OpenMenuAction(this);
                } else {
                    action =  _2.apply(BoxesRunTime.boxToInteger(val));
                }
            }
            return action;
        }

        public final boolean isBackOrMenuKey(int key)
        { return (key == KeyEvent.KEYCODE_BACK) || (key == KeyEvent.KEYCODE_MENU);
        }

        @Override
        public final boolean isDefinedAt(Object _1) {
            return isBackOrMenuKey(BoxesRunTime.unboxToInt(_1));
        }


        public static final class FinishAction extends AbstractFunction1 implements Serializable {
            public FinishAction(final KeyActions outer) {
            }

            @Override
            public final Object apply(Object param) {
                finishActivity((Activity) param);
                return BoxedUnit.UNIT;
            }

            /**
             * Receives the Activity that BackKeyDispatcher obtained; because onKey then returns
             * true, the Back event is consumed here.
             */
            public final void finishActivity(Activity param) {
                param.finish();
            }
        }

        public static final class OpenMenuAction extends AbstractFunction1 implements Serializable {
            public OpenMenuAction(final KeyActions outer) {}

            @Override
            public final Object apply(Object param) {
                openMenu((Activity) param);
                return BoxedUnit.UNIT;
            }

            public final void openMenu(Activity param) {
                param.openOptionsMenu();
            }
        }
    }

}
