package resources;

/** Drawables by the names the code uses. */
public final class DrawableIds {
    private DrawableIds() {}

    /** The browser section's icon. */
    public static final int sectionTitle = R.drawable.browser_section_icon;
}
