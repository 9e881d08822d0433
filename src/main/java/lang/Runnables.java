package lang;

/** The Runnables helper under another name: see util.Runnables. */
public class Runnables extends util.Runnables {
}
