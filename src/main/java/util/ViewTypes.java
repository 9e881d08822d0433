package util;

/** The evidence token under another name (evidence()): see util.CastEvidence. */
public class ViewTypes extends CastEvidence<Object> {
}
