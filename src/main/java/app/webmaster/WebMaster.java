package app.webmaster;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.fragment.SectionItem;

import j4.Serial;

import scala.Option;
import scala.Symbol;
import scala.collection.immutable.Map;

/**
 * The activity's web-window registry (the Scala trait webwins.WebMaster): one page operator per
 * window section, a serial for new window ids, the homepages; it creates, closes and pops the
 * WebViews of windows by id and saves/restores the window ids in a Bundle. Bodies: WebMasterOps.
 * app.navigation.NavWebMaster is the activity's one.
 */
public interface WebMaster {
    void closeWindow(int id);

    Option<WebView> createWindow(int id, Context context);

    Option<PageOperator> findOperator(int id);

    Option<PageOperator> findOperator(SectionItem item);

    ContentRemover homepages();

    Map<Symbol, PageOperator> jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators();

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(Map<Symbol, PageOperator> operators);

    Serial jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial();

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(Serial serial);

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$_setter_$homepages_$eq(ContentRemover homepages);

    SectionItem newCreator();

    Option<WebView> popWebView(int id);

    void resetOperator(Symbol name);

    void resetOperator(PageOperator operator);

    void restoreOperator(PageOperator operator, Bundle state);

    void restoreRegistry(Bundle state);

    void saveOperator(PageOperator operator, Bundle state);

    void saveRegistry(Bundle state);

    Traits traits();

    /** What the windows' pages are: their fragment class, section name and creators by id. */
    interface Traits {
        Class<? extends Fragment> fragment();

        Option<SectionItem> getCreator(int id);

        SectionItem newCreator(int id);

        Symbol sectionName();

        void jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(Symbol sectionName);
    }

    /** An activity that holds a WebMaster. */
    interface WebMasterHost {
        WebMaster getWebMaster();
    }

    /** What saveRegistry writes: the serial's value and the open window ids. */
    final class RegistrySnapshot {
        private final int serial;
        private final int[] ids;

        public RegistrySnapshot(int serial, int[] ids) {
            this.serial = serial;
            this.ids = ids;
        }

        public int serial() {
            return serial;
        }

        public int[] ids() {
            return ids;
        }
    }
}
