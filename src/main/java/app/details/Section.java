/*
 * Tab entry for a details section, backed by an optional Source. Constructing one registers it
 * with the fragment factory, the view registry and the section helpers, and only then sets its
 * icon and title resources. apply builds its fragment through FragmentFactory. UnlimitedSection is
 * a shared instance without a source, which SectionCache hands out for a null source.
 */
package app.details;

import androidx.fragment.app.Fragment;

import app.R;
import scala.Symbol;
import app.core.Source;
import app.core.TabEntry;
import app.fragment.AutoSection;
import app.fragment.FragmentFactory;
import app.fragment.SectionHelpersKt;
import app.fragment.SectionHub;
import app.offline.StorageSettingsFragment;
import scala.None$;
import scala.Option;
import utility.AutoEntry;
import utility.ViewRegistry;

public class Section implements SectionHub, TabEntry {
    private Symbol section;
    private final Option<Source> requests;
    private final int iconResId;
    private final int titleResId;

    /**
     * Source-less section created once when the class loads; getOrder returns the string resource
     * id for the unavailable section.
     */
    public static class UnlimitedSection extends Section {
        public static UnlimitedSection INSTANCE;
        private final int order = R.string.section_unavailable;

        static {
            new UnlimitedSection();
        }

        public UnlimitedSection() {
            super((Option) None$.MODULE$);
            INSTANCE = this;
        }

        public int getOrder() {
            return this.order;
        }
    }

    @Override
    public int getTitleResId() {
        return this.titleResId;
    }

    @Override
    public int getIconResId() {
        return this.iconResId;
    }

    @Override
    public Fragment apply() {
        return FragmentFactory.createFragment(this);
    }

    /**
     * sectionName stays null until this setter is called.
     */
    @Override
    public void setSectionName(Symbol optionalName) {
        this.section = optionalName;
    }

    public Option<Source> getRequests() {
        return this.requests;
    }

    @Override
    public Class<StorageSettingsFragment> fragment() {
        return StorageSettingsFragment.class;
    }

    /**
     * The position is computed by the section helpers from this instance rather than stored.
     */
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
        return this.section;
    }

    /**
     * this is passed to preload, register and initSection before iconResId and titleResId are
     * assigned, so any of those calls that reads the ids back sees 0 for both.
     */
    public Section(Option<Source> dataStream) {
        this.requests = dataStream;
        FragmentFactory.preload(this);
        ViewRegistry.register(this);
        SectionHelpersKt.initSection(this);
        this.iconResId = R.drawable.section_icon;
        this.titleResId = R.string.section_title;
    }
}
