package intents;

import h6.l_2;
import h6.w_2;

import java.io.Serializable;

import q5.q_2;

public final class InvokeCallback extends l_2 implements Serializable {
    private final q_2 callback;

    public InvokeCallback(q_2 callback) {
        this.callback = callback;
    }

    /**
     * action is ignored; the callback takes no arguments.
     */
    public void invoke(String action) {
        this.callback.apply$mcV$sp();
    }

    @Override
    public final Object apply_2(Object obj) {
        invoke((String) obj);
        return w_2.b;
    }
}
