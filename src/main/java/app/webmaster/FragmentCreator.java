/*
 * A section item that pairs a page id with the section name and fragment class read from the web
 * master's traits when it is built. It makes its fragment through
 * SectionItemSupport.createFragment. Creators made from the same traits differ only by id.
 */
package app.webmaster;

import androidx.fragment.app.Fragment;

import app.fragment.SectionItem;
import app.fragment.SectionItemSupport;

import scala.Symbol;
import scala.Predef$;

import scala.collection.immutable.StringOps;
import scala.runtime.BoxesRunTime;

public final class FragmentCreator implements SectionItem {
    private final int pageId;
    private final Symbol sectionName;
    private final Class<? extends Fragment> fragmentClass;

    @Override  public Fragment apply() {
        return SectionItemSupport.createFragment(this);
    }

    @Override
    public Class<? extends Fragment> fragment() {
        return this.fragmentClass;
    }

    @Override
    public int id() {
        return this.pageId;
    }

    @Override
    public Symbol sectionName() {
        return this.sectionName;
    }

    @Override  public String toString() {
        // For id 7 this gives "Creator(7)".
        return new StringOps(Predef$.MODULE$.augmentString("Creator(%d)")).format(Predef$.MODULE$.genericWrapArray(new Object[] {BoxesRunTime.boxToInteger(this.id())}));
    }
    public FragmentCreator(WebMaster.Traits traits, int n) {
        // Runs before any field is assigned, so preload sees this creator with id 0 and a null
        // section name and fragment class.
        SectionItemSupport.preload(this);
        this.pageId = n;
        this.sectionName = traits.sectionName();
        this.fragmentClass = traits.fragment();
    }
}
