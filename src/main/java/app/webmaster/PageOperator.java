/*
 * Contract for one named group of pages: a registry of section items, a list of WebViews and an
 * optional ViewPager. PageOperatorOps holds static versions of several of these methods, each
 * taking the operator as its first argument. name is the key in the web master's operator map, and
 * key is where saveOperator stores the entry ids in a bundle.
 */
package app.webmaster;

import android.content.Context;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import scala.Option;
import scala.Symbol;

import scala.collection.Seq;

public interface PageOperator {

    app.fragment.FragmentSection<app.fragment.SectionItem> registry();

    void refresh();

    Seq<WebView> views();

    Seq<app.fragment.SectionItem> entries();

    void removeEntry(app.fragment.SectionItem sectionItem);

    boolean containsPage(app.fragment.SectionItem sectionItem);

    void setViews(Seq<WebView> l32);

    Option<ViewPager> pageAdapter();

    Symbol name();

    WebView createView(app.fragment.SectionItem sectionItem, Context context);

    Option<WebView> findView(app.fragment.SectionItem sectionItem);

    int addPage(app.fragment.SectionItem sectionItem);

    WebView createViewAt(int n, Context context);

    void setEntries(Seq<app.fragment.SectionItem> l32);

    String key();
}
