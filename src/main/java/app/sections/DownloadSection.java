package app.sections;

import androidx.fragment.app.Fragment;

import app.core.TabEntry;
import app.fragment.AutoSection;
import app.fragment.FragmentFactory;
import app.fragment.SectionHelpersKt;
import app.fragment.SectionHub;

import scala.Symbol;

/**
 * The download list page (app.dialog.DownloadFragment). A registered section of AutoSection like the browser's
 * FragmentSection; app.downloads.DownloadTab is its one instance.
 */
public abstract class DownloadSection implements SectionHub, TabEntry {
    private Symbol sectionName;

    protected DownloadSection() {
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
    public int getTitleResId() {
        return resources.R.string.section_download;
    }

    @Override
    public int getIconResId() {
        return resources.R.drawable.section_download_icon;
    }

    @Override
    public Fragment apply() {
        return FragmentFactory.createFragment(this);
    }

    @Override
    public Class<? extends Fragment> fragment() {
        return app.offline.SettingsFragment.class;
    }
}
