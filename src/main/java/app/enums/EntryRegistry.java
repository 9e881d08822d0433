package app.enums;

/** Appends a value to its registry's buffer. */
public class EntryRegistry {
    protected EntryRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static void register(AutoEntry.Value value) {
        value.outer().getElements().$plus$eq(value);
    }
}
