package app.rights.browser;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one job on a background thread and hands its result (or its exception) with the owner to a
 * callback on the main thread.
 */
public class ObjectProgram<R> {
    public interface Job<R> {
        R get() throws Exception;
    }

    public interface Callback<A, R> {
        void accept(A owner, R result, Exception error);
    }

    private final Object owner;
    private final Callback<Object, R> callback;

    @SuppressWarnings("unchecked")
    public <A> ObjectProgram(A owner, Callback<A, R> callback) {
        this.owner = owner;
        this.callback = (Callback<Object, R>) callback;
    }

    public void run(Job<R> job) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            R result = null;
            Exception error = null;
            try {
                result = job.get();
            } catch (Exception e) {
                error = e;
            }
            final R r = result;
            final Exception e = error;
            main.post(() -> callback.accept(owner, r, e));
        }, "ObjectProgram").start();
    }
}
