package viewcast;

/** The safe-cast helper under another name: see util.SafeCast. */
public class ViewOption extends util.SafeCast {
}
