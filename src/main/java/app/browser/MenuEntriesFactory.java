/*
 * Singleton that reads the menu entry titles and urls from resources and joins them with ten fixed
 * item ids into a MenuEntries. The static initializer constructs the single instance, and its
 * constructor stores itself in MODULE$.
 */
package app.browser;

import android.content.res.Resources;

import scala.Predef$;
import scala.LowPriorityImplicits;

import scala.collection.IterableLike;
import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.TraversableLike;

import app.resources.R;

public final class MenuEntriesFactory
{
    public static MenuEntriesFactory MODULE$;
    
    static {
        new MenuEntriesFactory();
    }
    
    // Pairs each menu item id with its title and its url.
    public MenuEntries buildEntries(final Resources resources) {
        final Seq$ listModule = Seq$.MODULE$;
        final Predef$ predef = Predef$.MODULE$;
        final IterableLike ids = (IterableLike) listModule.apply(predef.wrapIntArray(new int[]{
                R.id.menu_entry_1,
                R.id.menu_entry_2,
                R.id.menu_entry_3,
                R.id.menu_entry_4,
                R.id.menu_entry_5,
                R.id.menu_entry_6,
                R.id.menu_entry_7,
                R.id.menu_entry_8,
                R.id.menu_entry_9,
                R.id.menu_entry_10}));
        // zip stops at the shorter side. With ten ids and eight titles, only the first eight ids
        // survive, and zipping the urls trims the same way.
        final IterableLike withTitles = (IterableLike) ids.zip(predef.wrapRefArray(resources.getStringArray(R.array.menu_entry_titles)), listModule.canBuildFrom());
        final TraversableLike withUrls = (TraversableLike) withTitles.zip(predef.wrapRefArray(resources.getStringArray(R.array.menu_entry_urls)), listModule.canBuildFrom());
        // MenuEntryMapper flattens each ((id, title), url) pair into an (id, title, url) triple.
        return new MenuEntries((Seq) withUrls.map(new MenuEntryMapper(), listModule.canBuildFrom()));
    }
    
    private MenuEntriesFactory() {
        MenuEntriesFactory.MODULE$ = this;
    }
}
