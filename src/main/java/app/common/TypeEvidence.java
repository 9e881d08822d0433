package app.common;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class TypeEvidence extends util.CastEvidence<Object> {
}
