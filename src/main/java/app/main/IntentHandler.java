package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.navigation.ActyCmdHandler;

/**
 * Turns an intent that reached the main activity into a command message: a VIEW intent with an
 * http(s) URI browses that URL in the browser page.
 */
public class IntentHandler {
    private final Context context;
    private final ActyCmdHandler host;

    public IntentHandler(Context context, ActyCmdHandler host) {
        this.context = context;
        this.host = host;
    }

    public boolean handle(Intent intent, boolean newIntent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) return false;
        Uri data = intent.getData();
        if (data == null || data.getScheme() == null || !data.getScheme().startsWith("http")) return false;
        Handler handler = host.getActyCmdHandler();
        return handler.sendMessage(handler.obtainMessage(CmdType.BROWSE_URL.value(), data.toString()));
    }
}
