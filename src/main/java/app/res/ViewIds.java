/*
 * Exposes three view id constants taken from R.id.
 */
package app.res;

public final class ViewIds {
    public static final int progressBarId = R.id.progressBar;
    public static final int pagerTabStripId = R.id.pagerTabStrip;
    public static final int toolbarId = R.id.toolbar;
}
