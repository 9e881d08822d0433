/*
 * A single instance in MODULE$; the private constructor keeps any other from being made.
 */
package app.downloads;

/** The one app.sections.DownloadSection. */
public final class DownloadTab extends app.sections.DownloadSection {
    public static final DownloadTab MODULE$ = new DownloadTab();

    private DownloadTab() {
    }
}
