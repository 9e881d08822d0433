package app.util;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class Evidence extends util.CastEvidence<Object> {
}
