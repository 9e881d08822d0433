/*
 * Singleton holding the menu's panel size, origin, gap and depth constants, published under both
 * INSTANCE and MODULE$, and deriving panel, title and footer positions from them. The depths are
 * baseZ -5000, frontZ -4500 and backZ -6000.
 */
package app.menu;

/**
 * パネルレイアウト
 */
public final class PanelLayout {
    public static PanelLayout INSTANCE;
    /** The same instance under the name the menu screen and layout calculator use. */
    public static PanelLayout MODULE$;
    private final int backZ;
    private final int baseZ;
    private final int frontZ;
    private final int gap;
    private final int originX;
    private final int originY;
    private final int panelHeight;
    private final float panelHeightF;
    private final int panelWidth;
    private final float panelWidthF;

    static {
        new PanelLayout();
    }

    private PanelLayout() {
        INSTANCE = this;
        MODULE$ = this;
        this.baseZ = -5000;
        this.originY = 1700;
        this.originX = -2500;
        this.gap = 100;
        this.panelWidthF = 700.0f;
        this.panelHeightF = 400.0f;
        this.panelWidth = 700;
        this.panelHeight = 400;
        // frontZ and backZ are derived from baseZ, so baseZ must be assigned before this line.
        int i = getBaseZ() + 500;
        this.frontZ = i;
        this.backZ = i - 1500;
    }

    public float getPanelHeightF() {
        return this.panelHeightF;
    }

    public int getPanelHeight() {
        return this.panelHeight;
    }

    public int getGap() {
        return this.gap;
    }

    public float getPanelWidthF() {
        return this.panelWidthF;
    }

    public int getPanelWidth() {
        return this.panelWidth;
    }

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

    public int getBaseZ() {
        return this.baseZ;
    }

    public int getBackZ() {
        return this.backZ;
    }

    public int getFrontZ() {
        return this.frontZ;
    }

    public float[] slotPosition(int slot) {
        // Slots stack downward from the origin, each one panel height plus the gap lower: slot 2
        // gives Y = 1700 - (800 + 200) = 700.
        return new float[]{getOriginX(), getOriginY() - ((getPanelHeightF() * slot) + (getGap() * slot)), getBaseZ()};
    }

    public float[] titlePosition() {
        // Above slot 0: X = 100, Y = 1700 + 200 + 400 + 100 = 2400, Z = -5000.
        return new float[]{getGap(), (getOriginY() + (getPanelHeightF() / 2.0f)) + getPanelHeightF() + 100, getBaseZ()};
    }

    public float[] footerPosition() {
        // X and Y are fixed; Z is frontZ + 100 = -4400.
        return new float[]{0.0f, 500.0f, getFrontZ() + 100};
    }
}
