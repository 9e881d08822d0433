package intents;

import h6.w_2;

import q5.g1_2;
import q5.q_2;

public final class ReceiverFactory {
    public static ReceiverFactory MODULE$;

    static {
        MODULE$ = new ReceiverFactory();
    }

    private ReceiverFactory() {
    }

    /**
     * Builds a receiver with exactly one handler, for the given action. It receives nothing until
     * registered.
     */
    public UnitedBroadcastReceiver createReceiver(String action, q_2<w_2> callback) {
        return new UnitedBroadcastReceiver(g1_2.MODULE$.k(
            new UnitedBroadcastReceiver.ActionHandler[]{
                UnitedBroadcastReceiver.ActionHandlerFactory.MODULE$.create(action, callback)
            })
        );
    }
}
