package heartbeat;

import android.content.Context;

/** Stand-in: the analytics heartbeat under its other name; see player.HeartbeatController. */
public class HeartbeatController extends player.HeartbeatController {
    public HeartbeatController(Context context) {
        super(context);
    }
}
