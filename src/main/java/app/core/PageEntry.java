/*
 * Immutable page item made of a name, a path and a scale; the scale is 0.0 when the item's
 * resource array gives none.
 */
package app.core;

public class PageEntry {
    private final String name;
    private final String path;
    private final float scale;

    public PageEntry(String name, String path, float scale) {
        this.name = name;
        this.path = path;
        this.scale = scale;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public float getScale() {
        return scale;
    }

}
