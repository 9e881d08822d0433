/*
 * Keeps DirProp entries in insertion order, for iteration and for lookup by name.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public class DirPropList implements Iterable<DirProp> {
    private final ArrayList<DirProp> items = new ArrayList<DirProp>();

    public void add(DirProp item) {
        items.add(item);
    }

    /**
     * Linear scan that returns the first entry with an equal name, so with duplicates the earliest
     * added wins; returns null when none matches.
     */
    public DirProp findByName(String targetName) {
        for (final DirProp item: items) {
            if (item.name.equals(targetName)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public Iterator<DirProp> iterator() {
        return items.iterator();
    }

}
