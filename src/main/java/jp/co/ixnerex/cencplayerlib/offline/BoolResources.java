package jp.co.ixnerex.cencplayerlib.offline;

/** Flags of the offline screens. */
public final class BoolResources {
    private BoolResources() {}
    public static final int showSubtitle = R.bool.showSubtitle;
}
