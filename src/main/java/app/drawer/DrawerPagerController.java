/*
 * Keeps a navigation drawer list and a view pager showing the same menu and in step with each
 * other. rebuildEntries reads the menu from DrawerMenu and stores it in entries. It fills the
 * drawer's DrawerAdapter with every element, but gives the pager adapter only the section items
 * those elements carry, so list rows and pager pages can be numbered differently. A tap on a row
 * moves the pager through selectEntry, and a page change goes the other way through
 * PageSelectionListener, which finds and checks the row holding the page's item. The drawer toggle
 * is built on first use, and three Runnables wrap rebuilding, closing the drawer and refreshing
 * the action bar title so they can be posted to a Handler.
 */
package app.drawer;

import android.content.Context;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.R;

import bundle.BundleActivity;

import app.fragment.FragmentSection;
import app.fragment.SectionItem;
import app.fragment.TinyFragmentAdapter;

import java.io.Serializable;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import app.logging.FragmentLogger;

import scala.Option$;
import scala.package$;

import scala.collection.Iterable;
import scala.collection.IndexedSeq$;
import scala.collection.IndexedSeq;

import scala.MatchError;
import scala.Option;
import scala.Tuple2;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import scala.collection.immutable.Nil$;

import app.ui.support.ActionModeActivity;
import app.ui.support.ActivityDrawerToggle;

import util.RunnableFactory;

import widget.ItemClickListeners;

/**
 * ナビゲーションドロワーとビューページャーの制御
 */
public class DrawerPagerController {

    /**
     * The same object is cast to Context, AppCompatActivity and BundleActivity here and to
     * FragmentActivity in EntryPagerAdapter, so the activity passed in has to be all of these.
     */
    public final ActionModeActivity activity;
    private ActivityDrawerToggle drawerToggle;
    /**
     * Guards the lazy drawerToggle; being volatile lets getDrawerToggle read it without the lock
     * and fall back to the synchronized path only while it is still false.
     */
    private volatile boolean drawerToggleCreated = false;

    private final Context context;
    /**
     * One element per drawer list row; it is replaced whole, only through setEntries in
     * rebuildEntries.
     */
    private IndexedSeq<DrawerListElement> entries;
    private final DrawerAdapter listAdapter;

    // views
    private final ListView listView;
    private final DrawerLayout drawerLayout;
    private final SwipelessViewPager viewPager;
    /**
     * Holds the EntryPagerAdapter built below; other methods cast it to TinyFragmentAdapter and
     * PagerAdapter, both of which that class implements or extends.
     */
    private final FragmentSection<SectionItem> pagerAdapter;

    // runnables/functions
    private final Runnable rebuildAction;
    private final Runnable closeDrawerAction;
    private final Runnable updateTitleAction;



    public DrawerPagerController(ActionModeActivity initActivity) {
        activity = initActivity;
        context = ( Context ) initActivity;
        // Starts as an empty sequence rather than null, so getPageTitle and the page listener see
        // an empty menu before the first rebuild.
        entries = ( IndexedSeq<DrawerListElement> ) package$.MODULE$.IndexedSeq().apply(Nil$.MODULE$);
        listAdapter = new DrawerAdapter(getContext());

        AppCompatActivity appCompatActivity = ( AppCompatActivity ) initActivity;
        listView = ( ListView ) appCompatActivity.findViewById(R.id.drawer_list);
        drawerLayout = ( DrawerLayout ) appCompatActivity.findViewById(R.id.drawer_layout);
        viewPager = ( SwipelessViewPager ) appCompatActivity.findViewById(R.id.view_pager);
        // The adapter keeps this reference and reads the controller later, for its entries in
        // getPageTitle and its activity in fragmentManager.
        pagerAdapter = new EntryPagerAdapter(this);

        RunnableFactory runnables = RunnableFactory.MODULE$;

        // Each of the three local classes below is a no-argument function whose body calls one
        // controller method; RunnableFactory.create turns it into the Runnable stored in the
        // matching field.
        final class RebuildAction extends AbstractFunction0 implements Serializable {
            public RebuildAction() {}

            @Override
            public final Object apply() {
                applyUnit();

                return BoxedUnit.UNIT;
            }

            public final void applyUnit() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                rebuildEntries();
            }
        }

