package d4;

/** The safe-cast helper under another name: see util.SafeCast. */
public class TypeFit extends util.SafeCast {
}
