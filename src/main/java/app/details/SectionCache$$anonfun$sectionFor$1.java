/*
 * Deferred builder passed to the cache lookup in SectionCache.sectionFor. It runs only when the
 * label-and-title key is missing, and then builds and stores a section for the captured source.
 */
package app.details;

import java.io.Serializable;

import app.core.Source;
import scala.Tuple2;
import scala.runtime.AbstractFunction0;

public final class SectionCache$$anonfun$sectionFor$1 extends AbstractFunction0<Section> implements Serializable {
    private final Source source;
    private final Tuple2 key;

    public SectionCache$$anonfun$sectionFor$1(Source source, Tuple2 key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Section apply() {
        return SectionCache.INSTANCE.buildSection(source, key);
    }
}
