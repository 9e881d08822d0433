/*
 * An immutable Source whose title, label and item sequence are fixed at construction. snapshot
 * returns the object itself because its state cannot change.
 */
package app.core;

import scala.collection.Seq;

public class Snapshot implements Source {
    private final String label;
    private final Seq<DirProp> items;
    private final String title;

    public Snapshot(String title2, String label2, Seq<DirProp> items2) {
        this.title = title2;
        this.label = label2;
        // The sequence is kept as passed in, not copied.
        this.items = items2;
    }

    @Override // app.core.Source
    public String getTitle() {
        return this.title;
    }

    @Override // app.core.Source
    public Seq<DirProp> getItems() {
        return this.items;
    }

    @Override // app.core.Source
    public String getLabel() {
        return this.label;
    }

    @Override // app.core.Source
    public Snapshot snapshot() {
        return this;
    }
}
