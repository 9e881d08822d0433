package d4;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class FitOptions extends util.CastEvidence<Object> {
}
