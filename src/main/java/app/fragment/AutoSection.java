package app.fragment;

import j4.Registry;
import j4.RegistryKt;

import q5.a1_2;
import q5.d2_2;
import q5.e2_2;
import q5.g1_2;

import r5.l3_2;

import collection.stream.y1_2;

import v5.o1_2;

import h6.x_2;

/**
 * Singleton registry of SectionHub members under the name "@". Item ids are 1-based positions in
 * the member list.
 */
public class AutoSection implements Section, Registry<SectionHub> {
    public static AutoSection MODULE$ = null;
    private static e2_2 defaultName = d2_2.MODULE$.i("@");
    private o1_2<Object> creators;
    private final e2_2 sectionName;

    static {
        new AutoSection();
    }

    public AutoSection() {
        MODULE$ = this;
        RegistryKt.init(this);
        this.sectionName = defaultName;
        // The default creator id must be 0, leaving 0 outside the 1-based ids.
        g1_2.MODULE$.v(DefaultCreatorId.MODULE$.getDefaultId() == 0);
    }

    public e2_2 getSectionName() {
        return this.sectionName;
    }

    public l3_2<SectionHub> getItems() {
        return RegistryKt.members(this);
    }

    @Override
    public int size() {
        return getItems().size();
    }

    @Override
    public a1_2<SectionItem> findById(int id) {
        // id 3 reads index 2. id 0 reads index -1, which lies outside the list.
        return (a1_2) getItems().lift().apply_2(x_2.f(id - 1));
    }

    public int indexOfCreator(SectionItem sectionItem) {
        // indexOf gives -1 when absent, so a missing item maps to 0, the default id.
        return getItems().indexOf(sectionItem) + 1;
    }

    @Override
    public void setCreators(o1_2 creators) {
        this.creators = creators;
    }

    @Override
    public o1_2<SectionHub> getCreators() {
        return (o1_2<SectionHub>) (o1_2) this.creators;
    }

    @Override
    public String toString() {
        return getItems().mkString(new y1_2(g1_2.MODULE$.y("AutoSection(%d){"))
                .format(g1_2.MODULE$.d(new Object[]{x_2.f(size())})),
                ", ",
                "}");
    }
}
