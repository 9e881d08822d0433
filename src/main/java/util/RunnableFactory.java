package util;

/** The Runnables helper under another name (callers keep it in a RunnableFactory variable). */
public class RunnableFactory extends Runnables {
    public static final RunnableFactory MODULE$ = new RunnableFactory();

    protected RunnableFactory() {
    }
}
