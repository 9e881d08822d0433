/*
 * Installs a broadcaster's onCmdMsg as a partial function that accepts every message and relays it
 * to each observer in order.
 */
package j4;

import scala.collection.Iterator;
import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxedUnit;

/** Broadcaster body: its onCmdMsg takes every message and sends it to each observer in turn. */
public class BroadcasterKt {
    protected BroadcasterKt() {
    }

    public static void init(final CmdMsgTarget.Broadcaster broadcaster) {
        broadcaster.jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(new AbstractPartialFunction<Object, Object>() {
            @Override
            public boolean isDefinedAt(Object msg) {
                // Because every message is accepted, CmdMsgTargetKt.sendCmdMsg gives
                // Some(BoxedUnit.UNIT) for a broadcaster, whatever its observers do.
                return true;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <A1, B1> B1 applyOrElse(A1 msg, scala.Function1<A1, B1> otherwise) {
                Iterator<CmdMsgTarget> it = broadcaster.observers().iterator();
                while (it.hasNext()) {
                    CmdMsgTarget t = it.next();
                    // Null observers are skipped. The otherwise function is never used, since
                    // every message counts as handled.
                    if (t != null) t.sendCmdMsg(msg);
                }
                return (B1) BoxedUnit.UNIT;
            }
        });
    }
}
