package app.navigation;

/**
 * Commands a fragment posts to its activity's command bus (Message.what).
 */
public enum EventType {
    ENTER_DOWNLOAD(1);

    private final int code;

    EventType(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
