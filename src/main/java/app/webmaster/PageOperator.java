package app.webmaster;

import android.content.Context;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import q5.a1_2;
import q5.e2_2;

import r5.l3_2;

/**
 * A group of pages shown in a pager. The registry holds the section items and views holds their
 * WebViews.
 */
public interface PageOperator {

    app.fragment.FragmentSection<app.fragment.SectionItem> registry();

    void refresh();

    l3_2<WebView> views();

    l3_2<app.fragment.SectionItem> entries();

    void removeEntry(app.fragment.SectionItem sectionItem);

    boolean containsPage(app.fragment.SectionItem sectionItem);

    void setViews(l3_2<WebView> l32);

    /**
     * Empty when no pager is attached. Page selection is then skipped.
     */
    a1_2<ViewPager> pageAdapter();

    e2_2 name();

    WebView createView(app.fragment.SectionItem sectionItem, Context context);

    a1_2<WebView> findView(app.fragment.SectionItem sectionItem);

    int addPage(app.fragment.SectionItem sectionItem);

    WebView createViewAt(int n, Context context);

    void setEntries(l3_2<app.fragment.SectionItem> l32);

    /**
     * Bundle key under which this operator's entry ids are saved.
     */
    String key();
}
