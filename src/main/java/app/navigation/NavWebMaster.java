/*
 * WebMaster for a navigation host. It holds the state the WebMaster contract reads and writes, an
 * operator map keyed by symbol, a serial and the homepages reference, and hands each operation to
 * the matching WebMasterOps helper. Its traits object fixes the page fragment class to
 * BrowserFragment and passes creator lookup and creation to TraitsUtil. The three state fields
 * have no initializer and change only through their setter methods.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import app.browser.BrowserFragment;

import j4.Serial;

import scala.Option;
import scala.Symbol;

import scala.collection.immutable.Map;

import app.webmaster.ContentRemover;
import app.webmaster.PageOperator;
import app.webmaster.TraitsUtil;
import app.webmaster.WebMaster;
import app.webmaster.WebMasterOps;

import app.fragment.SectionItem;

public final class NavWebMaster implements WebMaster {
    /**
     * Operator map read and replaced through the accessor pair below; it is null until the setter
     * stores one.
     */
    private Map<Symbol, PageOperator> operators;
    private Serial serial;
    private ContentRemover homepageRef;
    private final WebMaster.Traits traitsHolder;

    public NavWebMaster(NavigationHost host) {
        // initOperators runs before traitsHolder is assigned, so a traits() call made during this
        // step returns null.
        WebMasterOps.initOperators(this);
        traitsHolder = new WebMaster.Traits() {
            private Symbol sectionName;
            private final Class<BrowserFragment> fragmentClass;

            {
                // initSectionName receives this traits object. The sectionName field is assigned
                // only by the setter below, so sectionName() returns null until that setter runs.
                TraitsUtil.initSectionName(this);
                fragmentClass = BrowserFragment.class;
            }

            @Override
            public Class<BrowserFragment> fragment() {
                return fragmentClass;
            }

            @Override
            public Option<SectionItem> getCreator(int id) {
                // Both lookup by id here and newCreator(int) below pass this traits object to
                // TraitsUtil.
                return TraitsUtil.lookupPage(this, id);
            }

            @Override
            public void jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(Symbol sectionName) {
                this.sectionName = sectionName;
            }

            @Override
            public SectionItem newCreator(int id) {
                return TraitsUtil.newCreator(this, id);
            }

            @Override
            public Symbol sectionName() {
                return sectionName;
            }
        };
    }

    @Override
    public void closeWindow(int i) {
        WebMasterOps.destroyPage(this, i);
    }

    @Override
    public Option<WebView> createWindow(int i, Context context) {
        return WebMasterOps.createPage(this, i, context);
    }

    @Override
    public Option<PageOperator> findOperator(int i) {
        // Lookup by numeric id goes through WebMasterOps.findCreator, and lookup by item through
        // WebMasterOps.findOperator.
        return WebMasterOps.findCreator(this, i);
    }

    @Override
    public Option<PageOperator> findOperator(SectionItem item) {
        return WebMasterOps.findOperator(this, item);
    }

    @Override
    public ContentRemover homepages() {
        // Returns null until the homepages setter below has stored a value.
        return homepageRef;
    }

    @Override
    public Map<Symbol, PageOperator> jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators() {
        return operators;
    }

    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(Map<Symbol, PageOperator> map) {
        this.operators = map;
    }

    @Override
    public Serial jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial() {
        return serial;
    }

    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(Serial serial) {
        this.serial = serial;
    }

    @Override
    public void jp$co$ixnerex$toaster$general$webwins$WebMaster$_setter_$homepages_$eq(ContentRemover homepages) {
        this.homepageRef = homepages;
    }

    @Override
    public SectionItem newCreator() {
        // The no-argument newCreator goes through WebMasterOps.newCreator2, unlike the traits'
        // newCreator(int), which goes through TraitsUtil.
        return WebMasterOps.newCreator2(this);
    }

    @Override
    public Option<WebView> popWebView(int id) {
        // A web view for an id is obtained through WebMasterOps.restorePage, not createPage.
        return WebMasterOps.restorePage(this, id);
    }

    @Override
    public void resetOperator(Symbol name) {
        // The two resetOperator overloads differ: given a name it calls removeOperator, and given
        // an operator it calls addOperator.
        WebMasterOps.removeOperator(this, name);
    }

    @Override
    public void resetOperator(PageOperator item) {
        WebMasterOps.addOperator(this, item);
    }

    @Override
    public void restoreOperator(PageOperator item, Bundle state) {
        WebMasterOps.restoreOperator(this, item, state);
    }

    @Override
    public void restoreRegistry(Bundle state) {
        // Registry state moves through the given Bundle in both directions via WebMasterOps, and
        // the same holds per operator for saveOperator and restoreOperator.
        WebMasterOps.restoreRegistry(this, state);
    }

    @Override
    public void saveOperator(PageOperator item, Bundle state) {
        WebMasterOps.saveOperator(this, item, state);
    }

    @Override
    public void saveRegistry(Bundle state) {
        WebMasterOps.saveRegistry(this, state);
    }

    @Override
    public WebMaster.Traits traits() {
        return traitsHolder;
    }
}
