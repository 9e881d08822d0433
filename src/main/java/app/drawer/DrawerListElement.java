/*
 * Models one drawer row as a value object with four fields, following the Scala Product contract
 * for equality, hashing and printing. The fields are a kind, a title, an optional leading payload
 * and an optional trailing payload. Subclasses fix the kind and fill the payloads: a leading
 * SectionItem names the destination, and a trailing int names an icon resource that DrawerAdapter
 * draws. DrawerDestinations resolves the fixed set of tab sections once. The three factories turn
 * string resource ids into titles through a Context before building rows.
 */
package app.drawer;

import android.content.Context;

import app.browser.FragmentSection;
import app.browser.HelpSection;
import app.details.Section;
import app.core.NavTabs;
import app.drawer.DrawerAdapter.DrawerElementType;
import app.drawer.DrawerAdapter.DrawerElementValue;
import app.fragment.SectionItem;
import app.navigation.NavTab;
import app.news.NewsSectionEntry;
import app.sections.DownloadSection;

import scala.Function1;
import scala.None$;
import scala.Option;
import scala.Product;
import scala.Product$class;
import scala.Some;
import scala.collection.Iterator;

import scala.runtime.AbstractPartialFunction;
import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;

import java.io.Serializable;

public class DrawerListElement implements Product, Serializable {
    private final DrawerElementValue kind;
    private final String title;
    /**
     * Holds a SectionItem for rows that lead to a section, or None; getItems extracts it.
     */
    private final Option<Object> leading;
    /**
     * Holds a boxed int icon resource id for text rows, or None; DrawerAdapter unboxes it as the
     * left drawable.
     */
    private final Option<Object> trailing;

    public DrawerListElement(DrawerElementValue kind, String title, Option<Object> leading, Option<Object> trailing) {
        this.kind = kind;
        this.title = title;
        this.leading = leading;
        this.trailing = trailing;
        Product$class.$init$(this);
    }

    public Option<Object> getLeading() {
        return leading;
    }

    @Override
    public boolean canEqual(Object obj) {
        // Accepts any DrawerListElement, subclasses included, so a subclass instance equals a base
        // instance with the same four fields.
        return obj instanceof DrawerListElement;
    }

    @Override
    public boolean equals(Object obj) {
        boolean exit;
        if (obj == this)
            exit = true;
        else if (!(obj instanceof DrawerListElement))
            exit = false;
        else {
            DrawerListElement other = (DrawerListElement) obj;
            DrawerElementValue kindValue = getKind();
            DrawerElementValue otherKindValue = other.getKind();
            // Fields are compared null-safely in the order kind, title, leading, trailing; the
            // first mismatch makes the result false.
            if (kindValue == null ? otherKindValue == null : kindValue.equals(otherKindValue)) {
                String titleValue = getTitle();
                String otherTitleValue = other.getTitle();
                if (titleValue == null ? otherTitleValue == null : titleValue.equals(otherTitleValue)) {
                    Option<Object> leading = getLeading();
                    Option<Object> otherLeading = other.getLeading();
                    if (leading == null ? otherLeading == null : leading.equals(otherLeading)) {
                        Option<Object> trailing = getTrailing();
                        Option<Object> otherTrailing = other.getTrailing();
                        // Calling canEqual on the other object keeps equality symmetric if a
                        // subclass narrows canEqual.
                        if ((trailing == null ? otherTrailing == null : trailing.equals(otherTrailing)) && other.canEqual(this))
                            exit = true;
                        else
                            exit = false;
                    } else
                        exit = false;
                } else
                    exit = false;
            } else
                exit = false;
        }
        return exit;
    }

    @Override
    public int hashCode() {
        // Hashes from the product elements, so rows equal under equals get the same hash.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    public Option<Object> getTrailing() {
        return trailing;
    }

    public DrawerElementValue getKind() {
        return kind;
    }

