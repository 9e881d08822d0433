/*
 * Holds a single int constant assigned once in the static initializer.
 */
package jp.co.ixnerex.cencplayerlib.offline;

// オフライン機能のリソースID
public final class OfflineSingleId {

    public static final int resId;

    static {
        resId = 2131099728;
    }

}
