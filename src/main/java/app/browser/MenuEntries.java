/*
 * Holds the configured browser menu entries as (id, title, url) triples and derives three views
 * from them: a map from id to url for selection lookups, items for the options menu, and the first
 * url. Each method walks the entries afresh, so nothing is cached between calls.
 */
package app.browser;

import android.view.Menu;
import android.view.MenuItem;

import java.io.Serializable;

import scala.collection.immutable.Map;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.Predef$;
import scala.Tuple2;
import scala.Tuple3;
import scala.Predef.ArrowAssoc$;
import scala.MatchError;

import scala.collection.Seq$;
import scala.collection.Seq;

public class MenuEntries
{
    // Each entry holds the menu item id, its title and its url.
    private final Seq<Tuple3<Object, String, String>> entries;
    
    /**
     * Drops the title and keys by the boxed item id, so (id, title, url) becomes id -> url. The
     * map is rebuilt on every call, and for a repeated id the later entry's url wins.
     */
    public Map<Object, String> getEntryPairs() {
        final class PairBuilder extends l_2<Tuple3<Object, String, String>, Tuple2<Object, String>> implements Serializable {
            @Override
            public final Tuple2<Object, String> apply_2(final Tuple3<Object, String, String> entry) {
                return ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(entry._1()), entry._3());
            }
        }
        return Predef$.MODULE$.Map().apply((Seq) ((Seq) this.entries).map(new PairBuilder(), Seq$.MODULE$.canBuildFrom()));
    }
    
    public void addToMenu(final Menu menu) {
        final class MenuItemAdder extends l_2<Tuple3<Object, String, String>, MenuItem> implements Serializable {
            private final Menu target;

            MenuItemAdder(final Menu target) {
                this.target = target;
            }

            @Override
            public final MenuItem apply_2(final Tuple3<Object, String, String> entry) {
                // Unreachable through addToMenu, whose filter removes null entries first.
                if (entry == null) {
                    throw new MatchError(entry);
                }
                final int itemId = BoxesRunTime.unboxToInt(entry._1());
                final String title = entry._2();
                // Every item gets group 0 and order 0. The entry id becomes the item id, so the
                // selection lookup can match it back to a url.
                return target.add(0, itemId, 0, title);
            }
        }
        final class NonNullFilter extends l_2 implements Serializable {
            @Override
            public final Object apply_2(final Object o) {
                return BoxesRunTime.boxToBoolean(isPresent((Tuple3) o));
            }

            public final boolean isPresent(final Tuple3<Object, String, String> entry) {
                return entry != null;
            }
        }
        // Null entries are skipped before any item is added.
        this.entries.withFilter(new NonNullFilter()).foreach(new MenuItemAdder(menu));
    }
    
    public MenuEntries(final Seq<Tuple3<Object, String, String>> entries) {
        this.entries = entries;
    }
    
    public Option<String> firstUrl() {
        final class UrlSelector extends l_2<Tuple3<Object, String, String>, String> implements Serializable {
            @Override
            public final String apply_2(final Tuple3<Object, String, String> entry) {
                return entry._3();
            }
        }
        // Empty when there are no entries; otherwise holds the url of the first entry.
        return this.entries.headOption().map(new UrlSelector());
    }
    
}
