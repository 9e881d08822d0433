package resources;

/** Layouts of the fullscreen video container by the names the code uses. */
public final class Layouts {
    private Layouts() {}

    public static final int fullscreenContainer = R.layout.fullscreen_container;
}
