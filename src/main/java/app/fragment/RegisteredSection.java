package app.fragment;

import androidx.fragment.app.Fragment;

import app.core.TabEntry;

import scala.Symbol;

/**
 * A drawer page registered as a section of AutoSection, like the browser's FragmentSection; its
 * subclass gives the title, the icon and the page's fragment.
 */
public abstract class RegisteredSection implements SectionHub, TabEntry {
    private Symbol sectionName;

    protected RegisteredSection() {
        FragmentFactory.preload(this);
        utility.AutoEntryRegistry.register(this);
        SectionHelpersKt.initSection(this);
    }

    @Override
    public int id() {
        return SectionHelpersKt.indexOfItem(this);
    }

    @Override
    public utility.AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
        return AutoSection.MODULE$;
    }

    @Override
    public Symbol sectionName() {
        return sectionName;
    }

    @Override
    public void setSectionName(Symbol name) {
        sectionName = name;
    }

    @Override
    public Fragment apply() {
        return FragmentFactory.createFragment(this);
    }
}
