package j4;

import scala.Option;
import scala.PartialFunction;
import scala.collection.Seq;

/**
 * The toolbox's CmdMsgTarget: something that takes command messages (signals). onCmdMsg is the
 * partial function for the messages it handles; a Broadcaster hands each message on to its
 * observers. Bodies: CmdMsgTargetKt and BroadcasterKt.
 */
public interface CmdMsgTarget {
    Seq<CmdMsgTarget> observers();

    PartialFunction onCmdMsg();

    Option<Object> sendCmdMsg(Object msg);

    interface Broadcaster extends app.command.ActyCmdBridge.Targets {
        void jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(PartialFunction onCmdMsg);
    }
}
