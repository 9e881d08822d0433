package app.bridge;

/**
 * A command target made from one partial function (the activity's tab bridge). tabs.TabTagBridge
 * and app.command.ActyCmdBridge are this type under other names; ActivatorBridges makes one.
 */
public interface ActivatorBridge extends j4.CmdMsgTarget {
    /** The activity's command targets (CmdMsgTarget.Broadcaster is one). */
    interface ContentRemover extends j4.CmdMsgTarget {
    }
}
