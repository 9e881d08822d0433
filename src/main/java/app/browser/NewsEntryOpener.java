/*
 * Carries one news entry to a news web view. apply_2 casts its argument to NewsWebView.
 * openInWebView then narrows that view's recorded client to WebPageClient through FragmentLookup
 * and applies an EntryLinkHandler built from this opener to the result.
 */
package app.browser;

import java.io.Serializable;

import util.FragmentLookup;
import util.ImplicitDefaults;

import h6.l_2;
import scala.runtime.BoxedUnit;

import app.news.NewsEntry;

import scala.reflect.ClassTag$;

public final class NewsEntryOpener extends l_2 implements Serializable
{
    private final NewsFragment owner;
    /**
     * Public so EntryLinkHandler can read the entry's url and build its action.
     */
    public final NewsEntry entry;
    
    @Override
    public final Object apply_2(final Object o) {
        this.openInWebView((NewsFragment.NewsWebView) o);
        return BoxedUnit.UNIT;
    }
    
    public final void openInWebView(final NewsFragment.NewsWebView newsWebView) {
        FragmentLookup.MODULE$.of(newsWebView.getClient()).castTo(ClassTag$.MODULE$.apply(WebPageClient.class), ImplicitDefaults.MODULE$.value()).foreach(new EntryLinkHandler(this));
    }
    
    public NewsFragment getOwner() {
        return this.owner;
    }
    
    public NewsEntryOpener(final NewsFragment owner, final NewsEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }
}
