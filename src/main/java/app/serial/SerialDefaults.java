package app.serial;

/** The first value of a fresh window serial. */
public class SerialDefaults {
    public static final SerialDefaults MODULE$ = new SerialDefaults();

    protected SerialDefaults() {
    }

    public int initialValue() {
        return 0;
    }
}
