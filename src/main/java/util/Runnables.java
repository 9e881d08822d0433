package util;

import scala.Function0;

/**
 * Turns a Scala Function0 into a Runnable that calls it on each run. util.RunnableFactory,
 * app.util.Runnables, app.util.RunnableConverter and lang.Runnables are the same helper under
 * other names.
 */
public class Runnables {
    public static final Runnables MODULE$ = new Runnables();

    protected Runnables() {
    }

    public Runnable from(final Function0<?> f) {
        return new Runnable() {
            @Override
            public void run() {
                f.apply();
            }
        };
    }

    public Runnable create(Function0<?> f) { return from(f); }
    public Runnable apply(Function0<?> f) { return from(f); }
    public Runnable toRunnable(Function0<?> f) { return from(f); }
}
