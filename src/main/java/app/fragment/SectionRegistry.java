package app.fragment;

import q5.a1_2;
import q5.e2_2;
import q5.g1_2;
import q5.i2_2;
import q5.k1_2;

/**
 * Singleton map from section name to Section. It starts with one entry: AutoSection, under its own
 * section name.
 */
public class SectionRegistry {
    public static SectionRegistry MODULE$ = null;

    static {
        new SectionRegistry();
    }

    public SectionRegistry() {
        MODULE$ = this;

        registry = (u5.d0_2) g1_2.MODULE$.r().a(
                g1_2.MODULE$.k(new i2_2[] {
                                k1_2.MODULE$.a(
                                        g1_2.MODULE$.p(AutoSection.MODULE$.getSectionName()),
                                        AutoSection.MODULE$
                                )
                        }
                )
        );
    }

    /**
     * Not final: addSection reassigns this field instead of changing the map in place.
     */
    private u5.d0_2<e2_2, Section> registry;

    private u5.d0_2<e2_2, Section> getRegistry() {
        return registry;
    }

    private void setRegistry(u5.d0_2<e2_2, Section> opinions) {
        registry = opinions;
    }

    public a1_2<Section> findSection(e2_2 section) {
        return getRegistry().get(section);
    }

    /**
     * Gives nothing when the section name is not registered, or when that section has no item with
     * `id`.
     */
    public a1_2<SectionItem> findItem(final int id, e2_2 section) {
        return getRegistry().get(section)
                .m(new h6.l_2<Section, a1_2<SectionItem>>() {
                    @Override
                    public final a1_2<SectionItem> apply_2(Section section) {
                        return section.findById(id)
                                .r(new h6.l_2<SectionItem, SectionItem>() {
                                    @Override
                                    public final SectionItem apply_2(SectionItem x) {
                                        return x;
                                    }
                                });
                    }
                });
    }

    public void addSection(e2_2 sectionName, Section section) {
        // Stores the map returned by S2, which includes `sectionName`. Readers see the new map
        // only after this assignment.
        setRegistry(getRegistry().S2(sectionName, section));
    }

    @Override
    public String toString() {
        // Puts one registry entry per line between "Registry{" and "}".
        return getRegistry().mkString("Registry{", "\n", "}");
    }
}
