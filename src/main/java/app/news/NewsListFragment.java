/*
 * Shows the cached news feed as a list and opens a tapped entry through the hosting activity.
 * onActivityCreated sets the empty text, registers a preference listener and loads a fresh
 * NewsListAdapter. Any change to the cache's backup preferences posts a reload to the UI handler,
 * and onDestroy unregisters the same listener. A row click pairs the adapter's feed with the row
 * position in a NewsSelection and dispatches OPEN_NEWS_ENTRY through a NavigationHost activity.
 * Attach callbacks go to UiHandlerSupport, while setActivity and setContext reach the superclass
 * onAttach.
 */
package app.news;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import app.bundle.UiHandlerSupport;
import app.bundle.UiHost;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationEvent;
import app.navigation.NavigationHost;
import app.news2.NewsCacheFactory;
import app.resources.ResourceIds;
import app.util.Evidence;
import app.util.Runnables;
import app.util.SafeCast;

import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option$;
import scala.Predef$;
import scala.Option;
import scala.MatchError;
import scala.Tuple2;

import scala.reflect.ClassTag$;

public class NewsListFragment extends ListFragment implements UiHost {

    /** Reloads the list on the UI thread whenever the news preferences change. */
    public static final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        private final NewsListFragment fragment;

        public PreferenceListener(NewsListFragment newsListFragment) {
            this.fragment = newsListFragment;
        }

        public NewsListFragment jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$$outer() {
            return this.fragment;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String keyName) {
            // The changed key is ignored, so every preference change triggers a full reload. With
            // no UI handler available, nothing happens.
            this.fragment.getUiHandler().foreach(new UiHandlerCallback(this));
        }

        public static final class UiHandlerCallback extends AbstractFunction1 implements Serializable {
            public static final long serialVersionUID = 0L;
            private final PreferenceListener listener;

            public UiHandlerCallback(PreferenceListener preferenceListener) {
                this.listener = preferenceListener;
            }

            @Override
            public final Object apply(Object o) {
                return BoxesRunTime.boxToBoolean(apply((Handler) o));
            }

            public final boolean apply(Handler handler) {
                // Posting defers the reload to the handler's thread instead of running it inside
                // the preference callback. The result is whether the post was queued.
                return handler.post(Runnables.MODULE$.from(new PostRunnable(this)));
            }

            public PreferenceListener jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$anonfun$$$outer() {
                return listener;
            }

            public static final class PostRunnable extends AbstractFunction0 implements Serializable {
                public static final long serialVersionUID = 0L;
                private final UiHandlerCallback callback;

                public PostRunnable(UiHandlerCallback uiHandlerCallback) {
                    this.callback = uiHandlerCallback;
                }

                @Override
                public final Object apply() {
                    invoke();
                    return BoxedUnit.UNIT;
                }

                @Override
                public void apply$mcV$sp() {
                    // Walks back through the callback and the listener to the fragment and reloads
                    // its list.
                    callback.jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$anonfun$$$outer().jp$co$ixnerex$toaster$news$activity$NewsListFragment$$anon$$$outer()
                            .loadEntries();
                }

