/*
 * Keeps one shared section object that registers itself through RegistryKt.init and exposes the
 * registry's members as an ordered list of SectionHub items with 1-based ids. The static block
 * runs the constructor once, and the constructor stores the instance in MODULE$. findById and
 * indexOfCreator convert between ids and list positions, so id 1 is the first member and 0 means
 * absent. The creators buffer is stored as given by setCreators and handed back by getCreators.
 */
package app.fragment;

import j4.Registry;
import j4.RegistryKt;

import scala.Option;
import scala.Symbol$;
import scala.Symbol;
import scala.Predef$;

import scala.collection.Seq;

import scala.collection.immutable.StringOps;

import scala.collection.mutable.ListBuffer;

import scala.runtime.BoxesRunTime;

public class AutoSection implements Section, Registry<SectionHub> {
    public static AutoSection MODULE$ = null;
    /**
     * Name symbol shared by every instance; SectionHelpersKt.initSection passes it to each hub.
     */
    private static Symbol defaultName = Symbol$.MODULE$.apply("@");
    private ListBuffer<Object> creators;
    private final Symbol sectionName;

    static {
        new AutoSection();
    }

    public AutoSection() {
        MODULE$ = this;
        RegistryKt.init(this);
        this.sectionName = defaultName;
        // The 1-based id scheme needs the default creator id to be 0, so any other value stops
        // construction with AssertionError.
        if (DefaultCreatorId.MODULE$.getDefaultId() != 0) throw new AssertionError("assertion failed");
    }

    public Symbol getSectionName() {
        return this.sectionName;
    }

    public Seq<SectionHub> getItems() {
        return RegistryKt.members(this);
    }

    @Override
    public int size() {
        return getItems().size();
    }

    @Override
    public Option<SectionItem> findById(int id) {
        // Id 1 maps to index 0. lift yields None for an index outside the list, so id 0 or an id
        // above size gives an empty Option instead of an exception.
        return (Option) getItems().lift().apply(BoxesRunTime.boxToInteger(id - 1));
    }

    public int indexOfCreator(SectionItem sectionItem) {
        // indexOf gives -1 for an absent item, so the result is 0, the default id; the first
        // member gives 1.
        return getItems().indexOf(sectionItem) + 1;
    }

    @Override
    public void setCreators(ListBuffer creators) {
        this.creators = creators;
    }

    @Override
    public ListBuffer<SectionHub> getCreators() {
        return (ListBuffer<SectionHub>) (ListBuffer) this.creators;
    }

    @Override
    public String toString() {
        // With two items the text reads like "AutoSection(2){a, b}".
        return getItems().mkString(new StringOps(Predef$.MODULE$.augmentString("AutoSection(%d){"))
                .format(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(size())})),
                ", ",
                "}");
    }
}
