package app.cast;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class CastEvidence extends util.CastEvidence<Object> {
}
