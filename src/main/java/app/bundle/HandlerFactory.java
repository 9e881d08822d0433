package app.bundle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import scala.Function1;

/** A main-looper Handler whose handleMessage hands each message to a Scala function. */
public class HandlerFactory {
    public static final HandlerFactory MODULE$ = new HandlerFactory();

    protected HandlerFactory() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Handler create(final Function1 onMessage) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onMessage.apply(msg);
            }
        };
    }
}
