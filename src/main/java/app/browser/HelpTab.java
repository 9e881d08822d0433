/*
 * Singleton HelpSection; title, icon and fragment all come from HelpSection.
 */
package app.browser;

/** The one app.browser.HelpSection. */
public final class HelpTab extends app.browser.HelpSection {
    public static final HelpTab MODULE$ = new HelpTab();

    private HelpTab() {
    }
}
