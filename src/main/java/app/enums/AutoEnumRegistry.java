package app.enums;

import scala.collection.Seq;
import scala.collection.mutable.ListBuffer;

/** AutoEntry bodies: an empty buffer at init; the values in registration order. */
public class AutoEnumRegistry {
    protected AutoEnumRegistry() {
    }

    public static void register(AutoEntry entry) {
        entry.setElements(new ListBuffer());
    }

    @SuppressWarnings("unchecked")
    public static <V> Seq<V> values(AutoEntry<V> entry) {
        return entry.getElements().toList();
    }
}
