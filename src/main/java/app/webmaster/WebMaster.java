package app.webmaster;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.fragment.SectionItem;

import j4.Serial;

import scala.Option;
import scala.Some;
import scala.Symbol;
import scala.Tuple2;
import scala.collection.immutable.Map;
import scala.runtime.AbstractFunction2;

/**
 * The per-activity registry of browser pages (toaster webwins.WebMaster): page ids from a serial,
 * the page creators of its section, the page operators (pagers) by name, the web views made for
 * popup windows, and the homepage of each page. WebMasterOps holds the behaviour.
 */
public interface WebMaster {
    void closeWindow(int id);

    Option<WebView> createWindow(int id, Context context);

    Option<PageOperator> findOperator(int id);

    Option<PageOperator> findOperator(SectionItem item);

    ContentRemover homepages();

    Map<Symbol, PageOperator> jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators();

    void jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(Map<Symbol, PageOperator> map);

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

    /** What the pages of a WebMaster are: their fragment class and section. */
    interface Traits {
        Class<? extends Fragment> fragment();

        Option<SectionItem> getCreator(int id);

        SectionItem newCreator(int id);

        Symbol sectionName();

        void jp$co$ixnerex$toaster$general$webwins$WebMaster$Traits$_setter_$sectionName_$eq(Symbol sectionName);
    }

    /** An activity that owns a WebMaster. */
    interface WebMasterHost {
        WebMaster getWebMaster();
    }

    /** What saveRegistry keeps: the serial and the ids of the section's creators. */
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

    /** RegistrySnapshot's companion: builds one from (serial, ids) and takes one apart. */
    final class SectionCodec extends AbstractFunction2<Object, int[], RegistrySnapshot> {
        public static final SectionCodec MODULE$ = new SectionCodec();

        private SectionCodec() {}

        @Override
        public RegistrySnapshot apply(Object serial, int[] ids) {
            return new RegistrySnapshot((Integer) serial, ids);
        }

        public Option<Tuple2<Object, int[]>> idsOf(RegistrySnapshot snapshot) {
            return snapshot == null ? Option.<Tuple2<Object, int[]>>empty()
                    : new Some<>(new Tuple2<Object, int[]>(snapshot.serial(), snapshot.ids()));
        }
    }
}
