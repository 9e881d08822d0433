/*
 * Singleton that hands out one Section per source, keyed by the source's label and title.
 * sectionFor looks the key up; on a miss, buildSection creates a section from source.snapshot()
 * and passes it to StoreHelper with a callback that adds it to the immutable map held in cache. A
 * null source gets the shared unlimited section.
 */
package app.details;

import app.core.Source;
import app.util.StoreHelper;
import scala.Predef$;
import scala.Predef.ArrowAssoc$;
import scala.Some;
import scala.Tuple2;
import scala.collection.immutable.Map;
import scala.collection.immutable.Nil$;

public final class SectionCache {
    public static SectionCache INSTANCE = null;
    // Sections already built, keyed by the source's label and title.
    private Map<Tuple2<String, String>, Section> cache;

    static {
        new SectionCache();
    }

    private SectionCache() {
        INSTANCE = this;
        // Starts with an empty immutable map; each store replaces the whole map rather than
        // changing it in place.
        this.cache = (Map) ((scala.collection.generic.GenMapFactory) Predef$.MODULE$.Map()).apply(Nil$.MODULE$);
    }

    public Section sectionFor(Source source) {
        if (source == null) {
            return Section.UnlimitedSection.INSTANCE;
        }
        Tuple2 pairFactory = ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(source.getLabel()), source.getTitle());
        // getOrElse runs the builder only on a miss, so two sources with the same label and title
        // share one section even if their other contents differ.
        return getCache().getOrElse(pairFactory, new SectionCache$$anonfun$sectionFor$1(source, pairFactory));
    }

    public Map<Tuple2<String, String>, Section> getCache() {
        return this.cache;
    }

    public void setCache(Map<Tuple2<String, String>, Section> cacheMap) {
        this.cache = cacheMap;
    }

    public final Section buildSection(Source source, Tuple2<String, String> pair2) {
        Section section = new Section(new Some(source.snapshot()));
        // The callback puts the section into the cache under pair2, and whatever storeAndGet
        // returns is the result.
        return StoreHelper.INSTANCE.storeAndGet(section, new SectionCache$$anonfun$buildSection$1(pair2));
    }
}
