package d4;

/** The safe-cast evidence token under another name: see util.CastEvidence. */
public class b_2 extends util.CastEvidence<Object> {
}
