/*
 * Singleton section entry for the browser tab. It supplies icon and title resource ids, a settable
 * section name, and an id taken from its index. It creates fragments through FragmentFactory and
 * names BrowserFragment2 as the fragment class. The static initializer builds the single instance,
 * and the constructor stores it in INSTANCE.
 */
package app.browser;

import androidx.fragment.app.Fragment;

import app.core.TabEntry;
import scala.Symbol;
import app.fragment.AutoSection;
import app.fragment.FragmentFactory;
import app.fragment.SectionHelpersKt;
import app.fragment.SectionHub;
import resources.DrawableIds;
import app.resources.ResourceIds;
import utility.AutoEntryRegistry;
import utility.EntryValue;

public final class FragmentSection implements SectionHub, TabEntry {
    public static FragmentSection INSTANCE;
    private final int iconResId;
    private final int titleResId;

    static {
        // Runs when the class is initialized; the constructor itself assigns INSTANCE, so the
        // result is not stored here.
        new FragmentSection();
    }

    private FragmentSection() {
        // Assigned first so that code reading INSTANCE during the three helper calls sees this
        // object. The resource ids are set after those calls, so getIconResId and getTitleResId
        // return 0 while the calls run.
        INSTANCE = this;
        FragmentFactory.preload(this);
        AutoEntryRegistry.register(this);
        SectionHelpersKt.initSection(this);
        iconResId = DrawableIds.sectionTitle;
        titleResId = ResourceIds.browserSection;
    }

    /**
     * Written only by setSectionName; sectionName returns whatever was last set.
     */
    private Symbol sectionNameValue;

    @Override
    public final int id() {
        // Not stored; derived on each call from this entry's index through SectionHelpersKt.
        return SectionHelpersKt.indexOfItem(this);
    }

    @Override
    public EntryValue jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
        return AutoSection.MODULE$;
    }

    @Override
    public Symbol sectionName() {
        return sectionNameValue;
    }

    @Override
    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public Fragment apply() {
        return FragmentFactory.createFragment(this);
    }

    @Override
    public void setSectionName(Symbol sectionName) {
        sectionNameValue = sectionName;
    }

    /**
     * Names BrowserFragment2, not BrowserFragment, as the fragment class for this section.
     */
    @Override
    public Class<BrowserFragment2> fragment() {
        return BrowserFragment2.class;
    }
}
