package app.resources;

/** Layout ids read by name (DRM area: the storage-path dialog). */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int chooserDialog = R.layout.chooser_dialog;
}
