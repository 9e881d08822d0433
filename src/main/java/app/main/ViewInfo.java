package app.main;

import android.os.Handler;

/** A main activity that takes command messages (CmdType what, payload obj) on its handler. */
public interface ViewInfo {
    Handler getActyCmdHandler();
}
