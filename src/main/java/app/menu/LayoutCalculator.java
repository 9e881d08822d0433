package app.menu;

/**
 * Singleton reached through MODULE$, which the private constructor sets from the static
 * initializer.
 */
public final class LayoutCalculator {
    public static LayoutCalculator MODULE$ = null;

    static {
        new LayoutCalculator();
    }

    private LayoutCalculator() {
        MODULE$ = this;
    }

    public float[] computeLayout(int index) {
        // Entries are stacked downward: 500 units each plus 100 units of spacing.
        float y = PanelLayout.MODULE$.getOriginY() - 100 - (index * 500 + index * 100);
        // For index 2, y is originY - 1300; x and z are the same for every index.
        return new float[] { PanelLayout.MODULE$.getGap(), y, PanelLayout.MODULE$.getBaseZ() };
    }
}
