package log;

/** The PCE player's error messages (string resources). */
public final class Messages {
    public static final int messageBuffer = app.R.string.vr_message_buffer;
    public static final int messageStop = app.R.string.vr_message_stop;
}
