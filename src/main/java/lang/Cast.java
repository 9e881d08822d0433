package lang;

/** The safe-cast helper under another name: see util.SafeCast. */
public class Cast extends util.SafeCast {
}
