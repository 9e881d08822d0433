/*
 * Styleable attribute arrays, plus index constants that give positions inside sectionAttrs and
 * cardAttrs.
 */
package app.res;

public final class StyleableAttrs {
    /**
     * Each index must match a position in sectionAttrs, which has three entries, so valid indexes
     * are 0 to 2. For example, sectionAttrsTitleBarColorIndex 2 is its last entry.
     */
    public static final int sectionAttrsSectionColorIndex = 0;

    public static final int sectionAttrsTitleColorIndex = 1;

    public static final int sectionAttrsTitleBarColorIndex = 2;

    /**
     * Positions in cardAttrs, which has two entries, so valid indexes are 0 and 1.
     */
    public static final int cardAttrs_backgroundIndex = 0;

    public static final int cardAttrs_shadowIndex = 1;

    /**
     * The order of ids in each array fixes the index at which its values come back; no index
     * constants are declared here for the remaining arrays.
     */
    public static final int[] pagerAttrs = new int[]{16843173, 16843551, 2130968627};

    public static final int[] tabStripAttrs = new int[]{2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051};

    public static final int[] webViewAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969043, 2130969052, 2130969053, 2130969054, 2130969709};

    public static final int[] sectionAttrs = new int[]{16842755, 16842960, 16842961};

    public static final int[] cardAttrs = new int[]{16842755, 16842961};

    public static final int[] attachmentAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] dialogAttrs = new int[]{16843173, 16844052};
}
