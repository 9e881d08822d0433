/*
 * Given an IntentFilter, adds to it the action of every handler held by one
 * UnitedBroadcastReceiver by running an ActionAdder over the receiver's handler sequence. apply_2
 * casts its argument to IntentFilter and returns BoxedUnit.UNIT.
 */
package intents;

import android.content.IntentFilter;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ActionsCollector extends l_2 implements Serializable {
    private final UnitedBroadcastReceiver receiver;

    public void addActions(IntentFilter filter) {
        this.receiver.getReceivers().foreach(new ActionAdder(this, filter));
    }

    public ActionsCollector(UnitedBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object apply_2(Object obj) {
        addActions((IntentFilter) obj);
        return BoxedUnit.UNIT;
    }
}
