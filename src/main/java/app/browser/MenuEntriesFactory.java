package app.browser;

import android.content.res.Resources;

import q5.g1_2;
import q5.w0_2;

import r5.j1_2;
import r5.j3_2;
import r5.l3_2;
import r5.n5_2;

import app.resources.R;

public final class MenuEntriesFactory
{
    /**
     * Set by the private constructor when the class is initialised.
     */
    public static MenuEntriesFactory MODULE$;
    
    static {
        new MenuEntriesFactory();
    }
    
    // Pairs each menu item id with its title and its url.
    public MenuEntries buildEntries(final Resources resources) {
        final j3_2 listModule = j3_2.MODULE$;
        final w0_2 predef = g1_2.MODULE$;
        // These ids are matched by position with the title and URL arrays, so menu_entry_3 takes
        // index 2 of each. Keep both arrays in this same order.
        final j1_2 ids = (j1_2) listModule.a(predef.i(new int[]{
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
        final j1_2 withTitles = (j1_2) ids.zip(predef.k(resources.getStringArray(R.array.menu_entry_titles)), listModule.g());
        final n5_2 withUrls = (n5_2) withTitles.zip(predef.k(resources.getStringArray(R.array.menu_entry_urls)), listModule.g());
        return new MenuEntries((l3_2) withUrls.map(new MenuEntryMapper(), listModule.g()));
    }
    
    private MenuEntriesFactory() {
        MenuEntriesFactory.MODULE$ = this;
    }
}
