package app.util;

import scala.Function0;

/** util.Runnables (Function0 to Runnable) under the name ActyCmdHelper uses. */
public class RunnableConverter extends util.Runnables {
    public static final RunnableConverter MODULE$ = new RunnableConverter();

    protected RunnableConverter() {
    }

    public Runnable toRunnable(Function0<?> f) {
        return from(f);
    }
}
