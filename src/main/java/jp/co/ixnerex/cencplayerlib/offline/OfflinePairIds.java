/*
 * Holds two int constants, one apart, assigned once in the static initializer.
 */
package jp.co.ixnerex.cencplayerlib.offline;

// オフライン機能のリソースID
public final class OfflinePairIds {

    public static final int resIdFirst, resIdSecond;

    static {
        resIdFirst = 2131427366;
        resIdSecond = 2131427367;
    }

}