        rebuildAction = runnables.create(new RebuildAction());

        final class CloseDrawerAction extends AbstractFunction0 implements Serializable {
            public CloseDrawerAction() {}

            @Override
            public final Object apply() {
                applyUnit();

                return BoxedUnit.UNIT;
            }

            public final void applyUnit() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                closeDrawer();
            }
        }

        closeDrawerAction = runnables.create(new CloseDrawerAction());

        final class UpdateTitleAction extends AbstractFunction0 implements Serializable {
            public UpdateTitleAction() {}

            @Override
            public final Object apply() {
                applyUnit();

                return BoxedUnit.UNIT;
            }

            public final void applyUnit() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                // Passes the method's default argument; getDrawerToggle builds the toggle first if
                // it does not exist yet.
                getDrawerToggle().updateActionBarTitle(getDrawerToggle().updateActionBarTitle$default$1());
            }
        }

        updateTitleAction = runnables.create(new UpdateTitleAction());
    }

    /**
     * Creates the toggle at most once under the controller's lock; checking the flag again inside
     * the lock stops two threads that both saw false in getDrawerToggle from building two toggles.
     */
    private ActivityDrawerToggle initDrawerToggle() {
        synchronized (this) {
            if(!drawerToggleCreated) {
                // NavigationDrawerToggle reads the drawer layout and view pager from this
                // controller; both are final fields already assigned, since the toggle is only
                // built after construction.
                drawerToggle = new NavigationDrawerToggle(this);
                // Set after the assignment, so a lock-free reader that sees true through the
                // volatile flag also sees the toggle.
                drawerToggleCreated = true;
            }

            BoxedUnit unit = BoxedUnit.UNIT;
        }

        return drawerToggle;
    }

    private void setEntries(IndexedSeq<DrawerListElement> entries2) {
        entries = entries2;
    }

    public Runnable getCloseDrawerAction() {
        return closeDrawerAction;
    }

    public Context getContext() {
        return context;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public ActivityDrawerToggle getDrawerToggle() {
        boolean cached = drawerToggleCreated;
        ActivityDrawerToggle cachedToggle = cached ? drawerToggle : initDrawerToggle();

        return cachedToggle;
    }

    public void closeActionMode() {
        activity.finishActionMode();
    }

    public DrawerAdapter getListAdapter() {
        return listAdapter;
    }

    public IndexedSeq<DrawerListElement> getEntries() {
        return entries;
    }

    public ListView getListView() {
        return listView;
    }



    /**
     * Handles a drawer row tap. The row's element carries at most one section item in an Option,
     * and an element without one does nothing. selectEntry runs as the filter, so the pager
     * switches there; only when it returns true is the options menu invalidated, the tapped row
     * checked and the drawer closed.
     */
    public void onItemClick(final AdapterView<?> adapterView, final int pos) {
        final class CheckSelectedEntry extends AbstractFunction1 implements Serializable {
            private final AdapterView adapterView;
            private final int pos;

            public CheckSelectedEntry(AdapterView adapterView, int pos) {
                this.adapterView = adapterView;
                this.pos = pos;
            }

            @Override
            public final Object apply(Object entry){
                accept((SectionItem)entry);

                return BoxedUnit.UNIT;
            }

            public final void accept(SectionItem entry) {
                (( AppCompatActivity ) activity).supportInvalidateOptionsMenu();
                ( ( ListView ) adapterView).setItemChecked(pos, true);
                // The tapped list view is passed as the drawer to close; unlike closeDrawer() this
                // does not first test whether the start drawer is open.
                getDrawerLayout().closeDrawer(adapterView);
            }
        }

        final class SelectEntryFilter extends AbstractFunction1 implements Serializable {
            public SelectEntryFilter() {}

            @Override
            public final Object apply(Object select) {
                return BoxesRunTime.boxToBoolean(apply(( SectionItem ) select));
            }

            public final boolean apply(SectionItem select) {
                return selectEntry(select);
            }
        }

        getListAdapter().getItem(pos).getItems()
                .withFilter(new SelectEntryFilter())
                .foreach(new CheckSelectedEntry(adapterView, pos));
    }

    public SwipelessViewPager getViewPager() {
        return viewPager;
    }

    public FragmentSection<SectionItem> getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Posts closeDrawerAction on the activity's UI handler after delay milliseconds. getUiHandler
     * is an Option, so with no handler nothing is scheduled; the boolean from postDelayed is
     * discarded by foreach.
     */
    public void scheduleCloseDrawer(final int delay) {
        final class ScheduleCloseFunction extends AbstractFunction1 implements Serializable {
            private final int delay;

            public ScheduleCloseFunction(int delay) {
                this.delay = delay;
            }

            @Override
            public final Object apply(Object v1) {
                return BoxesRunTime.boxToBoolean(apply(( Handler ) v1));
            }

            public final boolean apply(Handler handler) {
                boolean isHandled = handler.postDelayed(getCloseDrawerAction(), delay);

                return isHandled;
            }
        }

        (( BundleActivity ) activity).getUiHandler().foreach(new ScheduleCloseFunction(delay));
    }

    public int getDelay() {
        return 1000;
    }

    /**
     * リストの内容とadapterの更新。
     */
    public void rebuildEntries() {
        // DrawerMenu builds a fresh menu on each call. If it equals the current one, the method
        // returns before any adapter is touched, leaving pages and list selection as they are.
        IndexedSeq<DrawerListElement> newEntries = DrawerMenu.INSTANCE.buildDrawer(getContext());
        IndexedSeq<DrawerListElement> oldEntries = getEntries();
        if(oldEntries == null ? newEntries == null : oldEntries.equals(newEntries))
            return;

        FragmentLogger.of(activity).log("rebuild list elements");

        // Stored before the flatMap below, which reads it back through getEntries.
        setEntries(newEntries);

        final class EntryStreamMapper extends AbstractFunction1<DrawerListElement, Iterable<SectionItem>> implements Serializable {
            public EntryStreamMapper(DrawerPagerController controller) {}

            @Override
            public final Iterable<SectionItem> apply(DrawerListElement elem) {
                // Turns an element's optional item into a collection of zero or one items, so
                // flatMap drops elements without an item. For the menu [header with no item, A
                // with a, B with b] the pager receives [a, b].
                return Option$.MODULE$.option2Iterable(elem.getItems());
            }
        }

        ( ( TinyFragmentAdapter<SectionItem> ) getPagerAdapter())
                .swapEntries((IndexedSeq) ((scala.collection.TraversableLike) getEntries()).flatMap(new EntryStreamMapper(this), IndexedSeq$.MODULE$.canBuildFrom()));

        // Raises the offscreen page limit to the page count so every page stays created; with 2
        // pages and a limit of 1 it becomes 2. It is only raised here, never lowered when the menu
        // shrinks.
        if(getViewPager().getOffscreenPageLimit() < getPagerAdapter().getCount())
            getViewPager().setOffscreenPageLimit(getPagerAdapter().getCount());

        // The list is detached before its adapter is cleared and refilled, then reattached at the
        // end, so it picks up the new rows only once all are added.
        getListView().setAdapter(null);
        getListAdapter().clear();

        final class AddEntryFunction extends AbstractFunction1 implements Serializable {
            public AddEntryFunction() {}

            @Override
            public final Object apply(Object v1) {
                accept(( DrawerListElement ) v1);

                return BoxedUnit.UNIT;
            }

            public final void accept(DrawerListElement elem) {
                getListAdapter().add(elem);
            }
        }

        // Every element is added, including those without an item, so list row i is entries(i);
        // this is the index PageSelectionListener recovers with indexWhere.
        getEntries().foreach(new AddEntryFunction());

        getListView().setAdapter(getListAdapter());
    }

    public Runnable getRebuildAction() {
        return rebuildAction;
    }

    /**
     * Closes every drawer, but only when the start drawer is open; otherwise it does nothing.
     */
    public void closeDrawer() {
        // 8388611 = Gravity.START
        if(getDrawerLayout().isDrawerOpen(8388611))
            getDrawerLayout().closeDrawers();
    }

    /**
     * Its boolean is what onItemClick filters on before checking the row and closing the drawer.
     */
    public boolean selectEntry(SectionItem entry) {
        return getPagerAdapter().setCurrentEntry(getViewPager(), entry);
    }

    /**
     * Rebuilds first, so both adapters hold the menu before the click listener, the row check and
     * the pager adapter are attached. Row 0 is then marked as the starting selection.
     */
    public void setUp() {
        rebuildEntries();

        final class ItemClickFunction extends AbstractFunction2 implements Serializable {
            public ItemClickFunction() {}

            @Override
            public final Object apply(Object v1, Object v2) {
                handle(( AdapterView ) v1, BoxesRunTime.unboxToInt(v2));

                return BoxedUnit.UNIT;
            }

            public final void handle(AdapterView<?> adapterView, int pos) {
                onItemClick(adapterView, pos);
            }
        }

        ItemClickListeners listeners = ItemClickListeners.MODULE$;
        ItemClickFunction clickFunction = new ItemClickFunction();

        getListView().setOnItemClickListener(listeners.fromFunction(clickFunction));

        getListView().setItemChecked(0, true);

        getViewPager().setAdapter(( PagerAdapter ) getPagerAdapter());

        getViewPager().setOnPageChangeListener(new PageSelectionListener());
    }

    public Runnable getUpdateTitleAction() {
        return updateTitleAction;
    }



    /**
     * Keeps the drawer in step with the pager: on every page change it ends any action mode,
     * schedules a title refresh and checks the list row whose element holds the newly shown item.
     */
    public class PageSelectionListener extends ViewPager.SimpleOnPageChangeListener {
        public PageSelectionListener() {}

        public DrawerPagerController getController() {
            return DrawerPagerController.this;
        }

        /**
         * lift gives None for a position outside the adapter's entries, and then nothing is
         * checked. Example: the menu [header, A(a), B(b)] gives pages [a, b]; selecting page 1
         * yields b, EntryLookup pairs it with 2, the index of B, and row 2 is checked.
         */
        @Override
        public void onPageSelected(final int pos) {
            getController().closeActionMode();

            final class TitleUpdateFunction extends AbstractFunction1 implements Serializable {
                public TitleUpdateFunction() {}

                @Override
                public final Object apply(Object handler){
                    return BoxesRunTime.boxToBoolean(apply(( Handler ) handler));
                }

                public final boolean apply(Handler handler) {
                    // Runs 50 ms later rather than at once; with no UI handler in the Option, the
                    // title is not refreshed by this listener.
                    boolean isHandled = handler.postDelayed(getController().getUpdateTitleAction(), 50L);

                    return isHandled;
                }
            }

            (( BundleActivity ) getController().activity).getUiHandler().foreach(new TitleUpdateFunction());

            final class SetCheckedFunction extends AbstractFunction1 implements Serializable {
                public SetCheckedFunction() {}

                @Override
                public final Object apply(Object selectionPair) {
                    accept(( Tuple2 ) selectionPair);

                    return BoxedUnit.UNIT;
                }

                public final void accept(Tuple2<SectionItem, Object> selectionPair) {
                    // A null pair raises MatchError; otherwise the pair's second part, the list
                    // row index, is checked.
                    if(selectionPair != null) {
                        int index = selectionPair._2$mcI$sp();
                        getController().getListView().setItemChecked(index, true);

                        BoxedUnit unit = BoxedUnit.UNIT;
                    }
                    else throw new MatchError(selectionPair);
                }
            }

            final class HasIndexFilter extends AbstractFunction1 implements Serializable {
                public HasIndexFilter(PageSelectionListener listener) {}

                @Override
                public final Object apply(Object selectionPair) {
                    return BoxesRunTime.boxToBoolean(matches(( Tuple2 ) selectionPair));
                }

                public final boolean matches(Tuple2<SectionItem, Object> selectionPair) {
                    if(selectionPair != null) {
                        // indexWhere yields -1 when no drawer element holds the item, so such a
                        // page leaves the list's checked row unchanged.
                        boolean hasIndex = selectionPair._2$mcI$sp() >= 0;

                        return hasIndex;
                    }
                    else throw new MatchError(selectionPair);
                }
            }

            ( (Option) (( TinyFragmentAdapter )getController().getPagerAdapter()).entries().lift().apply(BoxesRunTime.boxToInteger(pos)))
                    .map(new EntryLookup(this))
                    .withFilter(new HasIndexFilter(this))
                    .foreach(new SetCheckedFunction());
        }
    }
}
