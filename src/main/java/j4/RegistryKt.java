package j4;

import scala.collection.Seq;
import scala.collection.mutable.ListBuffer;

import utility.AutoEntry;

/** Bodies of the AutoEntry trait: an empty buffer at init, values appended as they register. */
public class RegistryKt {
    protected RegistryKt() {
    }

    public static void init(AutoEntry registry) {
        registry.setCreators(new ListBuffer());
    }

    @SuppressWarnings("unchecked")
    public static <T> Seq<T> members(AutoEntry<T> registry) {
        return registry.getCreators().toList();
    }

    /** Adds the value to its registry, once. */
    @SuppressWarnings("unchecked")
    public static void register(AutoEntry.Value value) {
        ListBuffer<Object> creators = value.jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer().getCreators();
        if (!creators.contains(value)) creators.$plus$eq(value);
    }

    public static void init(AutoEntry.Value value) { register(value); }
}
