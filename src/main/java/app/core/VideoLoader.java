/*
 * Singleton that gathers video items. loadSources removes stale content, lists the storage roots
 * and turns them into sources. collectItems then flattens all their items into one DirPropList,
 * keeping source order. load runs these two steps in sequence.
 */
package app.core;

import android.content.Context;

import app.cleanup.ContentRemover;

import scala.collection.Seq;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class VideoLoader {
    public static VideoLoader MODULE$ = null;

    static {
        new VideoLoader();
    }

    public void initialize(Context context) {
        ContentRemover.removeStale(context);
    }

    public DirPropList load(Context ctx) {
        return collectItems(loadSources(ctx));
    }

    /**
     * Stale content is removed before the roots are listed, so removal runs on every load, not
     * only in initialize.
     */
    public Seq<Source> loadSources(Context context) {
        ContentRemover.removeStale(context);
        StorageLocator locator = new StorageLocator(context);
        Seq<Storage> found = locator.listRoots();
        return VideoSources.MODULE$.buildSources(found, context);
    }

    /**
     * Calling getItems here triggers each LazySource's storage query. An empty sequence of sources
     * gives an empty list.
     */
    public DirPropList collectItems(Seq<Source> sources) {
        final DirPropList items = new DirPropList();
        sources.foreach(new AbstractFunction1() {
            @Override
            public final Object apply(Object source) {
                ((Source) source).getItems().foreach(new AbstractFunction1() {
                    @Override
                    public final Object apply(Object item) {
                        // Items are appended in source order, then in each source's own order,
                        // with no de-duplication.
                        items.add((DirProp) item);
                        return BoxedUnit.UNIT;
                    }
                });
                return BoxedUnit.UNIT;
            }
        });
        return items;
    }

    private VideoLoader() {
        MODULE$ = this;
    }
}