                public final void invoke() {
                    apply$mcV$sp();
                }
            }
        }
    }

    /** Opens the clicked entry through the navigation host. */
    public static final class ItemClickListener extends AbstractFunction1<NavigationHost, BoxedUnit> implements Serializable {
        private final NewsListFragment fragment;
        public final int position;

        public ItemClickListener(NewsListFragment newsListFragment, int i) {
            this.fragment = newsListFragment;
            this.position = i;
        }

        public static final class EntryMapper extends AbstractFunction1<NewsListAdapter, Tuple2<NewsListAdapter, NewsSelection>> implements Serializable {
            private final ItemClickListener listener;

            public EntryMapper(ItemClickListener itemClickListener) {
                this.listener = itemClickListener;
            }

            @Override
            public final Tuple2<NewsListAdapter, NewsSelection> apply(NewsListAdapter newsListAdapter) {
                // The adapter adds feed entries in order, so the row position also indexes the
                // clicked entry in this feed.
                NewsSelection e = new NewsSelection(newsListAdapter.getEntries(), listener.position);
                return new Tuple2<>(newsListAdapter, e);
            }
        }

        public final void handleClick(NavigationHost target) {
            // The adapter is narrowed to NewsListAdapter as an option, and mapping and dispatch
            // run only when that option holds a value.
            SafeCast.MODULE$.of(fragment.getAdapter())
                    .as(ClassTag$.MODULE$.apply(NewsListAdapter.class), Evidence.MODULE$.instance())
                    .map(new EntryMapper(this)).foreach(new OpenEntryAction(this, target));
        }

        @Override
        public final BoxedUnit apply(NavigationHost target) {
            handleClick(target);
            return BoxedUnit.UNIT;
        }

        public static final class OpenEntryAction extends AbstractFunction1 implements Serializable {
            private final NavigationHost target;

            public OpenEntryAction(ItemClickListener itemClickListener, NavigationHost navigationHost) {
                this.target = navigationHost;
            }

            @Override
            public final Object apply(Object o) {
                return BoxesRunTime.boxToBoolean(open((Tuple2) o));
            }

            public final boolean open(Tuple2<NewsListAdapter, NewsSelection> pair) {
                // A null pair raises MatchError instead of dispatching.
                if (pair == null) {
                    throw new MatchError(pair);
                }
                NewsSelection s = pair._2();
                // The boolean returned by dispatch is passed back, and apply boxes it.
                return new NavigationDispatcher(target).dispatch(NavigationEvent.OPEN_NEWS_ENTRY, s);
            }
        }
    }

    @Override
    public void setActivity(Activity x) {
        super.onAttach(x);
    }

    @Override
    public Option<Handler> getUiHandler() {
        return UiHandlerSupport.uiHandler(this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The click is handled only when getActivity can be viewed as a NavigationHost. The row
        // position travels inside the ItemClickListener.
        SafeCast.MODULE$.of(getActivity())
                .as(ClassTag$.MODULE$.apply(NavigationHost.class), Evidence.MODULE$.instance())
                .foreach(new ItemClickListener(this, position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(getString(ResourceIds.newsEmptyText));
        // Registered here and removed in onDestroy using the same field instance. The field also
        // keeps the listener reachable, since SharedPreferences holds registered listeners weakly.
        getPreferences().registerOnSharedPreferenceChangeListener(getPrefsListener());
        loadEntries();
    }

    @Override
    public void onAttach(Activity activity) {
        // Does not call super. setActivity and setContext are the routes to the superclass
        // onAttach versions.
        UiHandlerSupport.bindActivity(this, activity);
    }

    @Override
    public void onAttach(Context context) {
        UiHandlerSupport.bindContext(this, context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener field registered in onActivityCreated; getPreferences opens the
        // cache from getActivity again to do this.
        getPreferences().unregisterOnSharedPreferenceChangeListener(getPrefsListener());
    }

    public NewsListFragment() {
        UiHandlerSupport.init(this);
        // Created once per fragment so that registration and unregistration use the same object.
        this.prefsListener = new PreferenceListener(this);
    }

    private SharedPreferences getPreferences() {
        // Opens the news cache from the current activity on each call and returns its backup
        // preferences.
        return NewsCacheFactory.MODULE$.open(getActivity()).getBackupPreferences();
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    private SharedPreferences.OnSharedPreferenceChangeListener getPrefsListener() {
        return this.prefsListener;
    }

    @Override
    public void setContext(Context context) {
        super.onAttach(context);
    }

    public void loadEntries() {
        // Each call builds a new adapter, which reloads the feed from the cache. Without an
        // activity the option is empty, and orNull sets a null adapter.
        setListAdapter((ListAdapter) ((Option) Option$.MODULE$.apply(getActivity())
                .map(new AbstractFunction1<FragmentActivity, NewsListAdapter>() {
                    @Override
                    public NewsListAdapter apply(FragmentActivity activity) {
                        return new NewsListAdapter(activity);
                    }
                }))
                .orNull(Predef$.MODULE$.conforms()));
    }

    public ListAdapter getAdapter() {
        return super.getListAdapter();
    }

}
