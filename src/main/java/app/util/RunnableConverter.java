package app.util;

/** The Runnables helper under another name: see util.Runnables. */
public class RunnableConverter extends util.Runnables {
}
