package app.navigation;

import androidx.fragment.app.Fragment;

import app.browser.BrowserFragmentHost;
import app.news.NewsEntry;
import app.webmaster.WebMaster;
import app.webmaster.WebMasterRegistry;

import scala.Option;

/**
 * The browser page's Navigator: a URL commanded on the bus opens as a new page of the browser's
 * pager and is shown; a news entry opens its link the same way.
 */
public final class NavigatorHelper {
    private NavigatorHelper() {}

    public static void register(Navigable page) {
    }

    public static Navigator create(final BrowserFragmentHost page) {
        return new Navigator() {
            @Override
            public void loadUrl(String url) {
                Option<WebMaster> master = WebMasterRegistry.MODULE$.getWebMasters(((Fragment) page).getActivity());
                if (master.isDefined()) {
                    page.registry().addNamedItem(url, master.get());
                    int last = page.registry().registry().getCount() - 1;
                    if (page.registry().pageAdapter().isDefined())
                        page.registry().pageAdapter().get().setCurrentItem(last);
                }
            }

            @Override
            public void openNewsEntry(NewsEntry entry) {
                loadUrl(entry.getUrl());
            }
        };
    }
}
