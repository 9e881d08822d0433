/*
 * Command-message target for a navigation host that broadcasts to two observers, the host's
 * tab-tag activator bridge and a download fragment obtained from the host. The constructor runs
 * the CmdMsgTarget and Broadcaster init helpers, and sendCmdMsg hands off to the shared helper.
 */
package app.navigation;

import j4.BroadcasterKt;
import j4.CmdMsgTarget;
import j4.CmdMsgTargetKt;

import scala.Option;
import scala.PartialFunction;
import scala.Predef$;

import scala.collection.Seq$;
import scala.collection.Seq;

public final class CmdMsgBroadcaster implements CmdMsgTarget.Broadcaster {
    private PartialFunction callback;
    private final NavigationHost host;

    public CmdMsgBroadcaster(NavigationHost navigationHost) {
        this.host = navigationHost;
        CmdMsgTargetKt.init(this);
        BroadcasterKt.init(this);
    }

    @Override // CmdMsgTarget.Broadcaster
    public void jp$co$ixnerex$toolbox$scala$utility$CmdMsgTarget$Broadcaster$_setter_$onCmdMsg_$eq(PartialFunction onCmdMsg) {
        // onCmdMsg returns whatever this setter last stored, and null before any call.
        this.callback = onCmdMsg;
    }

    @Override // CmdMsgTarget
    public Seq<CmdMsgTarget> observers() {
        // A new list is built on each call, and createFragmentHub asks DownloadDialogFactory for
        // the fragment each time.
        return Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new CmdMsgTarget[]{this.host.tabTagActivatorBridge(), NavigationActivityKt.createFragmentHub(this.host)}));
    }

    @Override
    public PartialFunction onCmdMsg() {
        return this.callback;
    }

    @Override
    public Option<Object> sendCmdMsg(Object obj) {
        return CmdMsgTargetKt.sendCmdMsg(this, obj);
    }
}
