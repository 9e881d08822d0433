/*
 * Given the WebPageClient found on a news web view, passes the opener entry's url to
 * runScriptThen. With it goes an action the entry builds from the owning fragment's activity
 * context.
 */
package app.browser;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxedUnit;

public final class EntryLinkHandler extends l_2 implements Serializable
{
    private final NewsEntryOpener opener;
    
    public EntryLinkHandler(final NewsEntryOpener opener) {
        this.opener = opener;
    }
    
    @Override
    public final Object apply_2(final Object o) {
        this.openLink((WebPageClient) o);
        return BoxedUnit.UNIT;
    }
    
    public final void openLink(final WebPageClient webPageClient) {
        final String url = this.opener.entry.getUrl();
        webPageClient.runScriptThen(url, this.opener.entry.createAction(this.opener.getOwner().getActivityContext()));
    }
}
