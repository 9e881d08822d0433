package app.common;

/** The safe-cast helper under another name: see util.SafeCast. */
public class Casts extends util.SafeCast {
}
