/*
 * A fragment contract for pages of WebViews shown in a ViewPager, with three nested helpers.
 * FragmentPager is the PageOperator: it owns a PagerAdapterImpl, finds the ViewPager in the
 * owner's view, and adds, drops and closes pages through PageOperatorMixin and the activity's
 * WebMaster. PagerCountObserver shows or hides a view and sets the action bar title by page count.
 * PageChangeListener rebuilds the options menu when a page is selected. Every helper casts the
 * WebFragment to Fragment, so implementations must be Fragment subclasses.
 */
package app.webmaster;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import scala.Option;
import scala.Option$;

import scala.collection.Seq;
import scala.reflect.ClassTag$;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import app.fragment.FragmentSection;
import app.fragment.SectionItem;
import app.fragment.TinyFragmentAdapter;

import h6.l_2;

import lang.Cast;
import lang.Evidence;
import view.touch.ViewVisibility;

public interface WebFragment {
	void onCreate2(Bundle savedInstanceState);

	void onDestroy2();

	void onAttach2(Activity activity);

	/**
	 * The PageOperator whose registry() is the pager adapter; both PagerCountObserver and
	 * FragmentLifecycle go through it.
	 */
	PageOperator registry();

	Resources getResources();

	/** The fragment's resources (FragmentLifecycle.getResourcesOf). */
	Resources resources();

	void onViewCreated(Bundle bundle);

	/**
	 * Any data-set change or invalidation reruns updateVisibility.
	 */
	static class PagerCountObserver extends DataSetObserver {
		/**
		 * idVisibility is the id of a view in the fragment's layout. idTitle is the string
		 * resource used as the action bar title whenever the page count is not exactly one.
		 */
		public PagerCountObserver(WebFragment fragment, int idVisibility, int idTitle) {
			viewId = idVisibility;
			titleResId = idTitle;
			host = fragment;
		}

		public final int viewId;

		public final int titleResId;

		public WebFragment getHost() {
			return host;
		}

		public final WebFragment host ;

		@Override public void onChanged() {
			updateVisibility();
		}

		@Override public void onInvalidated() {
			updateVisibility();
		}


		/**
		 * Returns None while the fragment has no view; otherwise returns the child with viewId.
		 */
		public Option<View> findPageView() {
			View view = (((Fragment) getHost()).getView());
			Option<View> miOpt = Option$.MODULE$.apply(view);
			return miOpt.map (new l_2<View, View>() {
				@Override public View apply_2(View __) {
					return  __.findViewById(viewId);
				}
			});
		}

		// With a single entry the view is hidden and the action bar shows that entry's title.
		public void updateVisibility() {
			final FragmentSection<SectionItem> pagerAdapter = getHost().registry().registry();
			// Zero pages count as not singular, the same as many. For example, a count of 0 gives
			// false, so the view is shown and the titleResId title is used.
			final boolean singularEntry = pagerAdapter.getCount() == 1;
			findPageView().foreach(new l_2<View, scala.runtime.BoxedUnit>() {
				@Override
				public scala.runtime.BoxedUnit apply_2(View __) {
					__.setVisibility(ViewVisibility.MODULE$.toVisibility((!singularEntry)));
					return BoxedUnit.UNIT;
				}
			});
			// The title update runs inside foreach on the cast result, so it happens only when the
			// activity casts to AppCompatActivity.
			Cast.MODULE$.wrap(((Fragment) getHost()).getActivity()).as(ClassTag$.MODULE$.apply(AppCompatActivity.class), Evidence.MODULE$.instance())
					.foreach(new l_2<AppCompatActivity, scala.runtime.BoxedUnit>() {
						@Override public scala.runtime.BoxedUnit apply_2(AppCompatActivity activity) {
							updateTitle (activity);
							return BoxedUnit.UNIT;
						}

						void updateTitle(AppCompatActivity activity) {
							ActionBar supportActionBar = activity.getSupportActionBar();
							if (singularEntry) {
								// The cast requires the registry to be a PagerAdapter, as
								// FragmentPager's PagerAdapterImpl is. This page's title is the
								// received title or the PageTitle fallback.
								CharSequence pageTitle = ((PagerAdapter) pagerAdapter).getPageTitle(0);
								supportActionBar.setTitle(pageTitle);}
							else {supportActionBar.setTitle(titleResId);}
						}});}

	}

	/**
	 * Subclasses supply the remaining PageOperator members. The WebView list stays null until
	 * setViews is called.
	 */
	abstract static class FragmentPager implements PageOperator {
		private Seq<WebView> webView;

		public final int pagerId;

		public WebFragment getOwner() {
			return owner;
		}

		public final WebFragment owner ;

		private final FragmentSection adapter;

		/**
		 * Entries are reset and owner is stored before the adapter is built, because the adapter's
		 * fragmentManager() reads owner.
		 */
		public FragmentPager(WebFragment fragment, int idPager) {
			pagerId = idPager;
			owner = fragment;
			PageOperatorMixin.resetEntries(this);
			adapter = new PagerAdapterImpl(this);
		}

		@Override public FragmentSection registry() {
			return adapter;}

		/**
		 * Runs the child FragmentManager's queued transactions synchronously, so fragments added
		 * or removed by the adapter exist when this returns.
		 */
		@Override public void refresh() {
			registry().fragmentManager().executePendingTransactions();}

		@Override public Seq<WebView> views() {
			return webView;}

		@Override public Seq<SectionItem> entries() {
			return PageOperatorMixin.entries2(this);}

		@Override public boolean containsPage(final SectionItem entry) {
			return PageOperatorMixin.containsPage(this, entry);}

