package util;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class ImplicitDefaults extends util.CastEvidence<Object> {
}
