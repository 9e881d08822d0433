/*
 * Keeps an immutable map from section name to Section and resolves an id and section name to an
 * item. The map starts with one entry, AutoSection under its own section name. addSection swaps in
 * an updated map, so registering a name a second time replaces the earlier section.
 */
package app.fragment;

import scala.Option;
import scala.Symbol;
import scala.Predef$;
import scala.Tuple2;
import scala.Predef.ArrowAssoc$;

public class SectionRegistry {
    public static SectionRegistry MODULE$ = null;

    static {
        new SectionRegistry();
    }

    public SectionRegistry() {
        MODULE$ = this;

        // The key comes from AutoSection.getSectionName(), so the key always matches that
        // section's own name.
        registry = Predef$.MODULE$.Map().apply(
                Predef$.MODULE$.wrapRefArray(new Tuple2[] {
                                ArrowAssoc$.MODULE$.$minus$greater$extension(
                                        Predef$.MODULE$.ArrowAssoc(AutoSection.MODULE$.getSectionName()),
                                        AutoSection.MODULE$
                                )
                        }
                )
        );
    }

    private scala.collection.immutable.Map<Symbol, Section> registry;

    private scala.collection.immutable.Map<Symbol, Section> getRegistry() {
        return registry;
    }

    private void setRegistry(scala.collection.immutable.Map<Symbol, Section> opinions) {
        registry = opinions;
    }

    public Option<Section> findSection(Symbol section) {
        return getRegistry().get(section);
    }

    public Option<SectionItem> findItem(final int id, Symbol section) {
        // None when no section is registered under the name, or when that section's findById finds
        // nothing; the trailing map is an identity.
        return getRegistry().get(section)
                .flatMap(new h6.l_2<Section, Option<SectionItem>>() {
                    @Override
                    public final Option<SectionItem> apply_2(Section section) {
                        return section.findById(id)
                                .map(new h6.l_2<SectionItem, SectionItem>() {
                                    @Override
                                    public final SectionItem apply_2(SectionItem x) {
                                        return x;
                                    }
                                });
                    }
                });
    }

    public void addSection(Symbol sectionName, Section section) {
        // updated returns a new map and the field is reassigned, so maps that findSection returned
        // earlier are not changed.
        setRegistry(getRegistry().updated(sectionName, section));
    }

    @Override
    public String toString() {
        // Lists each (name, section) pair on its own line inside Registry{...}.
        return getRegistry().mkString("Registry{", "\n", "}");
    }
}
