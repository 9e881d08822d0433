/*
 * Singleton that builds a UnitedBroadcastReceiver for exactly one action, whose callback runs when
 * a matching broadcast arrives.
 */
package intents;

import scala.runtime.BoxedUnit;

import scala.Predef$;
import scala.Function0;

public final class ReceiverFactory {
    public static ReceiverFactory MODULE$;

    static {
        MODULE$ = new ReceiverFactory();
    }

    private ReceiverFactory() {
    }

    public UnitedBroadcastReceiver createReceiver(String action, Function0<BoxedUnit> callback) {
        // The one-element array is wrapped as a Scala Seq, the form the receiver's constructor
        // takes.
        return new UnitedBroadcastReceiver(Predef$.MODULE$.wrapRefArray(
            new UnitedBroadcastReceiver.ActionHandler[]{
                UnitedBroadcastReceiver.ActionHandlerFactory.MODULE$.create(action, callback)
            })
        );
    }
}
