/*
 * Builds command targets whose message handling is a caller-supplied partial function and which
 * report no observers; sending goes through CmdMsgTargetKt.sendCmdMsg with the bridge itself as
 * target.
 */
package app.bridge;

import scala.Option;
import scala.PartialFunction;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;

import j4.CmdMsgTarget;
import j4.CmdMsgTargetKt;

/** Makes a bridge: a command target with no observers whose onCmdMsg is the given function. */
public class ActivatorBridges {
    public static final ActivatorBridges MODULE$ = new ActivatorBridges();

    protected ActivatorBridges() {
    }

    public app.command.ActyCmdBridge create(final PartialFunction<Object, Object> onCmdMsg) {
        return new app.command.ActyCmdBridge() {
            @Override
            @SuppressWarnings("unchecked")
            public Seq<CmdMsgTarget> observers() {
                // Nil cast to the element type; the bridge has no observers.
                return (Seq) Nil$.MODULE$;
            }

            @Override
            public PartialFunction onCmdMsg() {
                return onCmdMsg;
            }

            @Override
            public Option<Object> sendCmdMsg(Object msg) {
                // Passes this anonymous bridge as the target of the shared helper.
                return CmdMsgTargetKt.sendCmdMsg(this, msg);
            }
        };
    }
}
