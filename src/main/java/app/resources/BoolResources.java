package app.resources;

/** Flags of the settings screen. */
public final class BoolResources {
    private BoolResources() {}
    public static final int showOptionalSettings = R.bool.showOptionalSettings;
}
