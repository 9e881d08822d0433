package viewcast;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class ViewOptionImplicits extends util.CastEvidence<Object> {
}
