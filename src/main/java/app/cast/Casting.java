package app.cast;

/** The safe-cast helper under another name: see util.SafeCast. */
public class Casting extends util.SafeCast {
}
