package j4;

import scala.Option;

/** CmdMsgTarget bodies: a message goes to onCmdMsg when it is defined there (Some(result)), else None. */
public class CmdMsgTargetKt {
    protected CmdMsgTargetKt() {
    }

    public static void init(CmdMsgTarget target) {
    }

    @SuppressWarnings("unchecked")
    public static Option<Object> sendCmdMsg(CmdMsgTarget target, Object msg) {
        return (Option<Object>) target.onCmdMsg().lift().apply(msg);
    }
}
