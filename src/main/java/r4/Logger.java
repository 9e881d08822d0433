package r4;

/** log.Logger under another name. */
public class Logger extends log.Logger {
}
