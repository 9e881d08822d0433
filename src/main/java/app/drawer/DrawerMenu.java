/*
 * Assembles the drawer rows from app configuration. It adds one row per enabled tab, and for the
 * library either a single row or a titled group listing each loaded video source. Rows are
 * appended to a ListBuffer in display order and returned as an immutable indexed sequence.
 */
package app.drawer;

import android.content.Context;

import app.core.TabEntry;
import app.core.UrlHelper;
import app.core.VideoLoader;
import app.drawer.DrawerListElement.DividerElementFactory;
import app.drawer.DrawerListElement.DrawerDestinations;
import app.drawer.DrawerListElement.IconElementFactory;
import app.drawer.DrawerListElement.ResourceElementFactory;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.IndexedSeq;
import scala.collection.TraversableOnce;

import scala.None$;
import scala.Option;

import scala.collection.immutable.Nil$;

import scala.collection.mutable.ListBuffer$;
import scala.collection.mutable.ListBuffer;

import java.io.Serializable;

public final class DrawerMenu implements Serializable {
    public static DrawerMenu INSTANCE = null;
    static { new DrawerMenu(); }
    private DrawerMenu() {
        INSTANCE = this;
    }

    private DrawerListElement.TextListElement toElement(final TabEntry entry, Context context) {
        // Takes the entry's title and icon resource ids, giving a TextListElement that shows the
        // tab's icon.
        return ResourceElementFactory.INSTANCE.create(entry, entry.getTitleResId(), entry.getIconResId(), context);
    }

    /**
     * Shared empty payload for row subclasses; getEmptyItems returns the same None.
     */
    public Option<Object> getEmptyList() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> getEmptyItems() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public IndexedSeq<DrawerListElement> buildDrawer(final Context context) {
        ListBuffer builder = ListBuffer$.MODULE$.apply(Nil$.MODULE$);
        final UrlHelper.AppConfig config = UrlHelper.getConfig();
        DrawerDestinations dst = DrawerDestinations.INSTANCE;
        // The flags are checked in sequence, so the order of these checks fixes the order of the
        // rows.
        if (config.isBrowserHidden()) {
        } else
            builder.$plus$eq(toElement(dst.getBrowser(), context));
        if (config.isNewsVisible())
            builder.$plus$eq(toElement(dst.getNews(), context));
        if (config.isLibraryHidden()) {
        } else {
            DrawerListElement tail;
            Seq sources = VideoLoader.MODULE$.loadSources(context);
            // With zero or one source, the library is a single row; otherwise it becomes a group.
            // For example, three sources give a titled header, a library icon row, three source
            // rows and an empty closing header: six rows before download.
            if (sources.size() <= 1)
                tail = toElement(dst.getLibrary(), context);
            else {
                DividerElementFactory divider = DividerElementFactory.INSTANCE;
                builder.$plus$eq(divider.create(dst.getLibrary().getTitleResId(), context));
                builder.$plus$eq(IconElementFactory.INSTANCE.create(dst.getLibrary(), dst.getLibrary().getOrder(), context));
                // ElementMapper turns each Source into an icon row, keeping source order.
                builder.$plus$plus$eq((TraversableOnce) sources.map(new ElementMapper(), Seq$.MODULE$.canBuildFrom()));
                tail = divider.createEmpty();
            }
            builder.$plus$eq(tail);
            // Download is appended only inside this branch, so the download row appears only when
            // the library is not hidden.
            builder.$plus$eq(toElement(dst.getDownload(), context));
        }
        if (config.isHelpHidden()) {
        } else
            builder.$plus$eq(toElement(dst.getHelp(), context));
        return builder.toIndexedSeq();
    }

}
