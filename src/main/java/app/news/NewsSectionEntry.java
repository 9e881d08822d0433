/*
 * Singleton describing the news tab: its title and icon resources, the NewsContainerFragment class
 * it shows, and a fragment created through FragmentFactory. Its id is its index as found by
 * SectionHelpersKt, and its enclosing set of entries is AutoSection.
 */
package app.news;

import androidx.fragment.app.Fragment;

import app.core.TabEntry;
import app.fragment.AutoSection;
import app.fragment.FragmentFactory;
import app.fragment.SectionHelpersKt;
import app.fragment.SectionHub;
import app.resources.DrawableIds;
import app.resources.ResourceIds;

import scala.Symbol;

import utility.AutoEntry;
import utility.AutoEntryValues;

public final class NewsSectionEntry implements SectionHub, TabEntry {
    public static final NewsSectionEntry MODULE$ = new NewsSectionEntry();
    private static final int titleRes;
    private static final int iconRes;
    private static Symbol sectionName;

    @Override
    public int getIconResId() {
        return iconRes;
    }

    @Override
    public Fragment apply() {
        return FragmentFactory.createFragment(this);
    }

    @Override
    public int getTitleResId() {
        return titleRes;
    }

    @Override
    public void setSectionName(Symbol label) {
        // The name is static and replaced on each call. sectionName returns the last name set, or
        // null before any call.
        sectionName = label;
    }

    @Override
    public Class<NewsContainerFragment> fragment() {
        return NewsContainerFragment.class;
    }

    @Override
    public final int id() {
        return SectionHelpersKt.indexOfItem(this);
    }

    @Override
    public AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
        return AutoSection.MODULE$;
    }

    @Override
    public Symbol sectionName() {
        return sectionName;
    }

    static {
        // These registration calls run before titleRes and iconRes are assigned, so any read of
        // those ids during them sees 0.
        FragmentFactory.preload(MODULE$);
        AutoEntryValues.init(MODULE$);
        SectionHelpersKt.initSection(MODULE$);
        titleRes = ResourceIds.newsTabTitle;
        iconRes = DrawableIds.newsIcon;
    }

    private NewsSectionEntry() {
    }
}
