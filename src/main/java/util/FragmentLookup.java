package util;

/** The safe-cast helper under another name: see util.SafeCast. */
public class FragmentLookup extends util.SafeCast {
}
