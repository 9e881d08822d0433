/*
 * Singleton grid geometry for a list of six 500-by-500 items in three columns, placed relative to
 * PanelLayout's gap, origin Y and base Z. positionOf maps an item index to a column X and a row Y.
 * layoutFor gives a position below the rows for a page key: left of the middle column for Prev,
 * right of it for any other mode.
 */
package app.menu;

/**
 * リストのジオメトリー設定
 */
public final class ListGeometry {
    public static ListGeometry INSTANCE;
    private final int columns;
    private final int itemCount;
    private final int itemHeight;
    private final int itemWidth;
    private final int columnSpacing;
    private final int rowSpacing;

    static {
        new ListGeometry();
    }

    private ListGeometry() {
        INSTANCE = this;
        this.itemWidth = 500;
        this.itemHeight = 500;
        this.columnSpacing = 1000;
        this.rowSpacing = 1000;
        this.itemCount = 6;
        this.columns = 3;
    }

    private int getColumns() {
        return this.columns;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public int getRowSpacing() {
        return this.rowSpacing;
    }

    public int getColumnSpacing() {
        return this.columnSpacing;
    }

    public int getItemHeight() {
        return this.itemHeight;
    }

    public int getItemWidth() {
        return this.itemWidth;
    }

    /**
     * The column comes from index mod 3: remainder 0 gives 100 - 1000 - 200 = -1100, remainder 1
     * gives 100, and anything else gives 100 + 1000 + 200 = 1300.
     */
    private float columnX(int index) {
        if (index % getColumns() == 0) {
            return (PanelLayout.INSTANCE.getGap() - getColumnSpacing()) - 200;
        }
        if (index % getColumns() == 1) {
            return PanelLayout.INSTANCE.getGap();
        }
        return PanelLayout.INSTANCE.getGap() + getColumnSpacing() + 200;
    }

    private float rowOffset(int index) {
        return (getRowSpacing() * (index / 2)) + ((index / 2) * 50);
    }

    /**
     * The row comes from index / 3: indices 0 to 2 get 1700 - 500 = 1200, and every higher index
     * gets 1200 - 1000 - 200 = 0, so index 4 maps to (100, 0, -5000).
     */
    private float rowY(int index) {
        if (index / getColumns() == 0) {
            return PanelLayout.INSTANCE.getOriginY() - (getRowSpacing() / 2);
        }
        return (PanelLayout.INSTANCE.getOriginY() - (getRowSpacing() / 2)) - getRowSpacing() - 200;
    }

    public float[] positionOf(int index) {
        return new float[]{columnX(index), rowY(index), PanelLayout.INSTANCE.getBaseZ()};
    }

    public float[] layoutFor(scala.Enumeration.Value mode) {
        float[] vec = new float[3];
        scala.Enumeration.Value prev = MoviePresenter.PageKeys.INSTANCE.Prev();
        if (prev == null ? mode == null : prev.equals(mode)) {
            vec[0] = PanelLayout.INSTANCE.getGap() - this.itemWidth;
        } else {
            vec[0] = PanelLayout.INSTANCE.getGap() + this.itemWidth;
        }
        // rowOffset(6) = 1000 * 3 + 3 * 50 = 3150, so Y = 1700 - 3150 - 100 = -1550; X is 100 -
        // 500 = -400 for Prev, else 600.
        vec[1] = PanelLayout.INSTANCE.getOriginY() - rowOffset(getItemCount()) - 100;
        vec[2] = PanelLayout.INSTANCE.getBaseZ();
        return vec;
    }
}
