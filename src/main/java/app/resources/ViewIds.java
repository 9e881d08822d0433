package app.resources;

/** View ids read by name (DRM area: the two path lines of the storage-path dialog). */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int pathText1 = R.id.pathText1;
    public static final int pathText2 = R.id.pathText2;
}
