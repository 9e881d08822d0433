/*
 * Holds three consecutive int constants set in the static initializer, plus a menu id copied from
 * R.menu when the class initializes.
 */
package jp.co.ixnerex.cencplayerlib.offline;

// オフライン機能のリソースID
public final class OfflineTripleIds {

    public static final int resIdFirst, resIdSecond, resIdThird;

    static {
        resIdFirst = 2131623952;
        resIdSecond = 2131623953;
        resIdThird = 2131623954;
    }

    /** Action-mode menu of the library list. */
    public static final int libraryActionMode = R.menu.offline_library_action_mode;
}
