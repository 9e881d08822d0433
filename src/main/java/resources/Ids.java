package resources;

/** View ids of the fullscreen video container by the names the code uses. */
public final class Ids {
    private Ids() {}

    public static final int fullscreenContainer = R.id.fullscreen_container;
    /** The activity's main content, hidden while a video is fullscreen. */
    public static final int mainContent = R.id.main_content;
}
