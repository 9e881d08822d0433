/*
 * Singleton holding five fixed tab entries, each taken from another singleton when the class is
 * initialized. buildTabs picks the visible tabs in a fixed order using flags from the app
 * configuration. tabFor maps a TabKind to its entry.
 */
package app.core;

import app.browser.FragmentSection;
import app.browser.HelpTab;
import app.downloads.DownloadTab;
import app.fragment.SectionHub;
import app.details.Section;
import app.navigation.TabKind;
import app.news.NewsSectionEntry;

import scala.collection.immutable.Nil$;
import scala.collection.immutable.IndexedSeq;

import scala.runtime.BoxedUnit;

import scala.Predef$;
import scala.Option;
import scala.None$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.TraversableOnce;

import scala.collection.mutable.ListBuffer;
import scala.collection.mutable.ListBuffer$;

public final class NavTabs {
    /**
     * Assigned by the constructor, which runs from the static initializer, so it holds the single
     * instance.
     */
    public static NavTabs MODULE$ = null;

    static {
        // The constructor stores itself in MODULE$, so the new object does not need to be kept
        // here.
        new NavTabs();
    }

    private final FragmentSection browserTab;
    private final Section.UnlimitedSection libraryTab;
    private final DownloadTab downloadTab;
    private final NewsSectionEntry newsTab;
    private final HelpTab helpTab;

    public FragmentSection getBrowserTab() {
        return this.browserTab;
    }

    public Section.UnlimitedSection getLibraryTab() {
        return this.libraryTab;
    }

    public DownloadTab getDownloadTab() {
        return this.downloadTab;
    }

    public NewsSectionEntry getNewsTab() {
        return this.newsTab;
    }

    public HelpTab getHelpTab() {
        return this.helpTab;
    }

    /**
     * The result is always ordered browser, library, downloads, news, help, with each tab filtered
     * by the config. Example: with the browser and help hidden and news enabled, the result is
     * library, downloads, news.
     */
    public IndexedSeq<TabEntry> buildTabs() {
        ListBuffer builder = ListBuffer$.MODULE$.apply(Nil$.MODULE$);
        UrlHelper.AppConfig config = UrlHelper.getConfig();

        if (config.isBrowserHidden()) {
            BoxedUnit unit = BoxedUnit.UNIT;
        } else {
            builder.$plus$eq(getBrowserTab());
        }

        // Library and downloads are shown or hidden together by the single library flag.
        if (config.isLibraryHidden()) {
            BoxedUnit unit2 = BoxedUnit.UNIT;
        } else {
            builder.$plus$plus$eq((TraversableOnce) Seq$.MODULE$.apply(
                            Predef$.MODULE$.wrapRefArray(new SectionHub[]{getLibraryTab(),
                                    getDownloadTab()}))
                    );
        }

        // Unlike the other flags, news is opt-in: it is added only when the flag is enabled.
        if (config.isNewsEnabled()) {
            builder.$plus$eq(getNewsTab());
        } else {
            BoxedUnit unit3 = BoxedUnit.UNIT;
        }

        if (config.isHelpHidden()) {
            BoxedUnit unit4 = BoxedUnit.UNIT;
        } else {
            builder.$plus$eq(getHelpTab());
        }

        return builder.toIndexedSeq();
    }

    /**
     * Each TabKind constant's equals is called with the argument, so a null or unlisted kind falls
     * through to None.
     */
    public Option<TabEntry> tabFor(TabKind tabKind) {
        return TabKind.BROWSER.equals(tabKind) ?
                new Some<>(getBrowserTab()) : TabKind.LIBRARY.equals(tabKind) ?
                new Some<>(getLibraryTab()) : TabKind.DOWNLOAD.equals(tabKind) ?
                new Some<>(getDownloadTab()) : TabKind.NEWS.equals(tabKind) ?
                new Some<>(getNewsTab()) : TabKind.HELP.equals(tabKind) ?
                new Some<>(getHelpTab()) : (Option<TabEntry>) (Option) None$.MODULE$;
    }

    /**
     * Reading the other singletons here means their classes are initialized when NavTabs is first
     * used.
     */
    private NavTabs() {
        MODULE$ = this;
        this.browserTab = FragmentSection.INSTANCE;
        this.libraryTab = Section.UnlimitedSection.INSTANCE;
        this.downloadTab = DownloadTab.MODULE$;
        this.newsTab = NewsSectionEntry.MODULE$;
        this.helpTab = HelpTab.MODULE$;
    }
}
