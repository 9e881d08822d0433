package app.serial;

/** Where a fresh Serial starts (the same start as a registry restored without a snapshot). */
public final class SerialDefaults {
    public static final SerialDefaults MODULE$ = new SerialDefaults();

    private SerialDefaults() {}

    public int initialValue() {
        return 0;
    }
}
