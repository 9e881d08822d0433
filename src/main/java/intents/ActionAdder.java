/*
 * Function applied to each ActionHandler of a receiver, adding that handler's action string to one
 * shared IntentFilter. apply_2 casts the element, adds the action and returns BoxedUnit.UNIT.
 */
package intents;

import android.content.IntentFilter;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ActionAdder extends l_2 implements Serializable {
    private final IntentFilter filter;

    public ActionAdder(ActionsCollector collector, IntentFilter filter) {
        this.filter = filter;
    }

    public void addAction(UnitedBroadcastReceiver.ActionHandler action) {
        this.filter.addAction(action.getAction());
    }

    @Override
    public final Object apply_2(Object obj) {
        addAction((UnitedBroadcastReceiver.ActionHandler) obj);
        return BoxedUnit.UNIT;
    }
}