    public Option<SectionItem> getItems() {
        // Yields the leading payload only when it is a SectionItem. Some(item) stays Some(item),
        // while Some(iconId) or None become None.
        return getLeading().collect(new AbstractPartialFunction<Object, SectionItem>() {
            @Override
            public <A1, B1> B1 applyOrElse(A1 v1, Function1<A1, B1> function1) {
                // Values that are not a SectionItem go to the caller's fallback, as the
                // PartialFunction contract for applyOrElse requires.
                return v1 instanceof SectionItem ? (B1) v1 : function1.apply(v1);
            }

            @Override
            public boolean isDefinedAt(Object v1) {
                return v1 instanceof SectionItem;
            }
        });
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int productArity() {
        // Must match the cases handled in productElement, which hashing, printing and iteration
        // walk through.
        return 4;
    }

    @Override
    public Object productElement(int index) {
        Object value;

        switch (index) {
            case 0:
                value = this.getKind();
                break;
            case 1:
                value = this.getTitle();
                break;
            case 2:
                value = this.getLeading();
                break;
            case 3:
                value = this.getTrailing();
                break;
            default:
                // Any index outside 0..3 fails, with the index as the message.
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
        return value;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        // Subclasses inherit this prefix, so toString prints every row as
        // DrawerListElement(kind,title,leading,trailing).
        return "DrawerListElement";
    }

    @Override
    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public static class HeaderListElement extends DrawerListElement {
        public HeaderListElement(String title) {
            // Title-only row of kind ItemType with both payloads empty, so getItems yields None
            // and the adapter draws no icon.
            super(DrawerElementType.ItemType.INSTANCE, title, DrawerMenu.INSTANCE.getEmptyList(), DrawerMenu.INSTANCE.getEmptyItems());
        }
    }

    public static class TextListElement extends DrawerListElement {
        private final SectionItem icon;

        public TextListElement(SectionItem icon, String title, int icon_id) {
            // Kind HeaderType: the section goes into leading, and the icon id is boxed into
            // trailing for the adapter's left drawable.
            super(DrawerElementType.HeaderType.INSTANCE, title, new Some<Object>(icon), new Some<Object>(icon_id));
            this.icon = icon;
        }
    }

    public static class IconListElement extends DrawerListElement {
        private final SectionItem icon;

        public IconListElement(SectionItem icon, String title) {
            // Kind SeparatorType: trailing stays empty so no icon is drawn, while leading still
            // carries the section.
            super(DrawerElementType.SeparatorType.INSTANCE, title, new Some<Object>(icon), DrawerMenu.INSTANCE.getEmptyItems());
            this.icon = icon;
        }
    }

    /**
     * Resolves the drawer destinations once, at class initialisation. Four come from NavTabs; the
     * library comes from Section.UnlimitedSection.
     */
    public static class DrawerDestinations {
        public static DrawerDestinations INSTANCE = null;
        static { new DrawerDestinations(); }

        private final FragmentSection browser;
        private final NewsSectionEntry news;
        private final DownloadSection download;
        private final Section.UnlimitedSection library;
        private final HelpSection help;

        public DrawerDestinations() {
            INSTANCE = this;
            NavTabs core = NavTabs.MODULE$;
            browser = core.getBrowserTab();
            news = core.getNewsTab();
            download = core.getDownloadTab();
            library = Section.UnlimitedSection.INSTANCE;
            help = core.getHelpTab();
        }

        public FragmentSection getBrowser() {
            return browser;
        }

        public HelpSection getHelp() {
            return help;
        }

        public DownloadSection getDownload() {
            return download;
        }

        public Section.UnlimitedSection getLibrary() {
            return library;
        }

        public NewsSectionEntry getNews() {
            return news;
        }

        public Option<SectionItem> forType(NavTab tab) {
            // Maps each of the five NavTab constants to its section; any other tab, including
            // null, gives None. Calling equals on the constant keeps a null tab from throwing.
            Option<SectionItem> opt;
            if (NavTab.BROWSER.equals(tab))
                opt = new Some<SectionItem>(getBrowser());
            else if (NavTab.LIBRARY.equals(tab))
                opt = new Some<SectionItem>(getLibrary());
            else if (NavTab.DOWNLOAD.equals(tab))
                opt = new Some<SectionItem>(getDownload());
            else if (NavTab.NEWS.equals(tab))
                opt = new Some<SectionItem>(getNews());
            else if (NavTab.HELP.equals(tab))
                opt = new Some<SectionItem>(getHelp());
            else
                opt = (Option<SectionItem>) (Option) None$.MODULE$;
            return opt;
        }
    }

    public static class DividerElementFactory implements Serializable {
        public static DividerElementFactory INSTANCE = null;
        static { new DividerElementFactory(); }

        public DividerElementFactory() {
            INSTANCE = this;
        }

        /**
         * Builds a HeaderListElement with an empty title and no payloads.
         */
        public HeaderListElement createEmpty() {
            return new HeaderListElement("");
        }
        public HeaderListElement create(int textId, Context context) {
            // The title is resolved through the Context, so an unknown id throws
            // Resources.NotFoundException.
            return new HeaderListElement(context.getString(textId));
        }
    }

    public static class IconElementFactory implements Serializable {
        public static IconElementFactory INSTANCE = null;
        static { new IconElementFactory(); }

        public IconElementFactory() {
            INSTANCE = this;
        }

        public IconListElement create(SectionItem entry, int textId, Context context) {
            // The resource id becomes the title text, and the section becomes the row's leading
            // payload.
            return new IconListElement(entry, context.getString(textId));
        }
    }

    public static class ResourceElementFactory implements Serializable {
        public static ResourceElementFactory INSTANCE = null;
        static { new ResourceElementFactory(); }

        public ResourceElementFactory() {
            INSTANCE = this;
        }

        public TextListElement create(SectionItem entry, int labelId, int icon, Context context) {
            // labelId is resolved to the title, while icon stays a resource id and is stored as
            // the trailing payload.
            return new TextListElement(entry, context.getString(labelId), icon);
        }
    }
}
