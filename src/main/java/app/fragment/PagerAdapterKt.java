/*
 * Static helpers that back a named pager adapter by looking up its section in SectionRegistry.
 * countSections reports the page count, and createPageFragment logs the lookup and builds the
 * fragment for a position.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import scala.Option;
import scala.Predef$;

import scala.collection.immutable.StringOps;

import scala.collection.mutable.StringBuilder;

import app.logging.FragmentLogger;

import scala.runtime.BoxesRunTime;

public abstract class PagerAdapterKt {
    public static void initPagerAdapter(SectionNamed sectionNamed) {
    }

    public static int countSections(SectionNamed sectionNamed) {
        // The page count is the section size plus one, so a section with 3 items gives 4 pages.
        // When no section has that name, the count is 0.
        return BoxesRunTime.unboxToInt(SectionRegistry.MODULE$.findSection(sectionNamed.sectionName()).map(new SizePlusOneFunction(sectionNamed)).getOrElse(new ZeroIdFunction(sectionNamed)));
    }

    public static Fragment createPageFragment(SectionNamed sectionNamed, int i) {
        SectionRegistry sectionRegistry = SectionRegistry.MODULE$;
        // The pager position is passed unchanged to findItem as the item id.
        Option<SectionItem> findItem = sectionRegistry.findItem(i, sectionNamed.sectionName());
        FragmentLogger logger = FragmentLogger.create("InternalPagerAdapter", sectionNamed);
        StringOps itemFormat = new StringOps(Predef$.MODULE$.augmentString("getItem: id=%d, creator=%s"));
        logger.debug(itemFormat.format(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(i), findItem})));
        logger.verbose(new StringBuilder().append("Registry=").append(sectionRegistry).toString());
        // get() throws NoSuchElementException when the lookup is empty; otherwise the found item's
        // apply() builds the fragment.
        return findItem.get().apply();
    }
}
