/*
 * A Source that waits until its items are first requested before asking its Storage for them. It
 * caches the result, drops the storage reference once loaded, and can copy its loaded state into
 * an immutable Snapshot.
 */
package app.core;

import scala.collection.Seq;

import scala.runtime.BoxedUnit;

public class LazySource implements Source {
    private final String label;
    /**
     * Volatile so that the lock-free read in getItems sees the items written inside the lock
     * before this flag was set.
     */
    private volatile boolean loaded;
    private Seq<DirProp> items;
    private Storage source;
    private final String title;

    public LazySource(Storage source2, String label2) {
        this.source = source2;
        this.label = label2;
        // The title is read from the storage right away, so it stays available after the storage
        // reference is cleared.
        this.title = source2.getName();
    }

    @Override // app.core.Source
    public String getTitle() {
        return this.title;
    }

    @Override // app.core.Source
    public Seq<DirProp> getItems() {
        return this.loaded ? this.items : loadItems();
    }

    private Seq loadItems() {
        synchronized (this) {
            // Checked again under the lock so that, when several threads call at once, the storage
            // is queried only once.
            if (!this.loaded) {
                this.items = this.source.findItems(getLabel());
                this.loaded = true;
            }
            BoxedUnit unit = BoxedUnit.UNIT;
        }
        // The storage is no longer needed once the items are loaded
        this.source = null;
        return this.items;
    }

    @Override // app.core.Source
    public String getLabel() {
        return this.label;
    }

    @Override // app.core.Source
    public Snapshot snapshot() {
        return new Snapshot(getTitle(), getLabel(), getItems());
    }
}
