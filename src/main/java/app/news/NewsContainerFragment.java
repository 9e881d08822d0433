/*
 * Hosts the news tab as a stack of child fragments. On first creation a NewsListFragment is added
 * to the container. Choosing an entry either passes it to a NewsFragment already in the container
 * or replaces the list with a new NewsFragment on the back stack, and the selection is kept in
 * selectedEntry for getEntries. Back presses pop that child stack. Lifecycle and visibility
 * callbacks go to FragmentTracking, while separate methods reach the Fragment superclass versions.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.FragmentLifecycle;
import analytics.FragmentTracking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.anim.Transitions;
import app.browser.NewsFragment;
import app.fragment.FragmentTransactionFactory;
import app.fragment.SupportFragmentManagerHelper;
import app.navigation.NewsNavigator;
import app.navigation.NewsNavigatorOwner;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.Evidence;

import scala.runtime.AbstractFunction1;

import scala.Option$;
import scala.Option;
import scala.None$;
import scala.Some;

import scala.reflect.ClassTag$;

public class NewsContainerFragment extends Fragment implements FragmentLifecycle, NewsNavigatorOwner, NewsFragment.NewsSource {
    public NewsContainerFragment() {
        FragmentTracking.onCreate(this);
        this.containerId = ViewIds.newsContainer;
        // Navigator returned by getNavigationListener; opening an entry goes through
        // openNewsEntry2, while loadUrl does nothing.
        this.navigationListener = new NewsNavigator() {
            @Override
            public void openNewsEntry(NewsSelection entry) {
                openNewsEntry2(entry);
            }

            @Override
            public void loadUrl(String str) {
            }
        };
        // No entry is selected until openNewsEntry2 runs, so getEntries returns None before the
        // first selection.
        this.selectedEntry = (Option<NewsSelection>) (Option) None$.MODULE$;
    }

    private Option<NewsSelection> readEntry() {
        return this.selectedEntry;
    }

    private void writeEntry(Option<NewsSelection> dataStream) {
        this.selectedEntry = dataStream;
    }

    public int containerId() {
        return containerId;
    }

    @Override
    public void prepare() {
        // Reaches Fragment.onResume directly, because the onResume override in this class only
        // reports to FragmentTracking.
        super.onResume();
    }

    @Override
    public void sendView() {
        FragmentTracking.trackView(this);
    }

    @Override
    public Option<NewsEntry> getEntries() {
        return (Option) readEntry();
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        // Reaches the superclass visibility hint, because the setUserVisibleHint override only
        // reports the change to FragmentTracking.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public NewsNavigator getNavigationListener() {
        return this.navigationListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds the list only on first creation. When state is restored, the child fragment manager
        // brings back its own fragments, and adding again would put a second list in the
        // container.
        if (savedInstanceState == null) {
            FragmentTransactionFactory.MODULE$.wrap(getChildFragmentManager()).transact(new AbstractFunction1<FragmentTransaction, FragmentTransaction>() {
                @Override
                public FragmentTransaction apply(FragmentTransaction transaction) {
                    return transaction.add(containerId(), new NewsListFragment());
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The only entries this class puts on the child back stack come from openNewsEntry2, so
        // popping returns from an entry to the list. With an empty stack, false leaves the back
        // press to the caller.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return inflater.inflate(LayoutIds.newsContainer, container, false);
        }
        return inflater.inflate(LayoutIds.newsContainer, container, false);
    }

    @Override
    public void onResume() {
        FragmentTracking.onResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        FragmentTracking.onVisibilityChanged(this, isVisibleToUser);
    }

    private final NewsNavigator navigationListener;
    private final int containerId;
    private Option<NewsSelection> selectedEntry;

    /** Shows the entry in the existing news fragment, or replaces the container content with a new one. */
    public void openNewsEntry2(final NewsSelection entry) {
        // Stored first, so getEntries reports this entry in both branches below, including when a
        // new NewsFragment is created without being handed the entry.
        writeEntry(Option$.MODULE$.apply(entry));
        SupportFragmentManagerHelper wrap = FragmentTransactionFactory.MODULE$.wrap(getChildFragmentManager());
        Option<NewsFragment> m = wrap.findFragmentById(containerId(), ClassTag$.MODULE$.apply(NewsFragment.class), Evidence.MODULE$.instance());
        // A NewsFragment already in the container is reused in place, and no back stack entry is
        // added.
        if (m instanceof Some) {
            ((NewsFragment) ((Some) m).x()).openNewsEntry(entry);
        } else {
            wrap.transact(new AbstractFunction1<FragmentTransaction, FragmentTransaction>() {
                @Override
                public FragmentTransaction apply(FragmentTransaction transaction) {
                    // Replacing the list adds one back stack entry, which onBackPressed pops to
                    // show the list again.
                    return transaction.replace(containerId(), new NewsFragment()).setTransition(Transitions.MODULE$.transition()).addToBackStack(null);
                }
            });
        }
    }
}
