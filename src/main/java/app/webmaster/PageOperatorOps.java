/*
 * Static behaviour for PageOperator, working through the operator's registry, its WebView list and
 * its optional ViewPager. createView prepends the new view, registers the item through addPage and
 * refreshes. The static addPage also moves the pager to the new index. findView takes out the view
 * it finds, so each view is handed out once.
 */
package app.webmaster;

import android.content.Context;
import android.webkit.WebView;

import app.util.Tap;

import scala.Option;
import scala.None$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;

import scala.collection.mutable.StringBuilder;

public abstract class PageOperatorOps {

    public static Option findView(PageOperator pageOperator, app.fragment.SectionItem sectionItem) {
        int n = pageOperator.views().indexWhere(new TouchObject(pageOperator, sectionItem));
        // indexWhere gives -1 when no view passes the TouchObject test, which becomes None. On a
        // match, RemoveWebView drops that view from the list, so a second lookup for the same item
        // finds nothing.
        return n < 0 ?
                None$.MODULE$ :
                Tap.MODULE$
                        .tap(new Some<>(
                                        pageOperator.views().apply(n)),
                                new RemoveWebView(pageOperator, n));
    }

    public static String entriesKey(PageOperator pageOperator) {
        // For an operator named home this gives "PageOperator.home.entries".
        return new StringBuilder().append("PageOperator.").append(pageOperator.name().name()).append(".entries").toString();
    }

    public static Seq entries2(PageOperator pageOperator) {
        return pageOperator.registry().entries();
    }

    public static void setEntries(PageOperator pageOperator, Seq l32) {
        // Entries may only be loaded into an empty registry; otherwise AssertionError is thrown
        // before any item is added.
        if (pageOperator.registry().getCount() != 0) throw new AssertionError("assertion failed");
        l32.foreach(new AddCreator(pageOperator));
    }


    public static boolean containsPage(PageOperator pageOperator, app.fragment.SectionItem sectionItem) {
        return pageOperator.registry().entries().indexOf(sectionItem) >= 0;
    }

    @SuppressWarnings("unchecked")
    public static void resetEntries(PageOperator pageOperator) {
        // Clears only the view list; the registry's entries stay as they are.
        pageOperator.setViews(Seq$.MODULE$.apply(scala.collection.immutable.Nil$.MODULE$));
    }

    public static WebView createView(PageOperator pageOperator, app.fragment.SectionItem sectionItem, Context context) {
        WebView createViewAt = pageOperator.createViewAt(sectionItem.id(), context);
        // $plus$colon prepends, so the newest view sits at index 0.
        pageOperator.setViews((Seq) ((Seq) pageOperator.views()).$plus$colon(createViewAt, Seq$.MODULE$.canBuildFrom()));
        pageOperator.addPage(sectionItem);
        pageOperator.refresh();
        return createViewAt;
    }

    public static int addPage(PageOperator pageOperator, app.fragment.SectionItem sectionItem) {
        int n = pageOperator.registry().addItem(sectionItem);
        pageOperator.pageAdapter().foreach(new SelectPage(pageOperator, n));
        return n;
    }

    public static void removePage(PageOperator pageOperator, app.fragment.SectionItem sectionItem) {
        // Does nothing when optIndexOf finds no index for the item.
        pageOperator.registry().optIndexOf(sectionItem).foreach(new RemovePage(pageOperator));
    }

    // Removes the current page, but never the last remaining one.
    public static void closeOthers(PageOperator pageOperator) {
        if (1 < pageOperator.registry().getCount()) {
            pageOperator.pageAdapter().foreach(new RemoveCurrentPage(pageOperator));
        }
    }

    public static void removeAll(PageOperator pageOperator) {
        // Always removes index 0 until the count is zero, so the loop ends only if each removeAt
        // lowers the count.
        while (pageOperator.registry().getCount() > 0) {
            pageOperator.registry().removeAt(0);
        }
    }
}
