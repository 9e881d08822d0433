/*
 * One BroadcastReceiver serving several actions through a sequence of ActionHandler pairs of
 * action string and callback. register builds an IntentFilter from every handler's action and
 * registers this receiver as not exported. onReceive runs the callback of each handler whose
 * action equals the intent's action, passing it that action string. ReceiverLifecycle pairs
 * register and unregister with the host's onStart and onStop.
 */
package intents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import filters.IntentFilterFactory;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Function1;
import scala.Function0;

import scala.collection.Seq;

public class UnitedBroadcastReceiver extends BroadcastReceiver {
    /**
     * Handlers stay in construction order; several may share an action, and all of them run for a
     * matching intent.
     */
    private final Seq<ActionHandler> receivers;

    public UnitedBroadcastReceiver(Seq<ActionHandler> receivers) {
        this.receivers = receivers;
    }

    public Seq<ActionHandler> getReceivers() {
        return this.receivers;
    }

    public static class ActionHandler {
        private final String action;
        private final Function1<String, BoxedUnit> callback;

        public ActionHandler(String action, Function1<String, BoxedUnit> callback) {
            this.action = action;
            this.callback = callback;
        }

        public String getAction() {
            return this.action;
        }

        public Function1<String, BoxedUnit> getCallback() {
            return this.callback;
        }
    }

    /**
     * Shares one instance through MODULE$, assigned in a static initializer.
     */
    public static class ActionHandlerFactory {
        public static ActionHandlerFactory MODULE$;

        public ActionHandlerFactory() {
            MODULE$ = this;
        }

        /**
         * Wraps the no-argument callback in InvokeCallback, which discards the action string it is
         * given.
         */
        public ActionHandler create(String action, Function0<BoxedUnit> callback) {
            return new ActionHandler(action, new InvokeCallback(callback));
        }

        static {
            MODULE$ = new ActionHandlerFactory();
        }
    }

    // Activity mixin hooks; the super calls are supplied by the host activity.
    public interface ReceiverHost {
        void jp$co$ixnerex$toolbox$scala$content$UnitedBroadcastReceiver$ActivityMixin$$super$onStart();

        void jp$co$ixnerex$toolbox$scala$content$UnitedBroadcastReceiver$ActivityMixin$$super$onStop();

        UnitedBroadcastReceiver unitedBroadcastReceiver();
    }

    public IntentFilter createIntentFilter() {
        // An empty filter and an ActionsCollector that adds every handler's action are handed to
        // IntentFilterFactory.withActions, and its result is used for registration.
        return IntentFilterFactory.MODULE$.withActions(new IntentFilter(), new ActionsCollector(this));
    }

    public Intent register(ContextWrapper host) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The returned Intent is the
        // platform's registration result, such as a matching sticky broadcast, or null.
        return host.registerReceiver(this, createIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister(ContextWrapper host) {
        // This must follow an earlier register on the same host; unregistering a receiver that is
        // not registered makes the platform throw IllegalArgumentException.
        host.unregisterReceiver(this);
    }

    /**
     * The per-handler step of onReceive: calls the handler's callback with the handler's own
     * action string.
     */
    public final class ActionInvoker extends l_2 implements Serializable {
        public ActionInvoker(UnitedBroadcastReceiver receiver) { }

        public void invoke(UnitedBroadcastReceiver.ActionHandler handler) {
            handler.getCallback().apply(handler.getAction());
        }

        @Override
        public final Object apply_2(Object obj) {
            invoke((UnitedBroadcastReceiver.ActionHandler) obj);
            return BoxedUnit.UNIT;
        }
    }

    private final class ActionFilter extends l_2 implements Serializable {
        private final Intent intent;

        public boolean matches(UnitedBroadcastReceiver.ActionHandler action) {
            String actionString = action.getAction();
            String intentString = this.intent.getAction();
            // Null-aware comparison: a handler with a null action matches only an intent whose
            // action is also null.
            return actionString == null ? intentString == null : actionString.equals(intentString);
        }

        public ActionFilter(UnitedBroadcastReceiver receiver, Intent intent) {
            this.intent = intent;
        }

        @Override
        public final Object apply_2(Object obj) {
            return BoxesRunTime.boxToBoolean(matches((ActionHandler) obj));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // withFilter keeps only the matching handlers. For example, an intent with action "A"
        // against handlers for "A", "B" and "A" runs the first and third callbacks, in that order.
        getReceivers().withFilter(new ActionFilter(this, intent)).foreach(new ActionInvoker(this));
    }
}
