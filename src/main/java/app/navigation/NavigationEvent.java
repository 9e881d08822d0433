package app.navigation;

import app.main.CmdType;

/**
 * The command codes a fragment sends to the main activity's handler (Message.what); the
 * constants are app.main.CmdType values, CmdType being this type under the bus's name.
 */
public class NavigationEvent {
    public static final CmdType ACTIVATE_TAG = new CmdType(1);
    public static final CmdType ENTER_DOWNLOAD = new CmdType(2);
    public static final CmdType FANCY_DOWNLOAD = new CmdType(3);
    public static final CmdType BROWSE_URL = new CmdType(4);
    public static final CmdType OPEN_NEWS_ENTRY = new CmdType(5);
    public static final CmdType OFFLINE = new CmdType(6);

    private final int value;

    protected NavigationEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static CmdType fromValue(int value) {
        for (CmdType t : new CmdType[]{ACTIVATE_TAG, ENTER_DOWNLOAD, FANCY_DOWNLOAD, BROWSE_URL, OPEN_NEWS_ENTRY, OFFLINE})
            if (t.value() == value) return t;
        return null;
    }
}
