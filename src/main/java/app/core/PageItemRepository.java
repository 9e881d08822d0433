/*
 * Singleton that builds PageEntry items from string-array resources, filters them by the allowed
 * page-name set, and finds the page with the largest scale. loadAllPageItems loads each listed
 * item id in order, and filterPageItems filters that list. findIndexOfPage walks the pages with
 * IndexFinder, which shares an index holder and a best-page holder with it.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import app.arrays.ResourceArrayReader;

import app.logging.FragmentLogger;

import app.resources.ResourceArrays;

import scala.runtime.ObjectRef;
import scala.runtime.BoxesRunTime;
import scala.runtime.IntRef;

import scala.Option;
import scala.Predef$;
import scala.None$;

import scala.collection.Seq$;
import scala.collection.Seq;

import scala.collection.immutable.Set;

import scala.collection.mutable.StringBuilder;

public class PageItemRepository {
    public static PageItemRepository MODULE$;
    static {
        new PageItemRepository();
    }

    public PageItemRepository() {
        MODULE$ = this;
    }

    public PageEntry loadPageItem(int itemId, Resources resources) {
        FragmentLogger.of("PageItem", this).log(new StringBuilder().append("id=").append(BoxesRunTime.boxToInteger(itemId)).toString());

        // Each item array needs a name at index 0 and a path at index 1; an array with fewer
        // entries makes the accesses below throw.
        String[] itemValues = resources.getStringArray(itemId);

        // Third entry, when present, holds the scale
        Option scaleOption = (Option) Predef$.MODULE$.wrapRefArray(itemValues).lift().apply(BoxesRunTime.boxToInteger(2));
        // {"Home", "/home", "1.5"} gives 1.5; {"Home", "/home"} gives 0.0 from DefaultScale; a
        // third entry that is not a number throws NumberFormatException.
        float scaleValue = BoxesRunTime.unboxToFloat(scaleOption.map(new ScaleParser()).getOrElse(new DefaultScale()));

        return new PageEntry(itemValues[0], itemValues[1], scaleValue);
    }

    public Seq<PageEntry> filterPageItems(Context context) {
        ContextProviderFactory factory = ContextProviderFactory.MODULE$;
        StringSetProvider provider = factory.createProvider(context);
        Set stringSet = provider.getStringSet();

        return (Seq) loadAllPageItems(context.getResources()).filter(new PageFilter(stringSet));
    }

    public int findIndexOfPage(Seq<PageEntry> pages) {
        // Stays -1 for an empty sequence. Only a strictly larger scale replaces the best, so ties
        // keep the earlier page: scales 1.0, 2.0, 2.0 give index 1.
        IntRef index = IntRef.create(-1);
        ObjectRef result = ObjectRef.create(None$.MODULE$);

        ((Seq) ((scala.collection.IterableLike) pages).zipWithIndex((scala.collection.generic.CanBuildFrom) Seq$.MODULE$.canBuildFrom())).foreach(new IndexFinder(index, result));
        return index.elem;
    }

    /**
     * True when no page is held yet (None) or when page's scale exceeds the held page's scale.
     */
    public boolean containsPage(PageEntry page, Option<PageEntry> pages) {
        return pages.forall(new LargerThanFilter(page));
    }

    public boolean isLargerPage(PageEntry candidate, PageEntry current) {
        return candidate.getScale() > current.getScale();
    }

    public Seq<PageEntry> loadAllPageItems(Resources resources) {
        PageItemLoader loader = new PageItemLoader(resources);

        return (Seq<PageEntry>) ResourceArrayReader.MODULE$.of(resources).intArray(ResourceArrays.pageItems)
                .map(loader, (scala.collection.generic.CanBuildFrom) Seq$.MODULE$.canBuildFrom());
    }
}