		@Override public void removeEntry(SectionItem key) {
			PageOperatorMixin.removePage(this, key);}

		@Override public void setViews(Seq<WebView> value) {
			webView = value;}

		/**
		 * Returns None when the owner has no view; otherwise returns the view with pagerId as a
		 * ViewPager.
		 */
		@Override public Option<ViewPager> pageAdapter() {
			View view = (((Fragment) getOwner()).getView());
			Option<View> miOpt = Option$.MODULE$.apply(view);
			return miOpt.flatMap(new l_2<View, Option<ViewPager>>() {
				@Override public Option<ViewPager> apply_2(View rootView) {
					return Cast.MODULE$.wrap( (ViewPager)rootView.findViewById(pagerId))
							.as(ClassTag$.MODULE$.apply(ViewPager.class), Evidence.MODULE$.instance());
				}});
		}

		@Override public WebView createView(SectionItem item, Context context) {
			return PageOperatorMixin.createView(this, item, context);
		}

		@Override public Option<WebView> findView(SectionItem entry) {
			return PageOperatorMixin.findView(this, entry);
		}

		@Override public int addPage(SectionItem entry) {
			return PageOperatorMixin.addPage(this, entry);
		}

		@Override public void setEntries(Seq<SectionItem> list) {
			PageOperatorMixin.setEntries(this, list);
		}

		@Override public String key() {
			return PageOperatorMixin.entriesKey(this);
		}
		/**
		 * Adds through the adapter's addItem. loadActivityItem instead goes through
		 * PageOperatorMixin's addPage.
		 */
		public void addNewItem(int idWebMaster, WebMaster webMaster) {
			SectionItem homepageCreator = createItem (idWebMaster, webMaster);
			TinyFragmentAdapter<SectionItem> fragmentAdapter = (TinyFragmentAdapter<SectionItem>) registry();
			fragmentAdapter.addItem(homepageCreator);
		}
		/**
		 * Same as addNewItem, except the homepage is assigned from a URL rather than a resource
		 * id.
		 */
		public void addNamedItem(String url, WebMaster webMaster) {
			SectionItem pageItem = webMaster.newCreator();
			webMaster.homepages().assign(pageItem, url);
			TinyFragmentAdapter<SectionItem> fragmentAdapter = (TinyFragmentAdapter<SectionItem>) registry();
			fragmentAdapter.addItem(pageItem);
		}
		/**
		 * Returns None when the owner's activity is not a WebMaster host; otherwise returns Some
		 * of the position that addPage returned.
		 */
		public Option<Object> loadActivityItem(final int idWebMaster) {
			FragmentActivity activity = ((Fragment) getOwner()).getActivity();
			return WebMasterRegistry.MODULE$.getWebMasters(activity).map (
					new l_2<WebMaster, Object>() {
						@Override public Object apply_2(WebMaster webMaster) {
							final int position = addPage (createItem (idWebMaster, webMaster));
							return BoxesRunTime.boxToInteger(position);
						}});
		}
		/**
		 * A new item from the WebMaster, bound to the resource idWebMaster, which is resolved with
		 * the owner's Resources.
		 */
		public SectionItem createItem(int idWebMaster, WebMaster webMaster) {
			SectionItem pageItem = webMaster.newCreator();
			webMaster.homepages().assignResource(pageItem, idWebMaster, getOwner().getResources());
			return pageItem;
		}
		/**
		 * The mapped value, not the key, is passed to loadActivityItem. For example, with
		 * converter {3→7}, tryAddItem(3) loads resource 7 and returns true, while tryAddItem(4)
		 * adds nothing and returns false.
		 */
		public boolean tryAddItem(int idWebMaster, scala.collection.immutable.Map<Object, Object> converter) {
			final Option<Object> itemIndex = converter.get(BoxesRunTime.boxToInteger(idWebMaster));
			itemIndex.foreach(new l_2<Object, Option<Object>>() {
				@Override
				public Option<Object> apply_2(Object position) {
					return loadActivityItem(BoxesRunTime.unboxToInt(position));}});
			return itemIndex.isDefined();}
		public void refresh2() {
			PageOperatorMixin.removeAll(this);
		}
		/**
		 * With one page or fewer, a new item built from idWebMaster is added first, but only when
		 * the activity is a WebMaster host. For example, a count of 1 becomes 2 before closeOthers
		 * runs. closeOthers runs in every case.
		 */
		public void dropItem(final int idWebMaster) {
			if (registry().getCount() <= 1) {
				WebMasterRegistry.MODULE$.getWebMasters(((Fragment) getOwner()).getActivity())
						.foreach(new l_2<WebMaster, scala.runtime.BoxedUnit>() {
							@Override public scala.runtime.BoxedUnit apply_2(WebMaster webMaster) {
								addNewItem(idWebMaster, webMaster);
								return BoxedUnit.UNIT;}});}
			notifyChanged();
		}
		public void notifyChanged() {
			PageOperatorMixin.closeOthers(this);
		}
	}
	static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

		public WebFragment getFragment() {
			return host;
		}

		public final WebFragment host;

		public PageChangeListener (WebFragment fragment) {host = fragment;}

		/**
		 * Option.apply turns a null activity from a detached fragment into None, so the menu is
		 * invalidated only while attached.
		 */
		@Override
		public void onPageSelected(int position) {
			Option$.MODULE$.apply(((Fragment) getFragment()).getActivity())
					.foreach(new l_2<FragmentActivity, scala.runtime.BoxedUnit>() {

						@Override public scala.runtime.BoxedUnit apply_2(FragmentActivity __) {
							__.supportInvalidateOptionsMenu();

							return BoxedUnit.UNIT;
						}});}}
}
