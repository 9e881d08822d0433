package app.util;

/** The safe-cast helper under another name: see util.SafeCast. */
public class SafeCast extends util.SafeCast {
}
