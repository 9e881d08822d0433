/*
 * Applied to a freshly inflated browser view to wire its pager and tab strip. It sets the
 * offscreen limit, page-change listener and adapter from the host's registry, adds a touch
 * listener to the pager when it is a SwipelessViewPager, styles the tab strip, and registers a
 * count observer on the same adapter.
 */
package app.browser;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;
import resources.ColorIds;
import app.resources.ResourceIds;
import resources.WidgetIds;
import rx.Schedulers;
import rx.ViewEvents;
import view.touch.TouchListeners;
import scala.reflect.ClassTag$;
import app.webmaster.WebFragment;

public final class TabPagerBinder extends AbstractFunction1<View, BoxedUnit> implements Serializable {
    private final BrowserFragmentHost host;

    /**
     * Gives a SwipelessViewPager a touch listener created from the host's activity; the host must
     * be a Fragment for the cast.
     */
    public static final class PagerSelectorAction extends AbstractFunction1<SwipelessViewPager, BoxedUnit> implements Serializable {
        private final TabPagerBinder binder;

        public PagerSelectorAction(TabPagerBinder tabPagerBinder) {
            this.binder = tabPagerBinder;
        }

        public void bindPager(SwipelessViewPager swipelessViewPager) {
            // Uses getActivity() at the time the pager event arrives, which is null if the
            // fragment has been detached.
            swipelessViewPager.touchListener = TouchListeners.MODULE$.createTouchListener(((Fragment) this.binder.host()).getActivity());
        }

        @Override
        public final BoxedUnit apply(SwipelessViewPager swipelessViewPager) {
            bindPager(swipelessViewPager);
            return BoxedUnit.UNIT;
        }
    }

    public TabPagerBinder(BrowserFragmentHost host) {
        this.host = host;
    }

    public BrowserFragmentHost host() {
        return this.host;
    }

    public void configureTabs(View view) {
        ViewPager viewPager = (ViewPager) view.findViewById(WidgetIds.pagerId);
        // Keeps up to 10 pages on each side of the current one, so up to 21 page views can be
        // alive at once.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setOnPageChangeListener(new WebFragment.PageChangeListener(host()));
        // The registry's inner registry must be a PagerAdapter; otherwise the cast throws
        // ClassCastException.
        viewPager.setAdapter((PagerAdapter) host().registry().registry());
        // Pager events are filtered by the SwipelessViewPager class tag on the main scheduler, and
        // each resulting pager gets the touch listener.
        ViewEvents.INSTANCE.events(viewPager).ofType(ClassTag$.MODULE$.apply(SwipelessViewPager.class), Schedulers.INSTANCE.main()).foreach(new PagerSelectorAction(this));
        // The same id is used to look up the strip and is given to the count observer.
        int i = WidgetIds.pagerTabStripId;
        PagerTabStrip pagerTabStrip = (PagerTabStrip) view.findViewById(i);
        pagerTabStrip.setDrawFullUnderline(false);
        pagerTabStrip.setTabIndicatorColorResource(ColorIds.tabIndicator);
        // Registered on the same adapter that was set on the pager, so the observer hears that
        // adapter's data-set changes.
        WebFragment.PagerCountObserver observer = new WebFragment.PagerCountObserver(host(), i, ResourceIds.browserSection);
        ((PagerAdapter) host().registry().registry()).registerDataSetObserver(observer);
    }

    @Override
    public final BoxedUnit apply(View view) {
        configureTabs(view);
        return BoxedUnit.UNIT;
    }
}
