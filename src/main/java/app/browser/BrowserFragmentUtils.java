/*
 * Static helpers that implement BrowserFragmentHost behaviour for any host passed in. Several cast
 * the host to Fragment, so the host must also be a Fragment.
 */
package app.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.Predef$;
import app.logging.FragmentLogger;
import scala.Option;
import scala.collection.Seq$;
import resources.LayoutIds;
import resources.MenuIds;
import resources.WidgetIds;
import rx.Schedulers;
import rx.ViewEvents;
import rx.ViewSetup;
import scala.reflect.ClassTag$;
import app.webmaster.WebMasterRegistry;

public abstract class BrowserFragmentUtils {
    public static void initBrowserState(BrowserFragmentHost browserFragmentHost) {
        browserFragmentHost.setBrowserState(FragmentLogger.create(browserFragmentHost));
    }

    /**
     * Ignores its argument and returns a one-element Seq holding the navigator menu id.
     */
    public static scala.collection.Seq resolveNavigator(BrowserFragmentHost browserFragmentHost) {
        return Seq$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{MenuIds.navigatorId}));
    }

    /**
     * Needs the fragment's view to exist; before onCreateView, or after the view is destroyed,
     * getView() is null and this throws.
     */
    public static Option createTabPager(BrowserFragmentHost browserFragmentHost) {
        return ViewEvents.INSTANCE.events((SwipelessViewPager) ((Fragment) browserFragmentHost).getView().findViewById(WidgetIds.pagerId)).ofType(ClassTag$.MODULE$.apply(SwipelessViewPager.class), Schedulers.INSTANCE.main());
    }

    public static void restoreAndLoadHomepages(BrowserFragmentHost browserFragmentHost, Bundle bundle) {
        // Restore runs on every call, even with a null bundle; homepages are loaded only when the
        // bundle is null.
        browserFragmentHost.restoreState(bundle);
        if (bundle == null) {
            WebMasterRegistry.INSTANCE.getWebMasters(((Fragment) browserFragmentHost).getActivity()).foreach(new ActionForwarder(browserFragmentHost));
        }
    }

    public static View inflateBrowserView(BrowserFragmentHost fragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the parent (false), then TabPagerBinder wires the pager
        // and tab strip inside the new view.
        View inflate = layoutInflater.inflate(LayoutIds.browserView, viewGroup, false);
        return ViewSetup.INSTANCE.setup(inflate, new TabPagerBinder(fragment));
    }

    public static boolean handleOptionsItem(final BrowserFragmentHost browserFragmentHost, MenuItem menuItem) {
        // The registry gets the first chance at the item id; the host's handleMenuItem runs only
        // when the registry returns false.
        if (browserFragmentHost.registry().handleMenuItemId(menuItem.getItemId())) {
            return true;
        }
        return browserFragmentHost.handleMenuItem(menuItem);
    }
}
