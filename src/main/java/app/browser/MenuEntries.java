package app.browser;

import android.view.Menu;
import android.view.MenuItem;

import java.io.Serializable;

import collection.stream.d0_2;

import h6.l_2;
import h6.x_2;

import q5.a1_2;
import q5.g1_2;
import q5.i2_2;
import q5.j2_2;
import q5.k1_2;
import q5.x0_2;

import r5.j3_2;
import r5.l3_2;

public class MenuEntries
{
    // Each entry holds the menu item id, its title and its url.
    private final l3_2<j2_2<Object, String, String>> entries;
    
    /**
     * Keys each entry's id to its URL, for lookup by menu item id. Titles are left out.
     */
    public d0_2<Object, String> getEntryPairs() {
        final class PairBuilder extends l_2<j2_2<Object, String, String>, i2_2<Object, String>> implements Serializable {
            @Override
            public final i2_2<Object, String> apply_2(final j2_2<Object, String, String> entry) {
                return k1_2.MODULE$.a(g1_2.MODULE$.p(entry.c()), entry.v());
            }
        }
        return (d0_2) g1_2.MODULE$.r().a(this.entries.map(new PairBuilder(), j3_2.MODULE$.g()));
    }
    
    /**
     * Every item goes into group 0 with order 0. The entry id is used as the item id, so a
     * selection can be mapped back to its URL.
     */
    public void addToMenu(final Menu menu) {
        final class MenuItemAdder extends l_2<j2_2<Object, String, String>, MenuItem> implements Serializable {
            private final Menu target;

            MenuItemAdder(final Menu target) {
                this.target = target;
            }

            @Override
            public final MenuItem apply_2(final j2_2<Object, String, String> entry) {
                if (entry == null) {
                    throw new x0_2(entry);
                }
                final int itemId = x_2.y(entry.c());
                final String title = entry.d();
                return target.add(0, itemId, 0, title);
            }
        }
        final class NonNullFilter extends l_2 implements Serializable {
            @Override
            public final Object apply_2(final Object o) {
                return x_2.a(isPresent((j2_2) o));
            }

            public final boolean isPresent(final j2_2<Object, String, String> entry) {
                return entry != null;
            }
        }
        // Null entries are filtered out before MenuItemAdder sees them.
        this.entries.withFilter(new NonNullFilter()).foreach(new MenuItemAdder(menu));
    }
    
    public MenuEntries(final l3_2<j2_2<Object, String, String>> entries) {
        this.entries = entries;
    }
    
    /**
     * Gives the URL of the first entry, used as the start page. With no entries there is no URL.
     */
    public a1_2<String> firstUrl() {
        final class UrlSelector extends l_2<j2_2<Object, String, String>, String> implements Serializable {
            @Override
            public final String apply_2(final j2_2<Object, String, String> entry) {
                return entry.v();
            }
        }
        return this.entries.headOption().r(new UrlSelector());
    }
    
}
