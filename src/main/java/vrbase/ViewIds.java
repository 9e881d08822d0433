package vrbase;

/** Views of the VR screen's layout. */
public final class ViewIds {
    public static final int hiddenView = app.R.id.hiddenView;
    public static final int playerContainer = app.R.id.playerContainer;
}
